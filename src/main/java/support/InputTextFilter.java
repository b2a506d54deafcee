package support;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only ASCII characters, what IME_FLAG_FORCE_ASCII asks the keyboard for; text that is all
 * ASCII is left alone.
 */
public class InputTextFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c < 0x80) kept.append(c);
        }
        return kept.length() == end - start ? null : kept;
    }
}
