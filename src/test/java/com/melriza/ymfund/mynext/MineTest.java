/*
 * Tests the Mine tab's screens: message center paging, message channel settings, online messages
 * with their history, and cache clearing with the version page. Tests seed or read each person's
 * JSON through gateway.person, log in, start the screen and then wait on fields the activity fills
 * after its requests. After a submit, the gateway data is read back to check what was stored.
 */
package com.melriza.ymfund.mynext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melriza.lib_new.ToolTestBase;
import com.melriza.ymfund.MainActivity;
import com.melriza.ymfund.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The Mine tab's screens. */
public class MineTest extends ToolTestBase {
    static final String ID = "000000198505150011";

    @Test
    public void messageCenterListsAndPagesThePersonsMessages() {
        JsonArray messages = gateway.person(ID).getAsJsonArray("messages");
        // These are seven extra messages dated the 1st to the 7th; the one-digit day keeps the
        // date string valid because i never exceeds 9.
        for (int i = 1; i <= 7; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("datemodified", "2025-06-0" + i + " 10:00:00");
            m.addProperty("title", "消息" + i);
            m.addProperty("detail", "内容" + i);
            messages.add(m);
        }
        loginAs(ID);
        MessageCenterActivity a = start(MessageCenterActivity.class, new Intent());
        // The first load yields seven messages; more appear only after pulling for them.
        waitFor(() -> a.messages != null && a.messages.size() == 7);
        // Dates are shown as the day followed by a space, with the time dropped: 2025-06-07
        // 10:00:00 shows as "2025-06-07 ".
        assertTrue(shown(a).contains("消息7\n内容7\n2025-06-07 \n"));
        RecyclerView rc = a.messRc;
        rc.scrollToPosition(6);
        // Scrolling to the last row and waiting until the list cannot scroll further leaves it at
        // the bottom, where the pull below loads more.
        waitFor(() -> !rc.canScrollVertically(1));
        pull(a.messTw, -400);
        // The pull brings the list to nine messages, and the ninth is a 缴存到账提醒 message.
        waitFor(() -> a.messages.size() == 9);
        assertEquals("缴存到账提醒", a.messages.get(8).getTitle());
    }

    @Test
    public void messageSettingsShowAndSwitchTheChannels() {
        loginAs(ID);
        MessageSettingActivity a = start(MessageSettingActivity.class, new Intent());
        waitFor(() -> a.mstt_all.isShown());
        assertEquals("测试甲", a.mstA.getText().toString());
        // The person's stored settings start with msttApp on and msttWx off.
        assertTrue(a.msttApp.isChecked());
        assertFalse(a.msttWx.isChecked());
        a.msttWx.performClick();
        waitFor(() -> "设置成功".equals(lastToast()));
        // A second screen reads the setting back, which shows the change was stored on the gateway
        // and not only toggled on screen.
        MessageSettingActivity again = start(MessageSettingActivity.class, new Intent());
        waitFor(() -> again.mstt_all.isShown());
        assertTrue(again.msttWx.isChecked());
    }

    @Test
    public void onlineMessageIsSubmittedAndShownInItsHistoryTab() {
        loginAs(ID);
        OnlineActivity a = start(OnlineActivity.class, new Intent());
        // The opening toast shows that the screen's setup has run before its fields are read.
        waitFor(() -> "您的留言将在3个工作日内答复".equals(lastToast()));
        assertEquals("138****0001", a.onlB.getText().toString());
        a.onlD.setText("提取咨询");
        a.onlE.setText("退休提取需要哪些材料？");
        a.findViewById(R.id.onl_submit).performClick();
        // onlA is still empty, so the submit is refused with a toast.
        waitFor(() -> "还有未输入和未选择项,请检查后再提交".equals(lastToast()));
        a.onlA.setText("建议");
        a.findViewById(R.id.onl_submit).performClick();
        waitFor(() -> "留言成功".equals(lastToast()));
        JsonObject kept = gateway.person(ID).getAsJsonArray("online").get(0).getAsJsonObject();
        // The gateway stores the full number, while the screen shows it masked.
        assertEquals("13800000001", kept.get("user_contact").getAsString());

        Intent next = shadowOf(a).getNextStartedActivity();
        // A successful submit starts the history screen with FLAG 1, which selects the pager's
        // second page.
        assertEquals(1, next.getIntExtra("FLAG", 0));
        OnlHistoryActivity h = start(OnlHistoryActivity.class, next);
        // The first fragment having a view shows that the pager has built its pages.
        waitFor(() -> h.fragments != null && h.fragments.get(0).getView() != null);
        assertEquals(1, h.viewPager.getCurrentItem());
        assertTrue(shown(h.fragments.get(1).getView()).contains("提取咨询\n退休提取需要哪些材料？\n"));
        // Page 0 has no messages and shows only the empty-state text.
        assertEquals("暂无留言\n", shown(h.fragments.get(0).getView()));
    }

    @Test
    public void versionPageShowsTheVersionAndClearCacheShowsTheNewSize() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Writing 2048 bytes into the cache directory ensures a size in KB before clearing.
        Files.write(new File(m.getCacheDir(), "cached.bin").toPath(), new byte[2048]);
        m.findViewById(R.id.main_tab_e).performClick();
        TextView size = m.findViewById(R.id.my_cache);
        assertTrue(size.getText().toString().endsWith("KB"));
        // my_d asks for confirmation first, and its positive button clears the cache so the size
        // reads 0B.
        m.findViewById(R.id.my_d).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("0B", size.getText().toString());
        assertEquals("1.0.0", ((TextView) m.findViewById(R.id.my_version)).getText().toString());

        MyVersionActivity v = start(MyVersionActivity.class, new Intent());
        assertEquals("当前版本：1.0.0", ((TextView) v.findViewById(R.id.version_a)).getText().toString());
    }
}
