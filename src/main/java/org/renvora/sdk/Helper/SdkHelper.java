/*
 * Connects the game's JavaScript to Android. The static JS_ methods are called from script to read
 * manifest metadata, the package version and a device id, to show or close ads through
 * _xfxsdk.plugin, to share, save images, send mail and open or close an in-game WebView. The
 * native methods go the other way: each builds a script string and runs it with
 * CocosJavascriptJavaBridge.evalString on the game thread. Shared state sits in static fields of
 * _xfxsdk and xfxsdk: the main activity, the ad plugin, the event channel, the WebView with its
 * layout, and the reward callbacks. Most methods read _xfxsdk.main_activity, so it must be set
 * before they are called.
 */
package org.renvora.sdk.Helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.renvora.sdk.XfxGameActivity;
import org.renvora.sdk._xfxsdk;
import org.renvora.sdk.privacy.PrivacyPolicyActivity;
import org.renvora.sdk.xfxsdk;

public class SdkHelper {


    /**
     * Log tag used by most methods here; JS_postEvent logs under its own tag.
     */
    public static String TAG = "xfxsdk";

    // 是否 toast 异常信息
    public static boolean showToask = false;

    // 邮箱包名
    private static final String[] NORMAL_PHONE = new String[]{"com.android.email", "com.android.email.activity.MessageCompose"};
    /**
     * Each array is a pair: index 0 is a mail app's package name and index 1 is the fully
     * qualified class of its compose activity.
     */
    private static final String[] MIUI_PHONE = new String[]{"com.android.email", "com.kingsoft.mail.compose.ComposeActivity"};
    private static final String[] SAMSUNG_PHONE = new String[]{"com.samsung.android.email.provider", "com.samsung.android.email.composer.activity.MessageCompose"};

