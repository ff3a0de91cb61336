package com.rensavel.ui.registerreserve;

import static com.rensavel.ui.common.InputValidator.checkEmail;
import static com.rensavel.ui.common.InputValidator.checkMobile;
import static com.rensavel.ui.common.InputValidator.checkPasswordLength;
import static com.rensavel.ui.common.InputValidator.checkLength6To20;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.rensavel.ui.common.InputValidatorWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The input rules Login, Regist and ChangePassAndEmail check before anything is sent (0 = accepted),
 * and the watcher that takes a rejected character back out as it is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void passwordLengthsMobileAndEmail() {
        // Login and Regist: passwords of 6-30 characters; ChangePassAndEmail: 6-20
        assertEquals(1, checkPasswordLength("12345"));
        // Each limit is tested on both sides: 5 characters gives 1 (too short), 6 and 30 give 0,
        // and 31 gives 2 (too long).
        assertEquals(0, checkPasswordLength("123456"));
        assertEquals(0, checkPasswordLength("x".repeat(30)));
        assertEquals(2, checkPasswordLength("x".repeat(31)));
        // This is the shorter rule that ChangePassAndEmail uses, so 20 characters passes and 21 is
        // too long.
        assertEquals(0, checkLength6To20("x".repeat(20)));
        assertEquals(2, checkLength6To20("x".repeat(21)));
        // Regist: a mobile number of exactly 11 digits
        assertEquals(0, checkMobile("13700137000"));
        assertEquals(1, checkMobile("1370013700"));
        // The length is right at 11 characters, but a non-digit still gives 3.
        assertEquals(3, checkMobile("1370013700a"));
        // Regist: an email address of 7-30 characters, name@domain.tld
        assertEquals(0, checkEmail("demo@example.com"));
        assertEquals(1, checkEmail("demo@example"));
        assertEquals(1, checkEmail("de mo@example.com"));
        // This address is well formed but 32 characters long (20 + 12), which is over the limit of
        // 30, so it gives 2.
        assertEquals(2, checkEmail("x".repeat(20) + "@example.com"));
    }

    @Test
    public void personNameTypedInChineseOrEnglish() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        name.addTextChangedListener(new InputValidatorWatcher(name, 30, 6));
        type(name, "张三丰");
        assertEquals("张三丰", name.getText().toString());
        // Clears the field so the English attempt does not start after the Chinese text.
        name.setText("");
        // The digit is refused as it is typed. A toast is shown, and only the digit is taken back
        // out.
        type(name, "Tom1");
        assertEquals("英文姓名请不要输入除英文外的其他字符.", ShadowToast.getTextOfLatestToast());
        assertEquals("Tom", name.getText().toString());
    }

    /** Types the text one character at a time at the cursor, as the keyboard does. */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            // Inserts one character at a time so the watcher sees each keystroke. setText would
            // hand it the whole text at once.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
    }
}
