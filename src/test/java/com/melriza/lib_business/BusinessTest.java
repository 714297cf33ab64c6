/*
 * Runs each Business-tab application screen end to end against the inherited gateway. Each test
 * logs in as a test person, fills fields, drives option pickers and the SMS step, and submits. It
 * then checks both the toast and the person's JSON record that the gateway holds. Every click
 * helper call idles the main looper afterwards, while loaded data and finishing are awaited
 * through waitFor. Because part returns the record's live objects, one test can edit a record
 * between two screens, as earlyRepayPartialThenFull does.
 */
package com.melriza.lib_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melriza.AppTestBase;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.baseview.BaseToast;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The Business tab's application screens against the stand-in gateway. */
public class BusinessTest extends AppTestBase {
    /**
     * These are the three login IDs: a person with a loan, one without, and a retiree, as the
     * tests use them.
     */
    static final String LOAN = "000000198505150011", NO_LOAN = "000000199003080022", RETIREE = "000000196001200033";

    <T extends Activity> T open(Class<T> c, String id) {
        // loginAs runs before the activity is built so the screen starts with that person's
        // session in place.
        loginAs(id);
        return Robolectric.buildActivity(c).setup().get();
    }

    static void idle() {
        // This runs what is queued on the main looper, so work posted by a click has happened
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void shown(Activity a, int id) {
        // Waits for the view to become VISIBLE; the tests pass their screen's container as the
        // sign that loading has finished.
        waitFor(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    void toast(String msg) {
        // startsWith lets a toast carry more text after the expected prefix.
        waitFor(() -> lastToast() != null && lastToast().startsWith(msg));
    }

    /** Opens the option picker of the field, turns it by `items` rows and confirms. */
    void pick(Activity a, int id, float items) {
        // The click opens the picker dialog; only its first wheel column is used below.
        click(a, id);
        View wheel = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.picker_wheels)).getChildAt(0);
        // The sign is flipped from PickerDialogsTest.drag, so positive items move the finger up
        // toward later rows. For example, a 500-pixel wheel and 1 item give dy -100.
        float dy = -items * wheel.getHeight() / 5;
        // DOWN is sent at y 0, then MOVE and UP at dy.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : dy, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        idle();
    }

    /** The SMS step the caller opened: a wrong code is refused, the code sent to the phone returns RESULT_OK. */
    void passSms(Activity caller, String id) {
        // The phone is read from the person's record so that smsCode is asked about the same
        // number the screen sent to.
        String tel = gateway.person(id).get("tel").getAsString();
        // The caller must have started SmSVerActivity for a result; that request's intent both
        // builds the SMS screen and is used when the result is handed back.
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(SmSVerActivity.class.getName(), next.intent.getComponent().getClassName());
        SmSVerActivity sms = Robolectric.buildActivity(SmSVerActivity.class, next.intent).setup().get();
        click(sms, R.id.smsVer_send);
        toast("验证码已发送");
        // This picks a code certain to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(sms, R.id.smsVer_sms, "000000".equals(gateway.smsCode(tel)) ? "111111" : "000000");
        click(sms, R.id.smsVer_submit);
        toast("验证码错误");
        // A wrong code must leave the SMS screen open for another try.
        assertFalse(sms.isFinishing());
        type(sms, R.id.smsVer_sms, gateway.smsCode(tel));
        click(sms, R.id.smsVer_submit);
        waitFor(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        // The two activities were built separately, so the OK result is passed to the caller
        // explicitly.
        shadowOf(caller).receiveResult(next.intent, Activity.RESULT_OK, null);
    }

    static JsonObject part(String id, String key) {
        // Gson returns the nested object itself, so addProperty on it changes what later screens
        // load from the gateway.
        return gateway.person(id).getAsJsonObject(key);
    }

    @Test
    public void workInfoChange() {
        WorkInfoChangeActivity a = open(WorkInfoChangeActivity.class, LOAN);
        shown(a, R.id.wi_ll);
        assertEquals("测试甲", text(a, R.id.wi_a));
        assertEquals("本科", text(a, R.id.wi_c));
        // Emptying a required field makes submit refuse with the incomplete-form toast.
        type(a, R.id.wi_h, "");
        click(a, R.id.wi_submit);
        assertEquals("还有未输入和未选择项,请检查后再提交", lastToast());
        // One row down the title picker gives 初级, which the record stores as code 3.
        pick(a, R.id.wi_e, 1);
        type(a, R.id.wi_g, "20000");
        type(a, R.id.wi_h, "010-12345678");
        click(a, R.id.wi_submit);
        waitFor(a::isFinishing);
        assertEquals("职业信息变更成功", lastToast());
        assertEquals("初级", text(a, R.id.wi_e));
        assertEquals("3", part(LOAN, "work").get("zhichen").getAsString());
        assertEquals("20000", part(LOAN, "work").get("jtysr").getAsString());
    }

    @Test
    public void retiredExtract() {
        RetiredExtractActivity a = open(RetiredExtractActivity.class, RETIREE);
        shown(a, R.id.retired_ll);
        // bankNames and the balance text fill separately, so the test waits for both.
        waitFor(() -> a.bankNames != null && !text(a, R.id.retired_bk_d).isEmpty());
        assertEquals("86402.55", text(a, R.id.retired_bk_d));
        click(a, R.id.retired_next);
        // The first SMS request is answered with OK before any bank is chosen. The screen then
        // shows retire_bk_aa and the account state stays 0.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(a.getString(R.string.retire_bk_aa), lastToast());
        assertEquals("0", part(RETIREE, "account").get("indiaccstate").getAsString());
        // This picks row 0 of the bank picker; the bank it holds is the one named in the final
        // toast.
        pick(a, R.id.retired_bk_a, 0);
        type(a, R.id.retired_bk_c, "6222000000000003");
        click(a, R.id.retired_next);
        passSms(a, RETIREE);
        waitFor(a::isFinishing);
        assertEquals("退休提取申请已受理，款项将转入中国工商银行账户", lastToast());
        // A completed withdrawal sets the balance to 0.00 and the account state to 9.
        assertEquals("0.00", part(RETIREE, "account").get("bal").getAsString());
        assertEquals("9", part(RETIREE, "account").get("indiaccstate").getAsString());
    }

    @Test
    public void repayLoanWithdrawal() {
        RepayLoanActivity a = open(RepayLoanActivity.class, LOAN);
        shown(a, R.id.RL_ll);
        waitFor(() -> a.bankNames != null);
        // The screen shows the record's balance as the same string.
        String bal = part(LOAN, "account").get("bal").getAsString();
        assertEquals(bal, text(a, R.id.RL_bk_d));
        pick(a, R.id.RL_bk_a, 0);
        type(a, R.id.RL_bk_c, "6222000000000001");
        click(a, R.id.RL_next);
        passSms(a, LOAN);
        waitFor(a::isFinishing);
        assertEquals("提取还贷申请已受理", lastToast());
        assertEquals("0.00", part(LOAN, "account").get("bal").getAsString());
    }

    @Test
    public void earlyRepayPartialThenFull() {
        EarlyRepayActivity a = open(EarlyRepayActivity.class, LOAN);
        shown(a, R.id.early_ll);
        // The loan balance and current interest are read before repaying so the expected figures
        // can be computed.
        double dkye = part(LOAN, "loan").get("dkye").getAsDouble(), newint = part(LOAN, "loan").get("newint").getAsDouble();
        // Row 1 of the type picker is the partial option, string c_b.
        pick(a, R.id.early_tv_a, 1);
        assertEquals(a.getString(R.string.c_b), text(a, R.id.early_tv_a));
        pick(a, R.id.early_tv_b, 0);
        type(a, R.id.early_et_c, "5000");
        click(a, R.id.early_tv_send);
        // 5000 is refused because it is below the 10000 minimum the toast names.
        assertEquals("最低还款额为:10000", lastToast());
        type(a, R.id.early_et_c, "20000");
        click(a, R.id.early_tv_send);
        shown(a, R.id.early_ll_d);
        // The amount shown is the payment minus current interest. For example, if newint were
        // 1693.20, then 20000 gives 18306.80.
        assertEquals(String.format(Locale.ROOT, "%.2f", 20000 - newint), text(a, R.id.early_tv_d));
        click(a, R.id.early_submit);
        waitFor(a::isFinishing);
        toast("提前还款申请已受理");
        // Only the principal part reduces the balance: new dkye = dkye - (20000 - newint).
        assertEquals(String.format(Locale.ROOT, "%.2f", dkye - 20000 + newint), part(LOAN, "loan").get("dkye").getAsString());

        // The record is edited in place so the second screen loads fixed figures.
        part(LOAN, "loan").addProperty("undueprin", "655432.10");
        part(LOAN, "loan").addProperty("newint", "1693.20");
        EarlyRepayActivity all = open(EarlyRepayActivity.class, LOAN);
        shown(all, R.id.early_ll);
        // Row 0 is the full option, c_a, and the amount fills with undueprin + newint = 655432.10
        // + 1693.20 = 657125.30.
        pick(all, R.id.early_tv_a, 0);
        assertEquals(all.getString(R.string.c_a), text(all, R.id.early_tv_a));
        assertEquals("657125.30", text(all, R.id.early_et_c));
        pick(all, R.id.early_tv_b, 0);
        click(all, R.id.early_tv_send);
        shown(all, R.id.early_ll_d);
        // The screen's freeUse10 must end in -657125.30, and the amount shown under early_tv_d is
        // undueprin alone.
        assertTrue(all.freeUse10.endsWith("-657125.30"));
        assertEquals("655432.10", text(all, R.id.early_tv_d));
    }

    @Test
    public void repayWayChange() {
        RepayWayChangeActivity a = open(RepayWayChangeActivity.class, LOAN);
        shown(a, R.id.repayWay_gone);
        // The method loaded from the record checks rb_b; choosing rb_a stores 等额本金.
        assertTrue(((RadioButton) a.findViewById(R.id.repay_rb_b)).isChecked());
        click(a, R.id.repay_rb_a);
        click(a, R.id.repayWay_submit);
        waitFor(a::isFinishing);
        assertEquals("还款方式变更成功", lastToast());
        assertEquals("等额本金", part(LOAN, "loan").get("dkhkfs").getAsString());
    }

    @Test
    public void repayAccountChange() {
        RepayAccountChangeActivity a = open(RepayAccountChangeActivity.class, LOAN);
        shown(a, R.id.re_ac_gone);
        // Submitting with empty fields gives re_ac_aa.
        click(a, R.id.re_ac_submit);
        assertEquals(a.getString(R.string.re_ac_aa), lastToast());
        type(a, R.id.re_ac_a, "6228000000000009");
        type(a, R.id.re_ac_c, "测试甲");
        click(a, R.id.re_ac_submit);
        waitFor(a::isFinishing);
        assertEquals("还款账户变更成功", lastToast());
        assertEquals("6228000000000009", part(LOAN, "loan").get("hkzh").getAsString());
    }

    @Test
    public void fundDateChange() {
        FundDateChangeActivity a = open(FundDateChangeActivity.class, LOAN);
        shown(a, R.id.date_gone);
        click(a, R.id.date_submit);
        assertEquals(a.getString(R.string.date_a_hint), lastToast());
        // The term is read before the change; picking row 1 must shorten it by exactly one.
        int term = part(LOAN, "loan").get("remainterm").getAsInt();
        pick(a, R.id.date_a, 1);
        shown(a, R.id.data_ll_b);
        assertFalse(text(a, R.id.date_c).isEmpty());
        click(a, R.id.date_submit);
        waitFor(a::isFinishing);
        assertEquals("贷款期限变更成功", lastToast());
        assertEquals(String.valueOf(term - 1), part(LOAN, "loan").get("remainterm").getAsString());
        // The end date written to the record must equal the date the screen showed under date_b.
        assertEquals(text(a, R.id.date_b), part(LOAN, "loan").get("enddate").getAsString());
    }

    @Test
    public void loanScreensRefusePersonWithoutLoan() {
        loginAs(NO_LOAN);
        // This is called with the application context; for a person without a loan it toasts and
        // starts nothing.
        IsLogin.isLoginLoan(RuntimeEnvironment.getApplication(), BaseToast.createToastConfig(), EarlyRepayActivity.class);
        assertEquals("您当前没有贷款", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