    // 获取MetaData
    public static String getMetaDataWithApplication(Context context, String key) {
        // Reads a manifest meta-data string through the given context. It returns "" only when the
        // package lookup fails; a key absent from the bundle comes back as null from getString.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        String msg = "";
        try {
            packageManager = context.getPackageManager();
            // Without the GET_META_DATA flag the returned ApplicationInfo carries no metaData
            // bundle.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            msg = applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }


    // 获取MetaData
    public static String getMetaData(String key) {
        // Same lookup as getMetaDataWithApplication but through _xfxsdk.main_activity, and it logs
        // the key and value. The ad methods below use it to fall back to position ids such as
        // "_rewardPosId".
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        String msg = "";
        try {
            packageManager = _xfxsdk.main_activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(_xfxsdk.main_activity.getPackageName(), PackageManager.GET_META_DATA);
            msg = applicationInfo.metaData.getString(key);
            Log.v(TAG, key + "," + msg);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }


    // 获取提包标识
    public static String JS_getPF() {
        // Returns the manifest meta-data value stored under "pf", or "" if the package lookup
        // fails.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        String msg = "";
        try {
            packageManager = _xfxsdk.main_activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(_xfxsdk.main_activity.getPackageName(), PackageManager.GET_META_DATA);
            msg = applicationInfo.metaData.getString("pf");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    // 获取安卓Id
    public static String JS_getAndroidId() {
        // Delegates to JS_getUniqueId, so both calls return the same value.
        return JS_getUniqueId();
    }

    // 获取广告标识
    public static String JS_getAdSupport() {
        // Returns the manifest meta-data value under "adsupport", with the same fallback as
        // JS_getPF.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        String msg = "";
        try {
            packageManager = _xfxsdk.main_activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(_xfxsdk.main_activity.getPackageName(), PackageManager.GET_META_DATA);
            msg = applicationInfo.metaData.getString("adsupport");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    // 获取versionCode
    public static int JS_getVersionCode() {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = _xfxsdk.main_activity.getApplicationContext().getPackageManager().getPackageInfo(_xfxsdk.main_activity.getPackageName(), 0);
            // From API 28 the long code holds versionCodeMajor in its upper 32 bits, and the int
            // cast keeps the lower 32. For example, major 1 and code 42 give 4294967338, which
            // casts to 42.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionCode;
    }

    // 获取versionName
    public static String JS_getVersionName() {
        // Stays "" if the package lookup fails.
        String versionName = "";
        try {
            versionName = _xfxsdk.main_activity.getApplicationContext().getPackageManager().getPackageInfo(_xfxsdk.main_activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }


    // JS 调用显示激励广告
    public static void JS_showReward(String pos) {
        Log.v(TAG, "显示激励广告");
        // With no ad plugin, the reward is reported at once with an empty payload, so the reward
        // path still runs; the other show methods just return.
        if (_xfxsdk.plugin == null) {
            nativeVerifyRewardAd("");
            return;
        }
        // pos must not be null because equals is called on it; an empty pos falls back to the
        // manifest's "_rewardPosId".
        _xfxsdk.plugin.showReward(pos.equals("") ? getMetaData("_rewardPosId") : pos);
    }

    // JS 调用显示原生广告
    public static void JS_showNative(String pos) {
        Log.v(TAG, "显示原生广告");
        if (_xfxsdk.plugin == null) {
            return;
        }
        // An empty pos falls back to "_nativePosId"; without a plugin the call does nothing.
        _xfxsdk.plugin.showNative(pos.equals("") ? getMetaData("_nativePosId") : pos, false);
    }

    // JS 调用显示Banner广告
    public static void JS_showBanner(String pos) {
        Log.v(TAG, "显示Banner广告");
        if (_xfxsdk.plugin == null) {
            return;
        }
        // An empty pos falls back to "_bannerPosId".
        _xfxsdk.plugin.showBanner(pos.equals("") ? getMetaData("_bannerPosId") : pos, false);
    }

    // JS 调用关闭原生广告
    public static void JS_closeNative() {
        Log.v(TAG, "关闭原生广告");
        // Closing without a plugin is a silent no-op, as in JS_closeBanner.
        if (_xfxsdk.plugin == null) {
            return;
        }
        _xfxsdk.plugin.closeNative();
    }

    // JS 调用关闭Banner广告
    public static void JS_closeBanner() {
        Log.v(TAG, "关闭banner");
        if (_xfxsdk.plugin == null) {
            return;
        }
        _xfxsdk.plugin.closeBanner();
    }

    // JS 调用显示插屏
    public static void JS_showInterstitial(String pos) {
        Log.v(TAG, "显示插屏");
        if (_xfxsdk.plugin == null) {
            return;
        }
        // An empty pos falls back to "_interstitialPosId".
        _xfxsdk.plugin.showInterstitial(pos.equals("") ? getMetaData("_interstitialPosId") : pos);
    }

    // JS 调用显示全屏视频
    public static void JS_showAllScreenVideo(String pos) {
        Log.v(TAG, "显示全屏视频");
        if (_xfxsdk.plugin == null) {
            return;
        }
        // An empty pos falls back to "_screenVideoPosId".
        _xfxsdk.plugin.showAllScreenVideo(pos.equals("") ? getMetaData("_screenVideoPosId") : pos);
    }


    public static void JS_login(String other) {
        // The argument is only logged; xfxsdk.login always receives null.
        Log.v(TAG, "Login === plugin " + other);
        xfxsdk.login(null);
    }


    public static void JS_openPrivacy() {
        // Starts the privacy activity directly on the calling thread, without posting to the UI
        // thread.
        Intent intentWeb = new Intent(xfxsdk.getContext(), PrivacyPolicyActivity.class);
        xfxsdk.getContext().startActivity(intentWeb);
    }


    public static void JS_shareImage(String filePath) {
        File file = new File(filePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(_xfxsdk.main_activity, _xfxsdk.main_activity.getPackageName() + ".fileprovider", file);
            // Lets the receiving app read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        Intent showChooser = Intent.createChooser(shareIntent, "分享到");
        // The chooser opens only if some activity accepts an image send; otherwise the call
        // quietly does nothing.
        if (shareIntent.resolveActivity(_xfxsdk.main_activity.getPackageManager()) != null) {
            _xfxsdk.main_activity.startActivity(showChooser);
        }
    }

    // 保存图片到相册
    public static void JS_saveToAlbum(String path, String fileName) {
        Log.v(TAG, path);
        Log.v(TAG, fileName);
        // 把文件插入到系统图库
        File file = new File(path, fileName);
        String filePath = file.getAbsolutePath();
        try {
            // Copies the file into the MediaStore image collection. If the file is missing, the
            // exception is printed and the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(_xfxsdk.main_activity.getContentResolver(), filePath, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The media scanner is pointed at the original file path, not at the copy inserted above.
        intent.setData(Uri.fromFile(file));
        _xfxsdk.main_activity.sendBroadcast(intent);
    }


    // 获取设备的唯一ID
    public static String JS_getUniqueId() {
        // Reads the setting named by Settings.Secure.ANDROID_ID, logs it and returns it.
        String id = Settings.System.getString(_xfxsdk.main_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.v(TAG, id);
        return id;
    }


    public static void JS_skip(final String url) {
        Log.v(TAG, url);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URL is parsed as given and opened by whatever app handles ACTION_VIEW for it.
        intent.setData(Uri.parse(url));
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _xfxsdk.main_activity.startActivity(intent);
            }
        });
    }


    // 打开WebView
    public static void JS_openWebView(String url) {
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A WebView is built only when none exists, so calling again while one is open
                // ignores the new url.
                if (_xfxsdk.webView == null) {
                    //实例化WebView对象
                    _xfxsdk.webView = new WebView((XfxGameActivity) _xfxsdk.main_activity);
                    //设置WebView属性，能够执行Javascript脚本
                    _xfxsdk.webView.setWebViewClient(new WebViewClient());
                    _xfxsdk.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
                    _xfxsdk.webView.getSettings().setDomStorageEnabled(true);
                    _xfxsdk.webView.getSettings().setDatabaseEnabled(true);
                    _xfxsdk.webView.getSettings().setAllowFileAccess(true);
                    _xfxsdk.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    _xfxsdk.webView.getSettings().setJavaScriptEnabled(true);
                    // _xfxsdk.webViewLayout must already exist; JS_closeWebView removes the view
                    // from this same layout.
                    _xfxsdk.webViewLayout.addView(_xfxsdk.webView);
                    // Page script can reach a JsHelper instance under the global name "JsHelper".
                    _xfxsdk.webView.addJavascriptInterface(new JsHelper(), "JsHelper");
                    Log.v(TAG, "加载web : " + url);
                    _xfxsdk.webView.loadUrl(url);
                }
            }
        });
    }

    // 获取手机厂商
    public static String getDeviceBrand() {
        // Logs at error level and returns the build brand unchanged.
        Log.e("--获取手机厂商--:", Build.BRAND);
        return Build.BRAND;
    }


    // 邮件
    public static void JS_email(final String mailto) {
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "feedback");
                    // The body carries the device model, the OS release, the API level and the
                    // numeric version code from JS_getVersionCode, not the version name.
                    intent.putExtra(Intent.EXTRA_TEXT, "Your Device:" + Build.MODEL + "\nYour System:Android OS" + Build.VERSION.RELEASE + "/API-" + Build.VERSION.SDK_INT + "\nYour Current Version:" + JS_getVersionCode());
                    PackageManager packageManager = xfxsdk.getContext().getPackageManager();
                    Intent emailIntent = new Intent();
                    emailIntent.setPackage("com.google.android.gm");
                    // Probes whether package com.google.android.gm has any activity by querying an
                    // intent that only names that package.
                    List<ResolveInfo> list = packageManager.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (null != list && list.size() > 0) {
                        // When the probe finds something, the send is pinned to that package;
                        // otherwise the system picks a mail app for message/rfc822.
                        intent.setPackage("com.google.android.gm");
                    }
                    xfxsdk.getContext().startActivity(intent);
                } catch (Exception e) {

                    // Any failure, including no app to handle the send, is logged and swallowed.
                    Log.e(TAG, "feedback Fail: " + e.toString());

                }
            }
        });
    }


    // 分享文本信息
    public static void JS_share() {
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                // Shares a store link built from this app's package name, with an empty subject.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + xfxsdk.getContext().getPackageName());
                intent.setType("text/plain");
                Intent chooseIntent = Intent.createChooser(intent, "share");
                xfxsdk.getContext().startActivity(chooseIntent);
            }
        });
    }

    // 授权
    public static void JS_auth() {

        // Delegates to xfxsdk.auth with no arguments.
        xfxsdk.auth();
    }

    // 关闭WebView
    public static void JS_closeWebView() {
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check makes repeated closes harmless.
                if (_xfxsdk.webView != null) {
                    _xfxsdk.webViewLayout.removeView(_xfxsdk.webView);
                    _xfxsdk.webView.destroy();
                    // Clearing the field lets JS_openWebView build a fresh view, and sends
                    // nativeVerifyRewardAd results back to the game script instead of the page.
                    _xfxsdk.webView = null;
                }
            }
        });
    }

    // 发送事件：把参数解析为键值表
    public static void JS_postEvent(String event, String params) {
        Log.v("XFXGame_MKHelper", "JS_postEvent");
        try {
            // params must be JSON object text; a parse failure is only printed and does not stop
            // the forward below.
            JSONObject jsonObject = new JSONObject(params);
            Map<String, Object> param = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                param.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (_xfxsdk.channel != null) {
            // Forwards the original params string unchanged; with no channel the event is dropped.
            _xfxsdk.channel.postEvent(event, params);
        }
    }


    public static void postException(final String message) {
        Log.v(TAG, message);
        // The message is always logged, but shown as a centred long toast only while showToask is
        // true.
        if (showToask) {
            xfxsdk.getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(xfxsdk.getContext(), message, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }

    public static void toast(String str, int time, int color) {
        // A long toast lasts about 3.5 seconds, so it is shown again every 3000 ms. For example,
        // time 7000 shows it at 0, 3000 and 6000 ms, then the second timer cancels everything at
        // 7000.
        final Toast toast = Toast.makeText(xfxsdk.getContext(), str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        // Text toasts on newer Android versions return no view, so the colour is applied only when
        // a view exists.
        if (toast.getView() != null) {
            TextView tv = toast.getView().findViewById(android.R.id.message);
            tv.setTextColor(color);
        }
        final Timer toastTimer = new Timer();
        toastTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show(); //Toast show方法
            }
        }, 0, 3000);  //延迟0ms，每隔3000ms重复显示
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                toastTimer.cancel();
                // Cancelling both timers ends their background threads once the display period is
                // over.
                timer.cancel();
            }
        }, time);  //time 毫秒后结束
    }

    public static void nativeLoginCallback(final String data) {
        Log.v(TAG, "登录" + data);
        // The script must run on the game thread, where the Cocos script engine lives.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // JSONObject.quote turns data into a JS string literal with quotes and escapes, so
                // ab"c becomes "ab\"c" and cannot break the call syntax.
                String script = "azsdk.Ad.loginCallback(" + JSONObject.quote(data) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void nativeCreateRewardAdSuccess() {
        Log.v(TAG, "广告创建成功");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Takes no arguments; the script is just notified that the reward ad was created.
                String script = "azsdk.Ad.jniCreateRewardAdSuccess()";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void nativeLoadRewardAdSuccess() {
        Log.v(TAG, "广告加载成功");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Reports only that the reward video loaded; no data is passed.
                String script = "azsdk.Ad.jniLoadRewardVideoAdSuccess()";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void nativeRewardVideoAdError(final String status) {
        Log.v(TAG, status);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // The status is passed as a quoted JS string.
                String script = "azsdk.Ad.jniRewardVideoAdError(" + JSONObject.quote(status) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void nativeLoadRewardAdError(String status, final String message) {
        Log.v(TAG, "广告加载失败 = " + status);
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // status is only logged; only message reaches the script.
                String script = "azsdk.Ad.jniLoadRewardVideoAdError(" + JSONObject.quote(message) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void nativeCloseRewardAd() {
        Log.v(TAG, "关闭广告");
        // When a Java-side fail callback is registered, it runs on the UI thread instead of
        // notifying the script.
        if (xfxsdk.rewardFailCallback != null) {
            xfxsdk.getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the field may be cleared between posting and running.
                    if (xfxsdk.rewardFailCallback != null) {
                        xfxsdk.rewardFailCallback.run();
                    }
                }
            });
        } else {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    String script = "azsdk.Ad.jniRewardAdClose()";
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
        }
    }

    public static void nativeVerifyRewardAd(final String adJson) {
        Log.v(TAG, "奖励广告");
        // A registered Java success callback takes the reward in place of any script; adJson is
        // not passed to it.
        if (xfxsdk.rewardSuccessCallback != null) {
            xfxsdk.getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (xfxsdk.rewardSuccessCallback != null) {
                        xfxsdk.rewardSuccessCallback.run();
                    }
                }
            });
        } else {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    // An open WebView receives the reward through the page's
                    // window.jsRewardCallback; otherwise the game script's jniRewardAdVerify gets
                    // it.
                    if (_xfxsdk.webView != null) {
                        Log.v(TAG, "当前网页状态");
                        // WebView calls must run on the view's own UI thread, so the script is
                        // posted to it.
                        _xfxsdk.webView.post(new Runnable() {
                            @Override
                            public void run() {
                                String script = "javascript:window.jsRewardCallback(" + JSONObject.quote(adJson) + ")";
                                // Rechecked because JS_closeWebView may have nulled the view
                                // before the posted task ran.
                                if (_xfxsdk.webView != null) {
                                    // The script's return value is ignored.
                                    _xfxsdk.webView.evaluateJavascript(script, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Log.v(TAG, "当前原生状态");
                        String script = "azsdk.Ad.jniRewardAdVerify(" + JSONObject.quote(adJson) + ")";
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                }
            });
        }
    }

    public static void nativeShowNativeAd(final String status, final String json) {
        Log.v(TAG, "显示原生广告");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Both arguments are quoted, so the JS call receives two string arguments.
                String script = "azsdk.Ad.jniShowNativeAd(" + JSONObject.quote(status) + ", " + JSONObject.quote(json) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void nativeShowNativeBottomAd(final String status, final String json) {
        Log.v(TAG, "显示原生广告");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Same as nativeShowNativeAd but calls jniShowNativeBottomAd.
                String script = "azsdk.Ad.jniShowNativeBottomAd(" + JSONObject.quote(status) + ", " + JSONObject.quote(json) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }


    // 广告关闭事件
    public static void nativeAdClose(final String str) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Calls jniRewardAdClose with one string, whereas nativeCloseRewardAd calls it
                // with none.
                String script = "azsdk.Ad.jniRewardAdClose(" + JSONObject.quote(str) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    // 广告错误事件
    public static void nativeAdError(final String str) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // Ad errors are reported through jniRewardAdFail with the quoted message.
                String script = "azsdk.Ad.jniRewardAdFail(" + JSONObject.quote(str) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void nativeLoginSuccess(final String json) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // The login result JSON reaches the script as one quoted string, which the script
                // side must parse.
                String script = "azsdk.Ad.jniLoginSuccess(" + JSONObject.quote(json) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void nativeLoginFail(final String str) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // The failure text is quoted in the same way before it reaches jniLoginFail.
                String script = "azsdk.Ad.jniLoginFail(" + JSONObject.quote(str) + ")";
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

}
