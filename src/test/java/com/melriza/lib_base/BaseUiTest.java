/*
 * Robolectric UI tests for the base library against the gateway started by AppTestBase. They cover
 * the notice and guide detail screens, the web page screen, sending an SMS code, the empty-list
 * wrapper, a two-button dialog and the pull-to-refresh layout. The detail tests build
 * AllDetailActivity from intent extras and read its TextViews and the WebView's HTML. The other
 * tests build bare activities and drive the widgets directly, laying views out by hand where
 * children must exist.
 */
package com.melriza.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melriza.AppTestBase;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.classPage.Json_SendSms;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.refresh.RefreshListenerAdapter;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class BaseUiTest extends AppTestBase {

    /**
     * With flag 0 the screen fetches the notice named by titleId; with flag 1 it shows titleId
     * itself as HTML, as the guide test shows.
     */
    AllDetailActivity detail(int flag, String titleId) {
        Intent it = new Intent().putExtra("DETAIL_FLAG", flag).putExtra("title_id", titleId).putExtra("TITLE", "通知公告");
        return Robolectric.buildActivity(AllDetailActivity.class, it).setup().get();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String html(android.app.Activity a) {
        // Reads the HTML last passed to loadDataWithBaseURL, which is how both detail modes fill
        // the page.
        return shadowOf((WebView) a.findViewById(R.id.allDetail_webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void noticeDetailShowsTheNoticeFromTheGateway() {
        JsonObject n = gateway.data().getAsJsonArray("notices").get(0).getAsJsonObject();
        AllDetailActivity a = detail(0, n.get("titleId").getAsString());
        // The notice arrives asynchronously, so the test waits until the title is filled before
        // checking the fields.
        waitFor(() -> text(a, R.id.allDetail_title).length() > 0);
        assertEquals("通知公告", text(a, R.id.base_title));
        assertEquals(n.get("title").getAsString(), text(a, R.id.allDetail_title));
        // The source line is the center name after a fixed label.
        assertEquals("来源:" + n.get("centername").getAsString(), text(a, R.id.allDetail_title_a));
        assertEquals(n.get("releasetime").getAsString(), text(a, R.id.allDetail_date));
        assertEquals(n.get("content").getAsString(), html(a));
    }

    @Test
    public void unknownNoticeToastsAndCloses() {
        AllDetailActivity a = detail(0, "no-such-id");
        // An unknown id makes the screen close itself, and the toast is checked once it is
        // finishing.
        waitFor(a::isFinishing);
        assertEquals("公告不存在", lastToast());
    }

    @Test
    public void guideDetailShowsTheGivenHtml() {
        // The percent sign and quotes must reach the WebView unchanged, as the equality below
        // checks.
        AllDetailActivity a = detail(1, "<p style='color:#c00'>办理须知 100%</p>");
        assertEquals("业务指南", text(a, R.id.base_title));
        // In guide mode the TITLE extra lands in the detail title, while the page title is fixed.
        assertEquals("通知公告", text(a, R.id.allDetail_title));
        assertEquals("<p style='color:#c00'>办理须知 100%</p>", html(a));
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndBackCloses() {
        Intent it = new Intent().putExtra("WEBTITLE", "导航").putExtra("WEBURL", "http://map.example/marker");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, it).setup().get();
        assertEquals("导航", text(a, R.id.base_title));
        assertEquals("http://map.example/marker", shadowOf((WebView) a.findViewById(R.id.base_web)).getLastLoadedUrl());
        a.findViewById(R.id.base_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void smsCodeIsSentAndTheButtonCountsDown() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView button = new TextView(a);
        Json_SendSms sms = new Json_SendSms();
        sms.setCertinum("000000198505150011");
        sms.setGrzh("");
        sms.setSjhm("13800000001");
        // Sends the serialized request, with the TextView acting as the button the helper disables
        // during the countdown.
        App_Method.SenSmSNo(a, new AES(), BaseToast.createToastConfig(), button, new Gson().toJson(sms));
        // Once the button is disabled, the gateway must hold a code for the number, and the label
        // must read a space, digits, the seconds unit and a space.
        waitFor(() -> !button.isEnabled());
        assertNotNull(gateway.smsCode("13800000001"));
        assertTrue(button.getText().toString().matches(" \\d+秒 "));
    }

    @Test
    public void emptyWrapperShowsTheEmptyViewUntilTheListHasItems() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        List<String> items = new ArrayList<>();
        EmptyWrapper<String> wrapper = new EmptyWrapper<>(new CommonAdapterRc<String>(a, android.R.layout.simple_list_item_1, items) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, s);
            }
        });
        // kongview must contain a TextView with id text, which is read below.
        wrapper.setEmptyView(R.layout.kongview);
        rv.setAdapter(wrapper);
        a.setContentView(rv);
        // Measuring and laying out by hand at 480 by 800 makes the RecyclerView create its
        // children before they are read.
        layout(rv);
        assertEquals("暂无数据", text(a, R.id.text));
        items.add("第一条");
        // The wrapper is notified rather than the inner adapter, because the wrapper switches
        // between the empty view and the items.
        wrapper.notifyDataSetChanged();
        layout(rv);
        // With one item the empty view is gone and the only child is the item row.
        assertEquals(1, rv.getChildCount());
        assertEquals("第一条", ((TextView) rv.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    @Test
    public void dialogButtonClosesThenRunsItsListener() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The one-element arrays let the lambda read the dialog, which is assigned only after the
        // call, and write the flag. The listener records whether the dialog was already dismissed
        // when it ran.
        Dialog[] d = new Dialog[1];
        boolean[] ranClosed = {false};
        d[0] = DialogUIUtils.showTwoButtonAlertDialog(a, "清空缓存", "确定要清空缓存吗?", "取消", null, "确定",
                v -> ranClosed[0] = !d[0].isShowing(), false);
        // With the last argument false, back leaves the dialog showing, as asserted next.
        d[0].onBackPressed();
        assertTrue(d[0].isShowing());
        ((AlertDialog) d[0]).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Proves the dialog was closed before the listener was called.
        assertTrue(ranClosed[0]);
    }

    @Test
    public void refreshLayoutCallsTheListenerOnStartAndOnPull() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The last child of the inflated layout is the RecyclerView, which needs a layout manager
        // before the layout is used.
        TwinklingRefreshLayout tw = (TwinklingRefreshLayout) LayoutInflater.from(a).inflate(R.layout.activity_news, null);
        ((RecyclerView) tw.getChildAt(tw.getChildCount() - 1)).setLayoutManager(new LinearLayoutManager(a));
        int[] refreshes = {0};
        tw.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshes[0]++;
            }
        });
        // Finishing before any refresh does not call the listener; the count stays 0 until
        // startRefresh.
        tw.finishRefreshing();
        tw.finishLoadmore();
        tw.startRefresh();
        assertEquals(1, refreshes[0]);
        tw.finishRefreshing();
        a.setContentView(tw);
        layout(tw);
        // A down at y 100 followed by moves to 200 and 400 drags 300 px downward, and releasing it
        // triggers a pull refresh.
        tw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y : new int[]{200, 400}) tw.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        tw.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
        // One call comes from startRefresh and one from the pull.
        assertEquals(2, refreshes[0]);
    }
}
