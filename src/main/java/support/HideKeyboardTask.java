package support;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.sellerex.titan.VirtualKeyboardHandler;

/**
 * Hides the soft keyboard; force hides one that was shown explicitly too, and full also takes the
 * focus off the game's text field.
 */
public class HideKeyboardTask implements Runnable {
    private final boolean force;
    private final boolean full;

    public HideKeyboardTask(boolean force, boolean full) {
        this.force = force;
        this.full = full;
    }

    @Override
    public void run() {
        KeyboardInputHelper helper = VirtualKeyboardHandler.inputHelper;
        if (helper == null) return;
        final TextView view = helper.view;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), force ? 0 : InputMethodManager.HIDE_IMPLICIT_ONLY);
        if (full) view.clearFocus();
        VirtualKeyboardHandler.inputKeyboardDismissed();
    }
}
