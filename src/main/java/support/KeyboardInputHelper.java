/*
 * Builds one EditText for the soft keyboard and forwards its events to VirtualKeyboardHandler's
 * static methods: selection moves, back-key releases, each text change as a whole string, and the
 * Done action. The field registers this object as both its text watcher and its editor-action
 * listener. refresh copies the handler's static filters and IME options onto the field.
 */
package support;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sellerex.titan.VirtualKeyboardHandler;

/**
 * Owns the text field the soft keyboard types into and reports what happens in it to the game
 * through VirtualKeyboardHandler's native methods.
 */
public class KeyboardInputHelper implements TextWatcher, TextView.OnEditorActionListener {
    public final TextView view;

    public KeyboardInputHelper(Context context) {
        EditText field = new EditText(context) {
            @Override
            protected void onSelectionChanged(int selStart, int selEnd) {
                super.onSelectionChanged(selStart, selEnd);
                VirtualKeyboardHandler.inputSelectionChanged(selStart, selEnd);
            }

            @Override
            public boolean onKeyPreIme(int keyCode, KeyEvent event) {
                // Only the release of Back is reported, so one press sends one escape; the event
                // still goes on to the superclass.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    VirtualKeyboardHandler.inputEscPressed();
                }
                return super.onKeyPreIme(keyCode, event);
            }
        };
        field.addTextChangedListener(this);
        field.setOnEditorActionListener(this);
        view = field;
    }

    /**
     * Re-applies the handler's current filters and IME options to the field.
     */
    public void refresh() {
        // A null filter array leaves the field's current filters in place, while the IME options
        // are overwritten on every call.
        if (VirtualKeyboardHandler.inputFilters != null) {
            view.setFilters(VirtualKeyboardHandler.inputFilters);
        }
        view.setImeOptions(VirtualKeyboardHandler.imeOptions);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        VirtualKeyboardHandler.inputTextChanged(s.toString());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false so their default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        VirtualKeyboardHandler.inputOkPressed();
        return true;
    }
}
