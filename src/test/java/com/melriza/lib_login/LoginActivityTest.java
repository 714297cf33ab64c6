/*
 * Exercises LoginActivity in three ways: a full SMS login that stores the person's fields, and a
 * reopened screen that shows masked hints yet logs in with the real values. The third is input
 * checks that each refuse with a toast. Stored values are read through the clearable helper, which
 * decrypts them with AES.
 */
package com.melriza.lib_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melriza.AppTestBase;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.https.utils.cipher.AES;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {

    static final String ID = "000000198505150011", PHONE = "13800000001";
    /**
     * This is the same AES type the screen uses; it decrypts stored values and encrypts the hints
     * seeded for the reopened-screen test.
     */
    final AES aes = new AES();

    LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    String clearable(Context c, String key) {
        return aes.decrypt((String) PreferenceHelper.getClearable(c, key, ""));
    }

    /** Sends the code for what the fields show and logs in with the code the stand-in sent to PHONE. */
    void sendCodeAndLogIn(LoginActivity a) {
        // Sends for whatever the fields hold, whether typed values or restored hints.
        a.loginSendSms.performClick();
        waitFor(() -> "验证码已发送".equals(lastToast()));
        // The code is looked up for PHONE, so the screen must have sent to the real number even
        // when its field shows a masked one.
        a.loginSms.setText(gateway.smsCode(PHONE));
        a.loginLogin.performClick();
        // A successful login finishes the login screen.
        waitFor(a::isFinishing);
    }

    @Test
    public void loginStoresThePersonAndOpensMain() {
        LoginActivity a = open();
        a.loginIdCard.setText(ID);
        a.loginPhone.setText(PHONE);
        sendCodeAndLogIn(a);
        String[] keys = {"sex", "tel", "actmp100", "certinumtype", "accnum", "username", "userIds", "certitype", "certinum",
                "dwmc", "linkphone", "grzh", "dwzh", "jkhtbh"};
        // Each key must decrypt to the same field of the gateway's record for ID; the key is the
        // assertion message, so a failure names it.
        for (String k : keys) assertEquals(k, gateway.person(ID).get(k).getAsString(), clearable(a, k));
        // The ID hint in the clearable store keeps 6 and 4 digits around four stars, unlike the
        // eight stars of HideCardNo.
        assertEquals("000000****0011", clearable(a, "certinum_hint"));
        // The two hints go to the persistent store, which a logout keeps.
        assertEquals(ID, aes.decrypt((String) PreferenceHelper.getPersistent(a, "idCard_hint", "")));
        assertEquals(PHONE, aes.decrypt((String) PreferenceHelper.getPersistent(a, "PHONE_HINT", "")));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.melriza.ymfund.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void reopenedScreenShowsMaskedValuesAndSendsTheRealOnes() {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        // The hints are seeded encrypted before the screen opens, as an earlier login would leave
        // them.
        PreferenceHelper.putPersistent(c, "idCard_hint", aes.encrypt(ID));
        PreferenceHelper.putPersistent(c, "PHONE_HINT", aes.encrypt(PHONE));
        LoginActivity a = open();
        // The fields show the masked forms: 8 stars for the ID and 4 for the phone.
        assertEquals("000000********0011", a.loginIdCard.getText().toString());
        assertEquals("138****0001", a.loginPhone.getText().toString());
        sendCodeAndLogIn(a);
        // __openid holds the plain ID, while certinum is stored encrypted.
        assertEquals(ID, PreferenceHelper.getClearable(a, "__openid", ""));
        assertEquals(ID, clearable(a, "certinum"));
    }

    @Test
    public void badFieldsToastAndLogNobodyIn() {
        // Each row holds an ID, a phone, a code and the expected toast; each row breaks one field
        // of an otherwise valid entry. The 17-digit ID and the 10-digit phone are one digit short.
        String[][] cases = {
                {"", PHONE, "1", "请输入身份证号"},
                {"00000019850515001", PHONE, "1", "请输入正确的身份证号"},
                {ID, "", "1", "请输入手机号码"},
                {ID, "1380000000", "1", "请输入正确的电话号码"},
                {ID, PHONE, "", "请输入验证码"},
                {ID, PHONE, "abc", "验证码错误"}};
        LoginActivity a = open();
        for (String[] t : cases) {
            a.loginIdCard.setText(t[0]);
            a.loginPhone.setText(t[1]);
            a.loginSms.setText(t[2]);
            a.loginLogin.performClick();
            // The loop waits for this case's toast before setting up the next one.
            waitFor(() -> t[3].equals(lastToast()));
        }
        assertFalse(a.isFinishing());
        // No login happened, so certinum is absent and its empty default comes back.
        assertEquals("", clearable(a, "certinum"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void forgetScreenOpensWithTitleAndFields() {
        ForgetActivity f = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        // The title is read from the shared base_title view.
        assertEquals("忘记密码", ((TextView) f.findViewById(R.id.base_title)).getText().toString());
        for (int id : new int[]{R.id.fg_a, R.id.fg_b, R.id.fg_c, R.id.fg_d, R.id.fg_e, R.id.fg_f, R.id.fg_g, R.id.fg_sms, R.id.fg_submit})
            assertTrue(f.findViewById(id).isShown());
    }
}
