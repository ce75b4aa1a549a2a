/*
 * Shows a list of alarm records in a WebView that loads a bundled HTML page. onCreate loads the
 * page, registers a JavaScript bridge under the name "warn", and once the page finishes loading
 * checks the stored login fields, opening LoginActivity if any of them is missing. When page
 * script calls warn.listWarn(), the bridge reads the stored user id and the optional equipment id
 * from the launching intent, queries UserDao, and converts each Warn to a JSON object. It then
 * posts to the main-thread Handler, which injects jQuery and calls showWarnList with the list.
 */
package com.cyvidex.mybusworker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvidex.mybusworker.domain.Warn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarnActivity extends AppCompatActivity {
    private WebView webView;
    private UserDao userDao;

    /**
     * Created on the main thread in onCreate, so Runnables posted from the bridge run on the UI
     * thread, where WebView calls have to be made; bridge methods themselves run on a WebView
     * background thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn);

        webView = findViewById(R.id.warnWebView);
        webView.loadUrl("file:///android_asset/v1/warn.html");
        webView.addJavascriptInterface(new WarnJSObject(),"warn");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Remote debugging of the page is turned on only when the app is built with the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebChromeClient(new WebChromeClient(){

        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The user counts as logged in only if the id, username and password are all
                // stored; if any one is null, LoginActivity is started on top, and this activity
                // is not finished.
                SharedPreferences sp = getSharedPreferences("UsersInfo", MODE_PRIVATE);
                String hasLoginId = sp.getString("id",null);
                String hasLoginUsername = sp.getString("username",null);
                String hasLoginPassword = sp.getString("password",null);

                Log.i("hasLogin user:", hasLoginId+","+hasLoginUsername);

                if (hasLoginId == null || hasLoginUsername == null || hasLoginPassword == null){
                    Intent intent = new Intent(WarnActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        handler = new Handler();
    }

    private final class WarnJSObject{
        @JavascriptInterface
        public void listWarn() throws JSONException {
            Log.d("WarnActivity","list");
            UserDao userDao = new UserDao();

            SharedPreferences sp = getSharedPreferences("UsersInfo", MODE_PRIVATE);
            // With no stored id this defaults to "0", so the query runs for user 0; a stored id
            // that is not numeric makes Integer.valueOf throw NumberFormatException.
            String hasLoginId = sp.getString("id","0");

            Intent intent = getIntent();
            String equipmentId = intent.getStringExtra("equipmentId");
            String info = TextUtils.isEmpty(equipmentId) ? "not find equipment id" : equipmentId;
            Log.d("warn,equipmentId:", info);
            // A missing or empty equipmentId extra is passed as 0, while an extra such as "12" is
            // passed as 12.
            List<Warn> warns = userDao.listWarn(Integer.valueOf(hasLoginId),  TextUtils.isEmpty(equipmentId) ? 0 : Integer.valueOf(equipmentId));
            JSONArray jsonArray = new JSONArray();
            for (Warn e : warns){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name",e.getName());
                jsonObject.put("reason",e.getAlarmReason());
                jsonObject.put("createTime",e.getCreateTime());
                jsonObject.put("situation",e.getSituation());
                // A null flag maps to the first label, 0 maps to the second, and any other value
                // maps to the third.
                jsonObject.put("flag",e.getSituationFlag() == null ? "未知" : e.getSituationFlag() == 0 ? "未处理" : "已处理");
                jsonObject.put("code",e.getCode());
                jsonObject.put("ename",e.getEname());
                jsonObject.put("lng",e.getLng());
                jsonObject.put("lat",e.getLat());
                jsonObject.put("equipCreate",e.getEquipCreate());

                jsonArray.put(jsonObject);
            }
            String json = jsonArray.toString();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If reading the asset fails, jsStr stays empty and only the empty script is
                    // loaded before showWarnList.
                    String jsStr = "";
                    try {
                        InputStream inputStream = getAssets().open("js/jquery-1.11.0.min.js");
                        int len = 0;
                        byte[] buffer = new byte[1024];
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        while ((len = inputStream.read(buffer)) > 0){
                            baos.write(buffer,0, len);
                        }
                        // Decodes the collected bytes with the platform default charset.
                        jsStr = baos.toString();
                        inputStream.close();
                        baos.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    // jQuery is injected first so that it is defined before showWarnList runs in
                    // the next loadUrl.
                    webView.loadUrl("javascript:"+jsStr);
                    // JSONObject.quote turns the JSON text into an escaped JavaScript string
                    // literal, so showWarnList receives a string, not an array. For example, an
                    // empty list arrives as the string "[]".
                    webView.loadUrl("javascript:showWarnList("+JSONObject.quote(json)+")");
                }
            });
        }
    }
}
