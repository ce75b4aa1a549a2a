/*
 * Drives LoginActivity's bridge directly against the real database with one seeded user, id 9101
 * with password secret. Each test checks what a login attempt leaves behind: the stored UsersInfo
 * keys, the toast, the next activity and whether the screen finishes.
 */
package com.cyvidex.mybusworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // Deleting first keeps a row left by an interrupted run from colliding with the insert's
        // fixed id.
        cleanUp();
        Helpers.sql("INSERT INTO user (id, username, password) VALUES (?, ?, ?)", 9101, "login-tom", "secret");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void cleanUp() throws Exception {
        Helpers.sql("DELETE FROM user WHERE id = ?", 9101);
    }

    /**
     * Calls the bridge on the test thread, as the page's script would. It then idles the main
     * looper so the handler posts for toasts, storage and the next activity have run before the
     * preferences are read.
     */
    private SharedPreferences login(String username, String password) throws Exception {
        WebView webView = activity.findViewById(R.id.loginWebView);
        assertEquals("file:///android_asset/v1/login.html", shadowOf(webView).getLastLoadedUrl());
        Helpers.call(shadowOf(webView).getJavascriptInterface("login"), "login", username, password);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSharedPreferences("UsersInfo", Context.MODE_PRIVATE);
    }

    @Test
    public void rightPairStoresLoginAndOpensWarnings() throws Exception {
        SharedPreferences sp = login("login-tom", "secret");
        // The Integer id is stored as its decimal string.
        assertEquals("9101", sp.getString("id", null));
        assertEquals("login-tom", sp.getString("username", null));
        assertEquals("secret", sp.getString("password", null));
        assertEquals(WarnActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordStoresNothing() throws Exception {
        // A wrong pair gets null from UserDao.login, so nothing is written and the screen stays
        // open.
        assertTrue(login("login-tom", "wrong").getAll().isEmpty());
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldStoresNothing() throws Exception {
        // An empty password is turned away before UserDao is queried, with its own message.
        assertTrue(login("login-tom", "").getAll().isEmpty());
        assertEquals(activity.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
