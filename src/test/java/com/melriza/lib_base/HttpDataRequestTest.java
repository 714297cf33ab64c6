/*
 * Robolectric tests of HttpDataRequest's helpers against the gateway started by AppTestBase. They
 * cover a success reply reaching the callback, error recodes and gateway refusals turning into
 * toasts, session expiry logging out, and the no-network and empty-body paths. Each test collects
 * callback payloads in replies and waits on them or on the latest toast. The list forms hand
 * failures back as JSON instead of toasting.
 */
package com.melriza.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.melriza.AppTestBase;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class HttpDataRequestTest extends AppTestBase {

    /**
     * Requests go to the server named by the gateway system property, which is how the empty-reply
     * test redirects this same URL.
     */
    static final String NOTICE = "http://api.example/miapp/app00037000.A1028/gateway";
    final AES aes = new AES();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> replies = new ArrayList<>();

    void notice(String titleId) {
        // buztype is AES-encrypted, while titleId is sent as it is.
        HttpDataRequest.RequestAll(activity, NOTICE, new String[]{"buztype", "ybmapMessage", "titleId"},
                new String[]{aes.encrypt("5501"), "", titleId}, replies::add);
    }

    @Test
    public void successReachesTheCallback() {
        notice("1001");
        waitFor(() -> !replies.isEmpty());
        assertTrue(replies.get(0).contains("关于调整住房公积金缴存基数的通知"));
    }

    @Test
    public void otherRecodeToastsMsgAndDoesNotCallBack() {
        notice("9999");
        waitFor(() -> "公告不存在".equals(lastToast()));
        assertTrue(replies.isEmpty());
    }

    @Test
    public void sessionExpiryClearsLoginAndCacheAndOpensLogin() throws Exception {
        loginAs("000000198505150011");
        // Switching to an unknown openid makes the gateway answer as if the session had expired.
        PreferenceHelper.putClearable(activity, "__openid", "000000000000000000"); // a person the gateway does not know
        File cached = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        HttpDataRequest.RequestAll(activity, "http://gateway.example/miapp/app00037000.A1004/gateway",
                new String[]{aes.encrypt("5001"), "{}"}, replies::add);
        waitFor(activity::isFinishing);
        // Expiry must wipe the stored login, delete cache files, open the login screen and close
        // this activity, all without calling back.
        assertEquals("", PreferenceHelper.getClearable(activity, "certinum", ""));
        assertFalse(cached.exists());
        assertEquals("com.melriza.lib_login.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(replies.isEmpty());
    }

    @Test
    public void gatewayRefusalToastsErrmsg() {
        // RequestData sends no __timestamp, which the gateway itself refuses with a non-zero __errcode
        HttpDataRequest.RequestData(activity, HttpDataRequest.POST, NOTICE, new String[]{"titleId"}, new String[]{"1001"}, replies::add);
        waitFor(() -> "请求时间戳无效".equals(lastToast()));
        assertTrue(replies.isEmpty());
    }

    @Test
    public void listFormsHandBackTheNetErrorJsonWithoutNetwork() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String[] keys = {"buztype", "ybmapMessage"}, values = {aes.encrypt("5501"), ""};
        // Without a network both list forms answer at once, so replies is checked without waiting,
        // and no toast is shown.
        HttpDataRequest.RequestAll_List(activity, NOTICE, keys, values, replies::add);
        HttpDataRequest.RequestYWZN(activity, NOTICE, keys, values, replies::add);
        assertEquals(2, replies.size());
        for (String r : replies) assertEquals(Error_Tip.Net_error, GsonUtil.gson().fromJson(r, Error_tip.class).getRecode());
        assertNull(lastToast());
    }

    @Test
    public void emptyReplyToastsOrHandsBackAFailure() throws Exception {
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", ex -> {
            // Status 200 with length -1, followed by an immediate close, gives a reply with no
            // body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        System.setProperty("gateway", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        notice("1001");
        // For RequestAll an empty body becomes a toast with code 7.
        waitFor(() -> "网路错误【7】".equals(lastToast()));
        HttpDataRequest.RequestAll_List(activity, NOTICE, new String[]{"buztype"}, new String[]{aes.encrypt("5501")}, replies::add);
        waitFor(() -> !replies.isEmpty());
        // RequestAll_List instead hands back JSON whose recode is Error_Tip.Fail.
        assertEquals(Error_Tip.Fail, GsonUtil.gson().fromJson(replies.get(0), Error_tip.class).getRecode());
        // AppTestBase restores the gateway property after each test.
        empty.stop(0);
    }
}
