/*
 * Checks every tile of MainActivity's five tabs in three states: logged out, logged in with a loan
 * and logged in without one. The tiles come from the TILES table. checkAll works out the expected
 * outcome of each entry for the state, and tap returns either the simple name of the screen that
 * started or the latest toast. One MainActivity serves all taps, and each tap pops the one intent
 * it started, so no result leaks into the next tap. The last test runs a full login from the Mine
 * tab through LoginActivity and back, then a logout from the person info screen.
 */
package com.melriza.ymfund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.melriza.AppTestBase;
import com.melriza.lib_login.LoginActivity;
import com.melriza.ymfund.mynext.PersonInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Every tile of every tab, logged out, logged in with a loan and logged in without one. */
public class MainTabsTest extends AppTestBase {
    // tab letter : tile id (gdN = home grid position N) : target (Later = not open yet) : gate (- none, L login, D loan)
    static final String[] TILES = ("a:gd0:BasicInfoActivity:L a:gd1:LoanInfoActivity:D a:gd2:YWZNActivity:- a:gd3:NewsActivity:- "
            + "a:gd4:DownLoadFileActivity:- a:gd5:OnlineActivity:L a:index_iv_a:CooperDeveActivity:- a:index_iv_b:NetSelectActivity:- "
            + "a:index_loan_detail:LoanInfoActivity:D b:aq_a:BasicInfoActivity:L b:aq_b:BaseInfoDetailActivity:L "
            + "b:aq_c:SettlmentActivity:L b:aq_d:LoanInfoActivity:D b:aq_e:BaseInfoDetailActivity:D b:aq_f:RepayPlanActivity:D "
            + "b:aq_g:LoanScheduleActivity:L b:aq_h:Later:- b:aq_i:DepositCerActivity:L b:aq_j:Later:- "
            + "c:bs_a:WorkInfoChangeActivity:L c:bs_b:Later:- c:bs_c:Later:- c:bs_d:RetiredExtractActivity:L c:bs_e:RepayLoanActivity:L "
            + "c:bs_f:EarlyRepayActivity:D c:bs_g:RepayWayChangeActivity:D c:bs_h:RepayAccountChangeActivity:D "
            + "c:bs_i:FundDateChangeActivity:D d:tool_a:NewsActivity:- d:tool_b:NewsActivity:- d:tool_c:AllFragmentActivity:- "
            + "d:tool_d:YWZNActivity:- d:tool_e:CooperDeveActivity:- d:tool_f:NetSelectActivity:- d:tool_g:DownLoadFileActivity:- "
            + "e:my_a:MessageCenterActivity:L e:my_b:OnlineActivity:L e:my_c:MessageSettingActivity:L e:my_e:MyVersionActivity:- "
            + "e:my_pic:PersonInfoActivity:L").split(" ");

    /** What a tap shows: the started screen's simple name, or the toast. */
    static Intent last;

    /** MainActivity started, the storage permission request of its version check put aside. */
    static ActivityController<MainActivity> open() {
        // Queued starts are popped until none remain; otherwise the first tap would read the
        // leftover intent as its own.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        while (shadowOf(c.get()).getNextStartedActivity() != null) ;
        return c;
    }

    static String tap(MainActivity a, String tab, String tile) {
        // Idling first lets anything still posted by setup or by the previous tap run before the
        // tab switches.
        shadowOf(Looper.getMainLooper()).idle();
        // The tab button is found by name from main_tab_ plus the letter, so tab b gives
        // main_tab_b.
        a.findViewById(a.getResources().getIdentifier("main_tab_" + tab, "id", a.getPackageName())).performClick();
        // Clearing toasts ensures that a toast result comes from this tap only.
        ShadowToast.reset();
        if (tile.startsWith("gd")) {
            GridView g = a.findViewById(R.id.index_gd);
            // Only single-digit positions work: gd5 gives '5' - '0' = 5.
            int pos = tile.charAt(2) - '0';
            // performItemClick goes straight to the item listener, passing the child view, the
            // position and an id equal to the position.
            g.performItemClick(g.getChildAt(pos), pos, pos);
        } else {
            View v = a.findViewById(a.getResources().getIdentifier(tile, "id", a.getPackageName()));
            v.performClick();
        }
        // Idling after the tap lets posted click handling and toasts run before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = last = shadowOf(a).getNextStartedActivity();
        // Everything up to the last dot is stripped, so .lib_query.BasicInfoActivity becomes
        // BasicInfoActivity; when nothing started, the latest toast text is returned, or null if
        // there was none.
        return next != null ? next.getComponent().getShortClassName().replaceAll(".*\\.", "") : ShadowToast.getTextOfLatestToast();
    }

