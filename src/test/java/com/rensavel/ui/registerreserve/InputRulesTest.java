package com.rensavel.ui.registerreserve;

import static com.rensavel.ui.common.InputValidator.checkEmail;
import static com.rensavel.ui.common.InputValidator.checkMobile;
import static com.rensavel.ui.common.InputValidator.checkPasswordLength;
import static com.rensavel.ui.common.InputValidator.checkUserNameLength;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The input rules Login, Regist and ChangePassAndEmail check before anything is sent (0 = accepted). */
public class InputRulesTest {

    @Test
    public void passwordLengthsMobileAndEmail() {
        // Login and Regist: passwords of 6-30 characters; ChangePassAndEmail: 6-20
        assertEquals(1, checkPasswordLength("12345"));
        assertEquals(0, checkPasswordLength("123456"));
        assertEquals(0, checkPasswordLength("x".repeat(30)));
        assertEquals(2, checkPasswordLength("x".repeat(31)));
        assertEquals(0, checkUserNameLength("x".repeat(20)));
        assertEquals(2, checkUserNameLength("x".repeat(21)));
        // Regist: a mobile number of exactly 11 digits
        assertEquals(0, checkMobile("13700137000"));
        assertEquals(1, checkMobile("1370013700"));
        assertEquals(3, checkMobile("1370013700a"));
        // Regist: an email address of 7-30 characters, name@domain.tld
        assertEquals(0, checkEmail("demo@example.com"));
        assertEquals(1, checkEmail("demo@example"));
        assertEquals(1, checkEmail("de mo@example.com"));
        assertEquals(2, checkEmail("x".repeat(20) + "@example.com"));
    }
}
