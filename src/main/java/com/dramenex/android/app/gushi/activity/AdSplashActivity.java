/*
 * Shows a splash ad on launch and then opens MainActivity, but on first install it shows a consent
 * popup instead of an ad. The "isFirst" flag in the private "install" preferences, which defaults
 * to true, picks the path: onCreate requests the ad only when it is false, and onAttachedToWindow
 * shows the popup only when it is true. The ad SDK calls back into this activity as its listener.
 * onAdLoaded shows the ad, onAdDismiss leads to jumpToMainActivity, and onNoAdError waits three
 * seconds before navigating.
 */
package com.dramenex.android.app.gushi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.util.HashMap;
import java.util.Map;

public class AdSplashActivity extends Activity implements ATSplashAdListener {

    private String TAG = "SplashActivity";
    /**
     * Splash placement id from AdvertApi, used both to build the ad and for
     * checkSplashDefaultConfigList.
     */
    private String placementId = AdvertApi.Sp_PlacementId;

    FrameLayout container;
    ATSplashAd splashAd;
    /**
     * Starts false, is cleared in onPause and set in onResume; jumpToMainActivity reads it to hold
     * back navigation that arrives while the activity is not in the foreground.
     */
    boolean canJump;
    /**
     * Set by the first call that gets past the canJump check, so this path starts MainActivity at
     * most once.
     */
    boolean hasHandleJump = false;
    private CustomPopWindow protocolPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and view ids are looked up by name at run time, so "activity_csplash" and
        // "splash_ad_container" must exist in the package's resources.
        setContentView(getResources().getIdentifier("activity_csplash", "layout", getPackageName()));
        container = this.findViewById(getResources().getIdentifier("splash_ad_container", "id", getPackageName()));
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        SharedPreferences preferences = getSharedPreferences("install", Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("isFirst", true);
        // Returning users get the ad; first-time users see only the empty container until
        // showProtocol runs.
        if (!isFirst) {
            //开屏容器
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // Landscape gives the ad 90% of the screen width and the full height.
                layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                // Portrait and any other orientation give the full width and 85% of the height; a
                // 1080x2400 screen yields 1080x2040 pixels.
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
            }
            // The computed size goes to the SDK as local extras under key_width and key_height, so
            // the ad is requested at the container's size.
            Map<String, Object> mLocalMap = new HashMap<>();
            mLocalMap.put("key_width", layoutParams.width);
            mLocalMap.put("key_height", layoutParams.height);
            //开屏初始化
            splashAd = new ATSplashAd(this, placementId, null, this, 5000);
            splashAd.setLocalExtra(mLocalMap);

            // A cached ad shows at once; otherwise loadAd starts a request and onAdLoaded shows
            // the result.
            if (splashAd.isAdReady()) {
                Log.i(TAG, "SplashAd is ready to show.");
                splashAd.show(this, container);
            } else {
                Log.i(TAG, "SplashAd isn't ready to show, start to request.");
                splashAd.loadAd();
            }
            ATSplashAd.checkSplashDefaultConfigList(this, placementId, null);
        }
    }

    /**
     * Builds the consent popup over container. Accepting stores isFirst=false, so later launches
     * take the ad path in onCreate, and then opens MainActivity. Declining finishes the activity
     * and ends the process with System.exit(0).
     */
    private void showProtocol() {
        View root = View.inflate(this, getResources().getIdentifier("inflate_protocol", "layout", getPackageName()), null);
        root.findViewById(getResources().getIdentifier("sure", "id", getPackageName())).setOnClickListener(v -> {
            SharedPreferences preferences = getSharedPreferences("install", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("isFirst", false).apply();
            if (protocolPop != null) {
                protocolPop.dissmiss();
            }
            startActivity(new Intent(AdSplashActivity.this, MainActivity.class));
            finish();
        });
        root.findViewById(getResources().getIdentifier("sure_no", "id", getPackageName())).setOnClickListener(v -> {
            if (protocolPop != null) {
                protocolPop.dissmiss();
            }
            finish();
            System.exit(0);
        });
        TextView tv_text = root.findViewById(getResources().getIdentifier("text", "id", getPackageName()));
        SpannableString ss = new SpannableString("使用本产品之前，请务必仔细阅读并理解服务协议及隐私政策中规定的多有权利和限制。\u00a0我们一向尊重并会严格保护用户在使用本产品时的合法权益（包括用户隐私、用户数据等）不受到任何侵犯。");
        // Offsets 18 to 22, end exclusive, cover the four characters 服务协议; rewording the text
        // means recomputing both spans.
        ss.setSpan(new ClickableSpan() {//设置需要点击的文字的位置以及点击事件

            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdSplashActivity.this, AdWebViewActivity.class)
                        .putExtra("url", "file:///android_asset/user.html")
                        .putExtra("title", "服务协议")
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007EEF"));
                ds.setUnderlineText(false);//去掉文字下划线
            }
        }, 18, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 23 to 27 cover 隐私政策; index 22 is the single character between the two links.
        ss.setSpan(new ClickableSpan() {//设置需要点击的文字的位置以及点击事件

            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdSplashActivity.this, AdWebViewActivity.class)
                        .putExtra("url", "file:///android_asset/privacy.html")
                        .putExtra("title", "隐私政策")
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007EEF"));
                ds.setUnderlineText(false);//去掉文字下划线
            }
        }, 23, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_text.setText(ss);
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        // Outside taps do not dismiss the popup, so the user must press one of its two buttons.
        protocolPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(root)
                .enableBackgroundDark(false)
                .enableOutsideTouchableDissmiss(false).create();
        protocolPop.showAtLocation(container, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SharedPreferences preferences = getSharedPreferences("install", Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("isFirst", true);
        if (isFirst)
            showProtocol();
    }

    @Override
    public void onAdLoaded() {
        //开屏加载回调
        splashAd.show(this, container);
    }

    /**
     * With no ad, a background thread waits 3000 ms and then opens MainActivity. It skips this if
     * the user is still on first install or the activity is already finishing.
     */
    @Override
    public void onNoAdError(AdError adError) {
        //开屏无广告返回回调
        Log.e(TAG, "onNoAdError:" + adError.getFullErrorInfo());
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //等待3秒后跳转主界面
                SharedPreferences preferences = getSharedPreferences("install", Context.MODE_PRIVATE);
                boolean isFirst = preferences.getBoolean("isFirst", true);
                if (!isFirst) {
                    if (!isFinishing()) {
                        startActivity(new Intent(AdSplashActivity.this, MainActivity.class));
                        finish();
                    }
                }
            }
        }.start();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        //开屏展示回调
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        //开屏点击回调
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd iatSplashEyeAd) {
        //开屏消失回调
        jumpToMainActivity();
    }

    //sdk关闭后跳转到对应的activity
    public void jumpToMainActivity() {
        // The first call made while canJump is false only sets it and returns. For example, the
        // user taps the ad and onPause clears canJump. The ad is then dismissed in the background,
        // so this call sets canJump and returns. Later onResume finds canJump true and calls
        // again, and this time it navigates.
        if (!canJump) {
            canJump = true;
            return;
        }
        // Stops a second navigation if onAdDismiss and onResume both get this far.
        if (!hasHandleJump) {
            hasHandleJump = true;
            SharedPreferences preferences = getSharedPreferences("install", Context.MODE_PRIVATE);
            boolean isFirst = preferences.getBoolean("isFirst", true);
            // On first install, navigation is left to the popup's accept button.
            if (!isFirst) {
                if (!isFinishing()) {
                    startActivity(new Intent(AdSplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开屏展示界面的onResume和onPause会在应用切到后台和回到前台的时候调用到，可以在这里实现倒计时结束跳转
        if (canJump) {
            jumpToMainActivity();
        }
        canJump = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs; the key is passed on, so the back key keeps its default behaviour.
        Log.i(TAG, "onKeyDown isn't ready to show, start to request.");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (protocolPop != null) {
            protocolPop.dissmiss();
        }
        if (splashAd != null) {
            //用户离开当前页面时，销毁
            splashAd.onDestory();
        }
    }
}
