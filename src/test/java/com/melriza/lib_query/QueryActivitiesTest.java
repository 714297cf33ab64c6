/*
 * Drives the lib_query screens under Robolectric and checks what each one shows once its request
 * has finished. Before each test the person with a loan is logged in. Screens are built through
 * open, which puts the given int on the launching intent as its flags; BaseInfoDetailActivity
 * shows account detail for 1 and repayment detail for 2. Text checks walk the visible view tree
 * through texts, which lays out RecyclerViews first so their rows exist. rows does the same for
 * adapter-backed grids and lists. Results arrive asynchronously, so every check waits through
 * waitFor or loaded.
 */
package com.melriza.lib_query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melriza.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class QueryActivitiesTest extends AppTestBase {

    /**
     * WITH_LOAN owns the account and loan data the assertions expect; NO_LOAN has no loan, so loan
     * screens answer it with a toast instead of data.
     */
    static final String WITH_LOAN = "000000198505150011", NO_LOAN = "000000199003080022";

    @Before
    public void logIn() {
        // Runs before every test; personWithoutLoanGetsTheMessage logs in a second time to switch
        // person.
        loginAs(WITH_LOAN);
    }

    <T extends Activity> T open(Class<T> cls, int flags) {
        // The flags go on the intent itself because the detail screen takes its mode from them;
        // setup runs create, start and resume in order, so the screen's first request is already
        // under way when this returns.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).setFlags(flags)).setup().get();
    }

    /** The texts of the shown TextViews under v (RecyclerViews laid out first). */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A hidden subtree contributes nothing, so a GONE placeholder or an empty-state text that
        // is not shown never reaches the result.
        if (v.getVisibility() != View.VISIBLE) return out;
        // A RecyclerView built off screen has no children until it is measured and laid out, and
        // without this step its rows would be missing from the list.
        if (v instanceof RecyclerView) layOut(v);
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // The walk is depth first, so texts come in layout order with each parent before its
        // children.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void layOut(View v) {
        // The fixed size of 480 by 4000 pixels is tall enough that every row these tests expect
        // gets bound at once.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of the rows an adapter (grid or list) shows. */
    static List<String> rows(ListAdapter ad) {
        List<String> out = new ArrayList<>();
        // Each row is inflated fresh with no convertView and no parent, and every TextView in
        // every row adds one entry.
        for (int i = 0; i < ad.getCount(); i++) out.addAll(texts(ad.getView(i, null, null)));
        return out;
    }

    @Test
    public void basicInfoShowsThePersonAndOpensDetail() {
        BasicInfoActivity a = open(BasicInfoActivity.class, 0);
        // The content container turns visible only after the data request returns, so the
        // assertions below see filled fields.
        waitFor(() -> a.biLlShow.isShown());
        assertEquals("测试甲", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
        assertEquals("52360.18", a.biA.getText().toString());
        assertEquals("个人账户：9000****0101", a.biB.getText().toString());
        assertEquals("1200", a.biC.getText().toString());
        assertEquals("示例科技有限公司", a.biInfo.getText().toString());
        List<String> grid = rows(a.biNoListView.getAdapter());
        assertTrue(grid.toString(), grid.contains("000000********0011") && grid.contains("138****0001") && grid.contains("正常"));
        // The grid's texts come in groups of four, so a count not divisible by four means a cell
        // was dropped.
        assertEquals(0, grid.size() % 4);
        // Tapping the first cell opens a dialog whose message is that cell's masked number.
        a.biNoListView.performItemClick(null, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("000000********0011", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        a.findViewById(R.id.bi_detail).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail link opens the account detail mode, which is flag 1.
        assertEquals(1, next.getFlags());
    }

    /** Waits until the latest request's loading dialog is gone. */
    void loaded() {
        // This relies on the latest dialog being the loading dialog of the most recent request;
        // with no dialog shown yet, getLatestDialog gives null and the check throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The detail screen of the flag, after its first load, with the start date set to the given one. */
    BaseInfoDetailActivity detailFrom(int flag, String start, int count) {
        // The first load is awaited before the date changes, so its result cannot land after the
        // range query and overwrite it.
        BaseInfoDetailActivity a = open(BaseInfoDetailActivity.class, flag);
        loaded();
        // Setting the start date text starts a new query by itself, without any button press.
        a.biTvStartTime.setText(start);
        waitFor(() -> a.detailAdapter != null && a.detailAdapter.getItemCount() == count);
        return a;
    }

    @Test
    public void accountDetailListsTheRangeAndRefusesStartAfterEnd() {
        // Each call opens a fresh screen: from January there are two entries, and from May there
        // is only one.
        detailFrom(1, "2025-01-01", 2);
        BaseInfoDetailActivity a = detailFrom(1, "2025-05-01", 1);
        List<String> t = texts(a);
        assertTrue(t.toString(), t.contains("账户明细") && t.contains("2025-05-10") && t.contains("2400.00"));
        // The last loading dialog is kept so that the assertSame below can show that a start date
        // after the end date is refused before any request is sent.
        Dialog lastLoading = ShadowDialog.getLatestDialog();
        a.biTvStartTime.setText("2099-01-01");
        waitFor(() -> "开始时间不能大于结束时间".equals(lastToast()));
        assertSame(lastLoading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loanDetailListsRepayments() {
        BaseInfoDetailActivity a = detailFrom(2, "2025-01-01", 2);
        List<String> t = texts(a);
        assertTrue(t.toString(), t.contains("还款明细") && t.contains("2025-05-15") && t.contains("2025-04-15") && t.contains("1473.61"));
        // a range without repayments empties the list
        a.biTvStartTime.setText("2010-01-01");
        // The start-date query must finish before the end date starts a second one, so the two do
        // not race.
        loaded();
        a.biTvEndTime.setText("2010-12-31");
        waitFor(() -> !texts(a).contains("2025-05-15"));
    }

    @Test
    public void settlementShowsTheYearAndReloadsOnAnother() {
        SettlmentActivity a = open(SettlmentActivity.class, 0);
        // adapter is set when the selected year's data arrives.
        waitFor(() -> a.adapter != null);
        assertTrue(texts(a).contains("712.46"));
        a.settChoice.setText("2023年"); // what the year picker writes
        // Changing the year text alone reloads the list, and the old year's figure must also be
        // gone, as the next line checks.
        waitFor(() -> texts(a).contains("506.93"));
        assertTrue(!texts(a).contains("712.46"));
    }

    @Test
    public void loanInfoShowsTheLoan() {
        LoanInfoActivity a = open(LoanInfoActivity.class, 0);
        waitFor(() -> a.llShow.isShown());
        assertEquals("421350.77", a.loanA.getText().toString());
        assertEquals("2020-06-15", a.loanB.getText().toString());
        assertEquals("600000", a.loanC.getText().toString());
        assertEquals("示例市示例区示例小区1号楼101", a.loanInfo.getText().toString());
        List<String> grid = rows(a.loanNoListView.getAdapter());
        assertTrue(grid.toString(), grid.contains("622200******0001") && grid.contains("等额本息") && grid.contains("300"));
    }

    @Test
    public void repayPlanShowsTheComingYearsTerms() {
        RepayPlanActivity a = open(RepayPlanActivity.class, 0);
        waitFor(() -> a.adapter != null);
        assertTrue(a.repayPlanTv.isShown());
        // At least twelve term rows are required.
        assertTrue(a.adapter.getItemCount() >= 12);
        List<String> t = texts(a);
        // In each row the term label sits three texts before the 还款金额 label, so this checks that
        // the label is digits followed by 期.
        assertTrue(t.toString(), t.get(t.indexOf("还款金额:") - 3).matches("\\d+期"));
    }

    @Test
    public void loanScheduleHighlightsStepsUpToTheCurrentOne() {
        // The loan's progress code in the gateway data is changed before the screen opens; with
        // this code the test expects the first two of the four steps to be highlighted.
        gateway.data().getAsJsonObject("persons").getAsJsonObject(WITH_LOAN).getAsJsonObject("loan").addProperty("dklc", "03");
        LoanScheduleActivity a = open(LoanScheduleActivity.class, 0);
        waitFor(() -> a.adapter != null);
        RecyclerView rc = a.findViewById(R.id.schedule_rc);
        // The list is laid out so that its four rows are bound before getChildAt reads them.
        layOut(rc);
        int on = a.getResources().getColor(R.color.ym_tx_color);
        String[] steps = {"受理", "审批", "签订合同", "放款"};
        for (int i = 0; i < steps.length; i++) {
            TextView c = rc.getChildAt(i).findViewById(R.id.schedule_item_content);
            assertEquals(steps[i], c.getText().toString());
            // Step i must be in the highlight colour exactly when i is 0 or 1, and the step name
            // serves as the failure message.
            assertEquals(steps[i], i <= 1, c.getCurrentTextColor() == on);
        }
    }

    @Test
    public void depositCertificateShowsMaskedRows() {
        DepositCerActivity a = open(DepositCerActivity.class, 0);
        waitFor(() -> a.adapter != null);
        List<String> t = rows(a.listView.getAdapter());
        assertTrue(t.toString(), t.contains("测试甲") && t.contains("900*****0101") && t.contains("138****0001"));
    }

    @Test
    public void personWithoutLoanGetsTheMessage() {
        loginAs(NO_LOAN);
        // This person has no loan, so the screen shows a toast in place of a schedule.
        open(LoanScheduleActivity.class, 0);
        waitFor(() -> "您名下暂无公积金贷款".equals(lastToast()));
    }
}
