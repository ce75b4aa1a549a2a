/*
 * Walks the app's start-up path by hand under Robolectric. It launches WarnActivity from the
 * package's launch intent and, only if that opens LoginActivity, calls the login bridge with the
 * username and password system properties. When login starts another activity, that one is opened
 * too, its warn bridge's listWarn is called, and the last URL its WebView was told to load is
 * printed. Each step prints what it reached and stops quietly when nothing was started.
 */
package com.cyvidex.mybusworker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host here, Robolectric, and does the pages' part, which its WebView does not run:
 * mvn -q test -Dtest=Launch -Dusername=NAME -Dpassword=PASSWORD
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Starts the activity from the intent and finishes its page load, as the WebView would. */
    private static WebView open(Class<? extends Activity> type, Intent intent, int webViewId) {
        WebView webView = Robolectric.buildActivity(type, intent).setup().get().findViewById(webViewId);
        String url = shadowOf(webView).getLastLoadedUrl();
        System.out.println("page: " + url);
        // Robolectric's WebView loads nothing, so the client's page-finished hook is called here
        // whenever the activity has set one.
        if (shadowOf(webView).getWebViewClient() != null) {
            shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        }
        return webView;
    }

    private static Intent started(WebView webView) {
        Intent next = shadowOf((Activity) webView.getContext()).getNextStartedActivity();
        System.out.println("started: " + (next == null ? "none" : next.getComponent().getClassName()));
        return next;
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent next = started(open(WarnActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), R.id.warnWebView));
        // Anything other than LoginActivity, including no start at all, ends the run.
        if (next == null || !next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            return;
        }
        WebView login = open(LoginActivity.class, next, R.id.loginWebView);
        Helpers.call(shadowOf(login).getJavascriptInterface("login"),
                "login", System.getProperty("username", ""), System.getProperty("password", ""));
        // The bridge posts its toasts, stored login and next activity to the main looper, so none
        // of them happens until the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        next = started(login);
        if (next == null) {
            return;
        }
        WebView warn = open(WarnActivity.class, next, R.id.warnWebView);
        Helpers.call(shadowOf(warn).getJavascriptInterface("warn"), "listWarn");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(shadowOf(warn).getLastLoadedUrl());
    }
}