    void checkAll(boolean in, boolean loan) {
        MainActivity a = open().get();
        for (String t : TILES) {
            String[] f = t.split(":");
            // Later tiles give the not-open toast in every state, which is why they are checked
            // first; gated tiles open LoginActivity when logged out; D tiles give the no-loan
            // toast for a login without a loan; any other case expects the listed screen. For
            // example, b:aq_d:LoanInfoActivity:D with a login but no loan expects 您当前没有贷款.
            String want = f[2].equals("Later") ? "该功能暂未开通，敬请期待"
                    : !in && !f[3].equals("-") ? "LoginActivity"
                    : !loan && f[3].equals("D") ? "您当前没有贷款" : f[2];
            // The whole entry is the failure message, so a mismatch names the tile.
            assertEquals(t, want, tap(a, f[0], f[1]));
        }
    }

    @Test
    public void loggedOutGatedTilesOpenLogin() {
        checkAll(false, false);
    }

    @Test
    public void loggedInTilesOpenTheirScreens() {
        // This login has a loan, so every tile opens its listed screen except the Later ones.
        loginAs("000000198505150011");
        checkAll(true, true);
    }

    @Test
    public void loanTilesRefuseAPersonWithoutLoan() {
        loginAs("000000199003080022");
        checkAll(true, false);
    }

    @Test
    public void loginFromMineReturnsToMainWithTheNameAndLogoutClearsIt() throws Exception {
        ActivityController<MainActivity> c = open();
        MainActivity a = c.get();
        // When logged out, the avatar opens login and my_info is hidden.
        assertEquals("LoginActivity", tap(a, "e", "my_pic"));
        Intent toLogin = last;
        assertEquals(View.GONE, a.findViewById(R.id.my_info).getVisibility());
        // Pausing MainActivity matches it going to the background while LoginActivity is in front.
        c.pause();
        // LoginActivity is built from the very intent MainActivity started, so it keeps that
        // intent's extras.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((TextView) l.findViewById(R.id.login_idCard)).setText("000000198505150011");
        ((TextView) l.findViewById(R.id.login_phone)).setText("13800000001");
        l.findViewById(R.id.login_send_sms).performClick();
        // The SMS code is read back from the gateway once the send request has reached it.
        waitFor(() -> gateway.smsCode("13800000001") != null);
        ((TextView) l.findViewById(R.id.login_sms)).setText(gateway.smsCode("13800000001"));
        l.findViewById(R.id.login_login).performClick();
        waitFor(l::isFinishing);
        Intent back = shadowOf(l).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // singleTask launch mode lets the returning intent reach the existing MainActivity through
        // onNewIntent, which newIntent below simulates.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // newIntent followed by resume refreshes the Mine tab with the logged-in person.
        c.newIntent(back).resume();
        assertEquals("测试甲", ((TextView) a.findViewById(R.id.my_name)).getText().toString());
        assertEquals("000000****0011", ((TextView) a.findViewById(R.id.my_idCard)).getText().toString());
        assertTrue(a.findViewById(R.id.my_info).isShown());

        assertEquals("PersonInfoActivity", tap(a, "e", "my_personInfo"));
        c.pause();
        // This screen is built from a default intent, not from the one the tap queued.
        PersonInfoActivity p = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        p.findViewById(R.id.per_exit).performClick();
        // Logging out finishes the info screen; after MainActivity resumes, my_info is hidden
        // again and the avatar leads back to login.
        assertTrue(p.isFinishing());
        c.resume();
        assertEquals(View.GONE, a.findViewById(R.id.my_info).getVisibility());
        assertEquals("LoginActivity", tap(a, "e", "my_pic"));
    }
}
