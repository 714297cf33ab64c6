package com.melriza;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.https.utils.cipher.AES;

import gateway.Gateway;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Base of the app's Robolectric tests: the stand-in gateway per test class, a stored login, waiting and toasts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Started fresh (data reloaded) before each test class; the `gateway` system property points the app at it. */
    protected static gateway.Gateway gateway;

    @BeforeClass
    public static void startGateway() {
        gateway = Gateway.start(0);
        System.setProperty("gateway", gateway.url());
    }

    /**
     * Runs what the test left posted, e.g. ButterKnife's re-enabling of clicks, which would else stay off for later test classes,
     * and points the app at the stand-in again if the test pointed it elsewhere.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        System.setProperty("gateway", gateway.url());
    }

    @AfterClass
    public static void stopGateway() {
        System.clearProperty("gateway");
        gateway.stop();
    }

    /** Stores what a successful login (LoginActivity.onLoginSuccess) stores for this person, plus __openid. */
    protected void loginAs(String idNumber) {
        Context ctx = RuntimeEnvironment.getApplication();
        JsonObject p = gateway.person(idNumber);
        AES aes = new AES();
        String[] keys = {"sex", "tel", "actmp100", "certinumtype", "accnum", "username", "userIds", "certitype", "certinum",
                "dwmc", "linkphone", "grzh", "dwzh", "jkhtbh"};
        for (String k : keys) {
            JsonElement v = p.get(k);
            PreferenceHelper.putClearable(ctx, k, aes.encrypt(v == null || v.isJsonNull() ? "" : v.getAsString()));
        }
        String id = p.get("certinum").getAsString();
        PreferenceHelper.putClearable(ctx, "certinum_hint",
                aes.encrypt(id.length() > 11 ? id.substring(0, 6) + "****" + id.substring(id.length() - 4) : ""));
        PreferenceHelper.putClearable(ctx, "__openid", idNumber);
    }

    /** Runs the main looper until c holds (30 s at most). */
    protected void waitFor(BooleanSupplier c) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 30 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Text of the latest toast, or null. */
    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
