/*
 * Tests the update check that MainActivity runs on start, setting the installed version name and
 * the gateway's version_number for each test. When the gateway offers a newer version, an
 * AlertDialog asks first. Its positive button starts a download shown in a progress dialog. The
 * run ends either with an install intent or with the progress dialog closing after a failed
 * download.
 */
package com.melriza.lib_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.melriza.AppTestBase;
import com.melriza.lib_base.baseview.NumberProgressBar;
import com.melriza.ymfund.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The version check on start: a newer version in the stand-in brings the dialog, the download and the install. */
public class UpdateTest extends AppTestBase {

    @Test
    public void newerVersionDownloadsWithProgressAndFiresTheInstall() {
        // versions are compared part by part as numbers: 1.0.10 is newer than 1.0.9
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.melriza.ymfund").versionName = "1.0.9";
        // Both versions are set before the activity is built, because the check runs during setup.
        gateway.data().getAsJsonObject("version").addProperty("version_number", "1.0.10");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait is for a showing AlertDialog, not for any dialog, so it passes only once the
        // prompt is up.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现最新版本1.0.10", ((TextView) ask.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        NumberProgressBar bar = progress.findViewById(R.id.main_progross);
        Intent[] install = new Intent[1];
        waitFor(() -> {
            // Every queued started intent is drained and the last ACTION_VIEW one is kept, because
            // other starts may be queued ahead of the install.
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        // The bar's progress field is read by reflection, and 100 shows the bar reached its end
        // before the install started.
        assertEquals(100, (int) ReflectionHelpers.getField(bar, "progress"));
        assertFalse(progress.isShowing());
        Uri uri = install[0].getData();
        // The APK is handed over as a FileProvider content URI with read permission granted, not
        // as a file path.
        assertEquals("com.melriza.ym_lib_update.fileprovider", uri.getAuthority());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI's last segment names the file under app/ in the external cache, and the served
        // file is 8 × 1024 = 8192 bytes.
        File apk = new File(a.getExternalCacheDir(), "app/" + uri.getLastPathSegment());
        assertEquals(8 * 1024, apk.length());
    }

    @Test
    public void failedDownloadClosesTheProgressDialog() {
        // 1.0.1 is newer than the installed version, so the prompt appears.
        gateway.data().getAsJsonObject("version").addProperty("version_number", "1.0.1");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("gateway", "http://127.0.0.1:1/"); // the download finds no server
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog has to close after the failed download instead of staying open.
        waitFor(() -> !progress.isShowing());
    }
}
