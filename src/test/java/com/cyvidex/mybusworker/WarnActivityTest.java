/*
 * Seeds two users, three pieces of equipment and four warns in the real database, then checks
 * WarnActivity through its WebView bridge. The tests cover the page it loads, the redirect to
 * login when no UsersInfo id is stored, and the JSON list that listWarn hands to the page's
 * showWarnList function. Only user 9001's rows may appear, in warn id order, and the equipmentId
 * extra can narrow them to one piece of equipment.
 */
package com.cyvidex.mybusworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WarnActivityTest {
    private static final String CALL = "javascript:showWarnList(";

    @Before
    public void rows() throws Exception {
        cleanUp();
        Helpers.sql("INSERT INTO user (id, username, password) VALUES (?, ?, ?), (?, ?, ?)",
                9001, "warn-tom", "pw", 9002, "warn-ann", "pw");
        // Equipment 9011 and 9012 belong to user 9001 and 9013 to user 9002, so listing for 9001
        // must never show 9013's warn.
        Helpers.sql("INSERT INTO equipment (id, code, name, lng, lat, create_time, user_id) VALUES"
                        + " (?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?)",
                9011, "E1", "一号车", 113.25, 23.5, "2026-01-02 03:04:05", 9001,
                9012, "E2", "二号车", 114.0, 22.75, "2026-02-03 04:05:06", 9001,
                9013, "E3", "别人的车", 1.0, 2.0, "2026-03-04 05:06:07", 9002);
        // Warns 9021 and 9023 are on 9011, 9022 is on 9012 and 9024 is on the other user's 9013.
        // The flags null, 0 and 1 cover each label the page should receive.
        Helpers.sql("INSERT INTO warn (id, name, alarm_reason, create_time, situation, situation_flag, equipment_id) VALUES"
                        + " (?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?, ?)",
                9021, "超速", "速度过快", "2026-05-01 08:00:00", "待查", null, 9011,
                9022, "低电", "电压低", "2026-05-02 09:00:00", "未派人", 0, 9012,
                9023, "离线", "无信号", "2026-05-03 10:00:00", "已修复", 1, 9011,
                9024, "别人的", "x", "2026-05-04 11:00:00", "x", 1, 9013);
    }

    @After
    public void cleanUp() throws Exception {
        // Warns go first, then equipment, then users, so each row is removed before the rows it
        // refers to.
        Helpers.sql("DELETE FROM warn WHERE id BETWEEN 9021 AND 9024");
        Helpers.sql("DELETE FROM equipment WHERE id BETWEEN 9011 AND 9013");
        Helpers.sql("DELETE FROM user WHERE id BETWEEN 9001 AND 9002");
    }

    private static void logIn(String id) {
        // Writes the same three keys that LoginActivity stores; commit rather than apply makes the
        // values visible before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("UsersInfo", Context.MODE_PRIVATE).edit()
                .putString("id", id).putString("username", "warn-tom").putString("password", "pw").commit();
    }

    private static WarnActivity launch(Intent intent) {
        return Robolectric.buildActivity(WarnActivity.class, intent).setup().get();
    }

    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launcher intent, used as the starting intent; individual tests add extras
        // to it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The JSON text that the bridge handed to showWarnList. */
    private static String listed(Intent intent) throws Exception {
        WebView webView = launch(intent).findViewById(R.id.warnWebView);
        Helpers.call(shadowOf(webView).getJavascriptInterface("warn"), "listWarn");
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(CALL) && url.endsWith(")"));
        // The URL must be javascript:showWarnList(...) with a JSON string literal as its argument;
        // nextValue unquotes it, so showWarnList("[]") gives back the text [].
        return (String) new JSONTokener(url.substring(CALL.length(), url.length() - 1)).nextValue();
    }

    private static String json(String singleQuoted) {
        // Lets the expected values be written with single quotes; this works because no expected
        // value contains an apostrophe.
        return singleQuoted.replace('\'', '"');
    }

    /**
     * A null situation_flag is expected as the flag '未知', and the reason key carries alarm_reason.
     */
    private static final String TOM_1 = "{'name':'超速','reason':'速度过快','createTime':'2026-05-01 08:00:00',"
            + "'situation':'待查','flag':'未知','code':'E1','ename':'一号车','lng':113.25,'lat':23.5,"
            + "'equipCreate':'2026-01-02 03:04:05'}";
    /**
     * Flag 0 gives '未处理', and lng 114.0 is expected as the JSON number 114.
     */
    private static final String TOM_2 = "{'name':'低电','reason':'电压低','createTime':'2026-05-02 09:00:00',"
            + "'situation':'未派人','flag':'未处理','code':'E2','ename':'二号车','lng':114,'lat':22.75,"
            + "'equipCreate':'2026-02-03 04:05:06'}";
    /**
     * Flag 1 gives '已处理'; warn 9023 sorts after 9022 even though it shares equipment 9011 with
     * TOM_1.
     */
    private static final String TOM_3 = "{'name':'离线','reason':'无信号','createTime':'2026-05-03 10:00:00',"
            + "'situation':'已修复','flag':'已处理','code':'E1','ename':'一号车','lng':113.25,'lat':23.5,"
            + "'equipCreate':'2026-01-02 03:04:05'}";

    /** Keeps the remote debugging switch, which Robolectric's WebView drops. */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        /**
         * Static so the shadow method can record the last value passed in; it starts false, which
         * is also the value it keeps when the method is never called.
         */
        static boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = DebuggingWebView.class)
    public void launcherOpensWarnPageWithBridge() {
        WarnActivity activity = launch(launcher());
        WebView webView = activity.findViewById(R.id.warnWebView);
        assertEquals("file:///android_asset/v1/warn.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getJavascriptInterface("warn") != null);
        // The app's manifest is not debuggable, so its pages are closed to remote debugging.
        assertFalse(DebuggingWebView.debugging);
    }

    @Test
    public void pageLoadOpensLoginOnlyWithoutStoredLogin() {
        WarnActivity activity = launch(launcher());
        WebView webView = activity.findViewById(R.id.warnWebView);
        // Called by hand because Robolectric's WebView never finishes loading a page by itself.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/v1/warn.html");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn("9001");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/v1/warn.html");
        // With an id stored, the same page-finished call starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void listsAllOfTheUsersWarns() throws Exception {
        logIn("9001");
        assertEquals(json("[" + TOM_1 + "," + TOM_2 + "," + TOM_3 + "]"), listed(launcher()));
    }

    @Test
    public void listsOneEquipmentsWarns() throws Exception {
        logIn("9001");
        // The id travels as a String extra; only the warns on 9011, 9021 and 9023, are expected.
        assertEquals(json("[" + TOM_1 + "," + TOM_3 + "]"), listed(launcher().putExtra("equipmentId", "9011")));
    }

    @Test
    public void listsNothingWithoutLogin() throws Exception {
        // With no stored id the bridge still answers, with an empty array.
        assertEquals("[]", listed(launcher()));
    }
}
