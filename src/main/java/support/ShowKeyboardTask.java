/*
 * Runnable that shows the soft keyboard. It reuses the field stored in
 * VirtualKeyboardHandler.inputHelper, or creates and stores one. It then sets the field's input
 * type, filters, IME options and text, focuses it, and asks the input method to show.
 */
package support;

import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.VirtualKeyboardHandler;

/**
 * Shows the soft keyboard over the game's text field, creating the field on first use.
 */
public class ShowKeyboardTask implements Runnable {
    private final GameApp activity;
    private final boolean numericKeyboard;
    private final String initialText;

    public ShowKeyboardTask(GameApp activity, boolean numericKeyboard, String initialText) {
        this.activity = activity;
        this.numericKeyboard = numericKeyboard;
        this.initialText = initialText;
    }

    @Override
    public void run() {
        KeyboardInputHelper helper = VirtualKeyboardHandler.inputHelper;
        // The first run adds the field to the activity's content views. Later runs reuse it, so no
        // second field is added while inputHelper stays set.
        if (helper == null) {
            helper = new KeyboardInputHelper(activity);
            activity.addContentView(helper.view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VirtualKeyboardHandler.inputHelper = helper;
        }
        final TextView view = helper.view;
        // numericKeyboard picks the number input class; otherwise the plain text class is used.
        view.setInputType(numericKeyboard ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        helper.refresh();
        // Text that arrived before the field existed wins over the initial text, once.
        final String pendingText = VirtualKeyboardHandler.pendingText;
        VirtualKeyboardHandler.pendingText = null;
        view.setText(pendingText != null ? pendingText : initialText);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        VirtualKeyboardHandler.active = true;
    }
}
