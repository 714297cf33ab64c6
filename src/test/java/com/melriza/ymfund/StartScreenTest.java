/*
 * Renders MainActivity's first screen with native graphics at a fixed 360 by 720 dp xhdpi
 * configuration, writes it to a PNG and prints its visible texts. It then checks the home tab's
 * banner, notice, grid and labels, and that each bottom tab shows its own page. The dialog check
 * relies on the installed and offered versions being equal, so that no update prompt is left open.
 */
package com.melriza.ymfund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriza.lib_new.ToolTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command: launches MainActivity against the stand-in gateway, prints the texts of the first
 * screen and writes it to target/start-screen.png; then checks what it shows and that each tab switches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartScreenTest extends ToolTestBase {

    @Test
    public void startShowsTheHomeTabAndEachTabSwitches() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice turns visible only after the home data loads, so the screenshot and texts
        // below include it.
        waitFor(() -> a.findViewById(R.id.index_notice).isShown());
        View decor = a.getWindow().getDecorView();
        // xhdpi is 2 pixels per dp, so 360 by 720 dp comes to 720 by 1440 pixels; the decor is
        // measured and laid out at that size before drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1440);
        Bitmap shot = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The target directory must already exist relative to the working directory, or the stream
        // fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = shown(a);
        System.out.println("---- start screen ----\n" + texts + "---- written to target/start-screen.png ----");

        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing()); // same version: no update dialog
        assertTrue(((ImageView) a.findViewById(R.id.banner_image)).getDrawable() != null);
        assertTrue(texts.contains("关于调整住房公积金缴存基数的通知"));
        GridView grid = a.findViewById(R.id.index_gd);
        // The home grid has six tiles, matching gd0 to gd5 in the tab tests.
        assertEquals(6, grid.getChildCount());
        for (String t : new String[]{"公积金查询", "贷款查询", "业务指南", "通知公告", "常用下载", "在线留言", "首页", "账户查询", "业务办理", "便民服务", "我的"})
            assertTrue(t, texts.contains(t));
        assertTrue(((ImageView) grid.getChildAt(0).findViewById(R.id.home_gd_image)).getDrawable() != null);

        // The tabs are visited b to e and then a, so the last step also shows that switching back
        // to home works.
        int[] tabs = {R.id.main_tab_b, R.id.main_tab_c, R.id.main_tab_d, R.id.main_tab_e, R.id.main_tab_a};
        String[] marks = {"基本信息", "职业信息变更", "法律法规", "信息中心", "公积金查询"};
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            String now = shown(a);
            assertTrue(marks[i], now.contains(marks[i]));
            // 公积金查询 appears only on the home tab, so it must be present on the final step alone.
            assertEquals(i == 4, now.contains("公积金查询"));
        }
    }
}
