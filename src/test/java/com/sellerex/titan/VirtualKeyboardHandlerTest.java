/*
 * Drives VirtualKeyboardHandler's static keyboard API through a running GameApp and inspects the
 * field it creates. Setup clears the handler's static helper, pending text and filters, because
 * those statics are not tied to the activity and ShowKeyboardTask reuses any helper it finds.
 * Assertions follow each call at once, with no looper idling in between.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VirtualKeyboardHandlerTest {
    private GameApp activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(GameApp.class).setup().get();
        VirtualKeyboardHandler.inputHelper = null;
        VirtualKeyboardHandler.pendingText = null;
        VirtualKeyboardHandler.inputFilters = null;
    }

    private boolean softInputVisible() {
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    private TextView field() {
        return VirtualKeyboardHandler.inputHelper.view;
    }

    @Test
    public void showTypeAndHide() {
        VirtualKeyboardHandler.showKeyboard(false, "abc");
        // showKeyboard creates the field, fills it with the initial text, focuses it, and picks
        // the text input class for false.
        assertTrue(VirtualKeyboardHandler.isActive());
        assertTrue(softInputVisible());
        assertEquals("abc", field().getText().toString());
        assertTrue(field().hasFocus());
        assertEquals(InputType.TYPE_CLASS_TEXT, field().getInputType());

        // Typing goes to the native stand-in; without it this throws UnsatisfiedLinkError.
        field().getEditableText().append("d");
        // Pressing Done reaches inputOkPressed.
        field().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);

        VirtualKeyboardHandler.hideKeyboard();
        assertFalse(VirtualKeyboardHandler.isActive());
        assertFalse(softInputVisible());
    }

    @Test
    public void setTextBeforeShowIsKeptForTheNextShow() {
        // Before any field exists, setText keeps the decoded UTF-8 text as pendingText.
        VirtualKeyboardHandler.setText("early".getBytes(StandardCharsets.UTF_8));
        assertEquals("early", VirtualKeyboardHandler.pendingText);
        // The pending text wins over the initial "abc" and is consumed, and true selects the
        // number input class.
        VirtualKeyboardHandler.showKeyboard(true, "abc");
        assertEquals("early", field().getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, field().getInputType());
        assertNull(VirtualKeyboardHandler.pendingText);

        VirtualKeyboardHandler.setText("later".getBytes(StandardCharsets.UTF_8));
        assertEquals("later", field().getText().toString());
        // The selection end lands at 5, after the last of the five characters of "later".
        assertEquals(5, field().getSelectionEnd());
    }

    @Test
    public void maxTextLengthCapsAndFilters() {
        VirtualKeyboardHandler.setMaxTextLength(5, 0);
        VirtualKeyboardHandler.showKeyboard(false, "");
        // The test pins the exact IME options value produced by setMaxTextLength(5, 0).
        assertEquals(0x92000006, field().getImeOptions());
        field().getEditableText().append("ab\u00e9cdefgh");
        assertEquals("abcd", field().getText().toString());

        // A negative length with second argument 1 removes every filter and changes the IME
        // options, so é and any length are accepted.
        VirtualKeyboardHandler.setMaxTextLength(-1, 1);
        assertEquals(0, field().getFilters().length);
        assertEquals(0x12000006, field().getImeOptions());
        field().getEditableText().append("\u00e9fghij");
        assertEquals("abcd\u00e9fghij", field().getText().toString());
    }

    @Test
    public void keyboardSizeNeedsHelper() {
        // With no helper yet, the keyboard size is 0.
        assertEquals(0, VirtualKeyboardHandler.getKeyboardSize(100), 0);
        VirtualKeyboardHandler.showKeyboard(false, "");
        Rect frame = new Rect();
        field().getWindowVisibleDisplayFrame(frame);
        // The expected size is the given height minus the visible frame height plus the field's
        // height, floored at 0.
        float expected = Math.max(0, 5000 - frame.height() + field().getHeight());
        assertEquals(expected, VirtualKeyboardHandler.getKeyboardSize(5000), 0);
        assertTrue(expected > 0);
    }
}
