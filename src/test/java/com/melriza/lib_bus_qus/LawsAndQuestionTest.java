/*
 * Covers the laws screen and the question detail screen, plus ArticleListFragment on its own. The
 * laws screen gets its tabs and list codes from intent extras: one tab and one list page per
 * STRING_KEY and STRING_VALUE pair. Each page loads its list from the gateway asynchronously. All
 * checks read the visible text through ToolTestBase.shown after waiting for the expected title to
 * appear.
 */
package com.melriza.lib_bus_qus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.melriza.lib_bus_qus.fragment.ArticleListFragment;
import com.melriza.lib_new.ToolTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Laws tabs, ArticleListFragment and the Q&A detail (lib_bus_qus). */
public class LawsAndQuestionTest extends ToolTestBase {

    @Test
    public void lawsShowFourTabsEachListingItsClassification() {
        // as the Tool tab starts it
        Intent intent = new Intent().putExtra("FLAG", 10).putExtra("TITLE", "法律法规")
                .putExtra("STRING_KEY", new String[]{"归集管理", "提取管理", "贷款管理", "综合管理"})
                .putExtra("STRING_VALUE", new String[]{"0601", "0602", "0603", "0604"})
                .putExtra("Url_Type", new String[]{"http://wx.fund.example/miapp/app00037000.A1017/gateway", "5522"});
        // start sets the intent's component, so the intent built above carries only extras.
        AllFragmentActivity a = start(AllFragmentActivity.class, intent);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // There is one tab per STRING_KEY entry, and each tab's label comes from that array in
        // order.
        assertEquals(4, tabs.getTabCount());
        assertEquals("综合管理", tabs.getTabAt(3).getText());
        // Fragments are paired with the titles by index, which relies on the manager returning the
        // pages in tab order.
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        String[] titles = {"缴存管理办法", "提取管理办法", "贷款管理办法", "住房公积金管理条例"};
        for (int i = 0; i < 4; i++) {
            Fragment page = pages.get(i);
            String title = titles[i];
            // Each page loads on its own, so the loop waits until that page shows its law title
            // before counting rows.
            waitFor(() -> shown(page.getView()).contains(title));
            // The adapter holds two rows: one entry plus one more row.
            assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.laws_rc)).getAdapter().getItemCount() - 1);
        }
        ((RecyclerView) pages.get(3).getView().findViewById(R.id.laws_rc)).getChildAt(0).performClick();
        // The click above hit the first row of the fourth page; its detail intent must carry that
        // entry's title_id and the TITLE extra from the launching intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("4001", next.getStringExtra("title_id"));
        assertEquals("法律法规", next.getStringExtra("TITLE"));
    }

    @Test
    public void articleListFragmentHostedLists0601() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleListFragment f = new ArticleListFragment();
        // commitNow attaches the fragment synchronously, so f.getView() is not null when waitFor
        // begins checking.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // With no arguments, the fragment lists 0601; the title and date sit in consecutive text
        // views, hence the newline between them.
        waitFor(() -> shown(f.getView()).contains("示例市住房公积金缴存管理办法\n2023-01-01"));
        // The single page is short, so the list ends with the no-more-data row.
        assertTrue(shown(f.getView()).contains("没有更多数据了"));
    }

    @Test
    public void questionDetailShowsTitleSourceDateAndContent() {
        DetailActivity a = start(DetailActivity.class, new Intent().putExtra("TITLE", "问题详情").putExtra("title_id", "5001"));
        waitFor(() -> shown(a).contains("退休后如何提取公积金？"));
        String s = shown(a);
        // Because shown ends each text with a newline, the title check with its trailing newline
        // matches a whole text view rather than a substring.
        assertTrue(s, s.contains("问题详情\n") && s.contains("来源:示例市住房公积金管理中心")
                && s.contains("2025-04-01") && s.contains("职工退休后凭身份证到任一网点或在手机上申请提取账户全部余额。"));
    }
}
