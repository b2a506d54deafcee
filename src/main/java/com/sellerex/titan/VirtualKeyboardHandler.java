/*
 * Holds static soft-keyboard state shared by native code and the helper tasks: input filters, IME
 * options, initial and pending text, and the last keyboard mode. Show and hide requests are posted
 * to the UI thread through runOnUiThread. Text updates are queued through GameApp.queueEvent once
 * an inputHelper exists, and are otherwise parked in pendingText. The native methods declared at
 * the end carry input events and keyboard size back to native code.
 */
package com.sellerex.titan;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import support.HideKeyboardTask;
import support.InputTextFilter;
import support.KeyboardInputHelper;
import support.SetTextTask;
import support.ShowKeyboardTask;

@SuppressWarnings({"unused", "SameParameterValue", "WeakerAccess"})
public class VirtualKeyboardHandler {
    public static final HashMap values = new HashMap();
    @SuppressLint("StaticFieldLeak")
    public static KeyboardInputHelper inputHelper;
    public static boolean active;
    public static String initialText;
    public static InputFilter[] inputFilters;
    public static int imeOptions;
    public static String pendingText;
    public static boolean keyboardShown;
    public static final InputTextFilter textFilter = new InputTextFilter();

    // Computes unusableSize minus the visible window-frame height plus the view height, clamped
    // at 0; for example 100 - 1400 + 2000 = 700.
    public static float getKeyboardSize(int unusableSize) {
        // Before a helper and its view exist, the reported keyboard size is 0.
        if (inputHelper == null) return 0;
        final View view = inputHelper.view;
        if (view == null) return 0;

        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        float result = unusableSize - (r.bottom - r.top) + view.getHeight();
        if (result <= 0) result = 0;
        return result;
    }

    public static void hideKeyboard() {
        hideKeyboard(false, true);
    }

    public static void hideKeyboard(boolean force, boolean full) {
        Log.d("VirtualKeyboardHandler", String.format("hideKeyboard(%b, %b)", force, full));
        GameApp.getInstance().runOnUiThread(new HideKeyboardTask(force, full));
        // active is cleared immediately, before the posted hide task has run.
        active = false;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setMaxTextLength(int maxLength, int flags) {
        ArrayList<InputFilter> newFilters = new ArrayList<>(2);
        // A negative maxLength adds no length limit.
        if (maxLength >= 0) {
            newFilters.add(new InputFilter.LengthFilter(maxLength));
        }

        final int imeOptions;
        // flags selects one of two IME option sets, and only flags == 0 also installs the shared
        // textFilter.
        if (flags == 0) {
            imeOptions = 0x92000006;
            newFilters.add(textFilter);
        } else {
            imeOptions = 0x12000006;
        }

        final InputFilter[] filters = newFilters.toArray(new InputFilter[0]);
        // The filters and options are stored even when no helper exists, so the latest setting is
        // kept; a live view receives them immediately.
        VirtualKeyboardHandler.inputFilters = filters;
        VirtualKeyboardHandler.imeOptions = imeOptions;

        KeyboardInputHelper instance = inputHelper;
        if (instance != null) {
            TextView view = instance.view;
            if (view != null) {
                view.setFilters(filters);
                view.setImeOptions(imeOptions);
            }
        }
    }

    public static void setText(byte[] textBuffer) {
        String text;
        try {
            // The whole buffer is decoded as UTF-8, and a null buffer throws NullPointerException.
            text = new String(textBuffer, 0, textBuffer.length, "UTF-8");
        } catch (UnsupportedEncodingException er) {
            return;
        }

        KeyboardInputHelper inputHelper = VirtualKeyboardHandler.inputHelper;
        if (inputHelper != null) {
            // The helper reference is read once into a local, so the queued task keeps it even if
            // the field changes afterwards.
            GameApp.getInstance().queueEvent(new SetTextTask(inputHelper, text, 0));
        } else {
            // Without a helper, the text is held in pendingText, and a later call overwrites it.
            VirtualKeyboardHandler.pendingText = text;
        }
    }

    public static void showKeyboard() {
        // Repeats the last request, because keyboardShown holds the numericKeyboard flag from the
        // previous call.
        showKeyboard(keyboardShown, initialText);
    }

    public static void showKeyboard(boolean numericKeyboard, String initialText) {
        Log.d("VirtualKeyboardHandler", String.format("showKeyboard(%b, '%s')", numericKeyboard, initialText));
        // Both values are saved before posting, so the no-argument overload can replay them.
        VirtualKeyboardHandler.keyboardShown = numericKeyboard;
        VirtualKeyboardHandler.initialText = initialText;
        final GameApp activity = GameApp.getInstance();
        activity.runOnUiThread(new ShowKeyboardTask(activity, numericKeyboard, initialText));
    }

    public static void updateUIFlags() {
        Log.d("VirtualKeyboardHandler", "updateUIFlags()");
        KeyboardInputHelper keyboardInputHelper = inputHelper;
        if (keyboardInputHelper != null) keyboardInputHelper.refresh();
    }

    // These callbacks are implemented natively and deliver selection, text, key and size events.
    public static native void inputSelectionChanged(int start, int end);

    public static native void inputTextChanged(String text);

    public static native void inputOkPressed();

    public static native void inputEscPressed();

    public static native void inputKeyboardDismissed();

    public static native void keyboardSizeChanged(float keyboardSize, float size2);

    public static native String getFontPath(String locale);
}
