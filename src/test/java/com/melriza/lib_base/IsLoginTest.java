/*
 * Checks the login and loan gates in IsLogin, the Jump and Later helpers, and what a logout
 * clears. Each test drives a Robolectric Activity, then reads either the intent that activity
 * started, through its shadow, or the last toast.
 */
package com.melriza.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melriza.AppTestBase;
import com.melriza.lib_base.UtilsClass.DataCleanManager;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.UtilsClass.Jump;
import com.melriza.lib_base.baseview.BaseToast;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IsLoginTest extends AppTestBase {

    /**
     * These are the two IDs the tests log in as. Per the assertions below, the first passes the
     * loan check and the second is refused by it.
     */
    static final String WITH_LOAN = "000000198505150011", NO_LOAN = "000000199003080022";
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Robolectric pops the next started intent off the shadow's queue, so each call returns a
     * different intent, or null once none are left, as noLoanToastsAndOpensNothing expects.
     */
    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void notLoggedInOpensLoginByNameEvenWithOpenidFromSmsSend() {
        // An openid in the clearable store alone does not count as logged in: isLogin still opens
        // the login screen, which is matched by its class-name string.
        PreferenceHelper.putClearable(a, "__openid", WITH_LOAN);
        IsLogin.isLogin(a, Activity.class, 1);
        assertEquals("com.melriza.lib_login.LoginActivity", next().getComponent().getClassName());
    }

    @Test
    public void loggedInWithLoanOpensTargetWithTheIntAsFlags() {
        loginAs(WITH_LOAN);
        IsLogin.isLoginLoan(a, BaseToast.createToastConfig(), Activity.class, 2);
        Intent i = next();
        assertEquals("android.app.Activity", i.getComponent().getClassName());
        // The trailing int argument ends up as the intent's flags, so 2 here reads back as exactly
        // 2.
        assertEquals(2, i.getFlags());
    }

    @Test
    public void noLoanToastsAndOpensNothing() {
        loginAs(NO_LOAN);
        IsLogin.isLoginLoan(a, BaseToast.createToastConfig(), Activity.class);
        assertEquals("您当前没有贷款", lastToast());
        assertNull(next());
    }

    @Test
    public void laterToastsNotOpenYet() {
        IsLogin.Later(a);
        assertEquals("该功能暂未开通，敬请期待", lastToast());
    }

    @Test
    public void jumpPassesTheIntAsFlags() {
        Jump.SkipFragment(a, Activity.class, 2);
        assertEquals(2, next().getFlags());
    }

    @Test
    public void logoutKeepsPersistentValues() {
        loginAs(WITH_LOAN);
        PreferenceHelper.putPersistent(a, "PHONE_HINT", "hint");
        // This mirrors a logout, clearClearable followed by clearAllCache: afterwards isLogin must
        // be false while the persistent PHONE_HINT survives.
        PreferenceHelper.clearClearable(a);
        DataCleanManager.clearAllCache(a);
        assertFalse(IsLogin.isLogin(a));
        assertEquals("hint", PreferenceHelper.getPersistent(a, "PHONE_HINT", ""));
    }
}
