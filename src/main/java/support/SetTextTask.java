/*
 * Runnable that replaces the field's text and then places the cursor, counted back from the end.
 */
package support;

import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

/**
 * Puts the game's text into the field, with the cursor cursorFromEnd characters before its end.
 */
public class SetTextTask implements Runnable {
    private final KeyboardInputHelper helper;
    private final String text;
    private final int cursorFromEnd;

    public SetTextTask(KeyboardInputHelper helper, String text, int cursorFromEnd) {
        this.helper = helper;
        this.text = text;
        this.cursorFromEnd = cursorFromEnd;
    }

    @Override
    public void run() {
        final TextView view = helper.view;
        view.setText(text);
        if (view.getText() instanceof Spannable) {
            // Clamped at zero: with "abc" and cursorFromEnd 5 the cursor lands at 0 rather than at
            // -2, and a cursorFromEnd of 0 puts it after the last character.
            Selection.setSelection((Spannable) view.getText(), Math.max(0, view.length() - cursorFromEnd));
        }
    }
}
