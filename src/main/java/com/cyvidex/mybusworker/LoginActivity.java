package com.cyvidex.mybusworker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the login form in a WebView page from the assets. The page calls back into Java through
 * the bridge registered as "login"; a matching pair is stored under "UsersInfo" for WarnActivity.
 */
public class LoginActivity extends AppCompatActivity {
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        WebView webView = findViewById(R.id.loginWebView);
        webView.loadUrl("file:///android_asset/v1/login.html");
        webView.addJavascriptInterface(new LoginJSObject(), "login");
        webView.getSettings().setJavaScriptEnabled(true);

        handler = new Handler();
    }

    private void toast(final int text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on a WebView background thread, like WarnActivity's bridge; screen work goes through handler.
     */
    private final class LoginJSObject {
        @JavascriptInterface
        public void login(final String username, final String password) {
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                toast(R.string.login_empty);
                return;
            }
            final Integer id = new UserDao().login(username, password);
            if (id == null) {
                toast(R.string.login_failed);
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getSharedPreferences("UsersInfo", MODE_PRIVATE).edit()
                            .putString("id", String.valueOf(id))
                            .putString("username", username)
                            .putString("password", password)
                            .apply();
                    startActivity(new Intent(LoginActivity.this, WarnActivity.class));
                    finish();
                }
            });
        }
    }
}
