/*
 * Static helpers that, from any activity, show an interstitial ad or the same consent popup as the
 * splash screen. showInsertAdvert loads a shared interstitial and shows it once it loads.
 * showXToast puts a draggable floating icon on screen whose tap opens the consent popup.
 * showPrivate opens that popup directly, but only while the "isFirst" preference is still true.
 * root and protocolPop are static and shared by both, so each call replaces what the previous call
 * built.
 */
package com.dramenex.android.app.gushi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.hjq.xtoast.XToast;

import java.util.Timer;

public class AdvertModel {
    /**
     * The popup last built by showXToast or showPrivate; the toast icon and the buttons read it at
     * click time.
     */
    private static CustomPopWindow protocolPop;
    private static String TAG = "AdvertModel";
    /**
     * Consent view inflated by the most recent call; it is also the anchor passed to
     * showAtLocation.
     */
    static View root;
    private static String C_PlacementID = AdvertApi.C_PlacementId;

    /**
     * Private, so instances come only from getInstance, even though all three helpers are static.
     */
    private AdvertModel() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * loading makes that happen once.
     */
    private static class AdvertModelClassHolder {
        private final static AdvertModel instance = new AdvertModel();
    }

    public static AdvertModel getInstance() {
        return AdvertModelClassHolder.instance;
    }

    /**
     * One interstitial shared across calls, created with the activity of the first call and reused
     * after that.
     */
    private static ATInterstitial mInterstitialAd;

    private static Handler mHandler;
    private static Timer timer;

    /**
     * Each call installs a new listener that captures this call's activity, then starts a load.
     * The ad shows on that activity once it reports loaded and ready. Load and video failures are
     * only logged, so a failed load leaves the screen unchanged.
     */
    public static void showInsertAdvert(Activity context) {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, C_PlacementID);
        }
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (mInterstitialAd.isAdReady()) {
                    mInterstitialAd.show(context);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }
        });
        mInterstitialAd.load();
    }

    /**
     * Shows the icon at the top right, then builds the popup it opens. The click handler reads
     * protocolPop and root when tapped, so it sees the popup created below in this same call.
     * Accepting here only dismisses and leaves isFirst unchanged; declining finishes the activity
     * and exits the process.
     */
    public static void showXToast(Activity context) {
        XToast<?> xToast = new XToast<>(context);
        // Resources are resolved by name; the "toast_hint" layout must contain android.R.id.icon
        // for the image and the click listener.
        xToast.setContentView(context.getResources().getIdentifier("toast_hint", "layout", context.getPackageName()))
                .setDraggable()
                .setDuration(0)
                .setImageDrawable(android.R.id.icon, context.getResources().getIdentifier("ic_dialog_tip_warning", "mipmap", context.getPackageName()))
                .setGravity(Gravity.RIGHT | Gravity.TOP)
                //隐私协议
                .setOnClickListener(android.R.id.icon, new XToast.OnClickListener<ImageView>() {
                    @Override
                    public void onClick(XToast<?> toast, ImageView view) {
                        if (!protocolPop.isShowing()) {
                            protocolPop.showAtLocation(root, Gravity.CENTER, 0, 0);
                        }
                    }
                })
                .show();
        root = View.inflate(context, context.getResources().getIdentifier("inflate_protocol", "layout", context.getPackageName()), null);
        root.findViewById(context.getResources().getIdentifier("sure", "id", context.getPackageName())).setOnClickListener(v -> {
            if (protocolPop != null) {
                protocolPop.dissmiss();
            }
        });
        root.findViewById(context.getResources().getIdentifier("sure_no", "id", context.getPackageName())).setOnClickListener(v -> {
            if (protocolPop != null) {
                protocolPop.dissmiss();
            }
            context.finish();
            System.exit(0);
        });
        TextView tv_text = root.findViewById(context.getResources().getIdentifier("text", "id", context.getPackageName()));
        // Same text and spans as the splash screen: characters 18 to 21 open user.html and 23 to
        // 26 open privacy.html in AdWebViewActivity.
        SpannableString ss = new SpannableString("使用本产品之前，请务必仔细阅读并理解服务协议及隐私政策中规定的多有权利和限制。\u00a0我们一向尊重并会严格保护用户在使用本产品时的合法权益（包括用户隐私、用户数据等）不受到任何侵犯。");
        ss.setSpan(new ClickableSpan() {//设置需要点击的文字的位置以及点击事件

            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, AdWebViewActivity.class)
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
        ss.setSpan(new ClickableSpan() {//设置需要点击的文字的位置以及点击事件

            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, AdWebViewActivity.class)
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
        // Built but not shown; it appears only when the icon is tapped.
        protocolPop = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(root)
                .enableBackgroundDark(false)
                .setFocusable(false)
                .enableOutsideTouchableDissmiss(false).create();
    }

    /**
     * Does nothing once the user has accepted. Otherwise it builds and shows the consent popup.
     * Accepting writes isFirst=false and dismisses without navigating, so the calling activity
     * stays in place; declining finishes it and exits.
     */
    public static void showPrivate(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("install", Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("isFirst", true);
        if (isFirst) {
            root = View.inflate(context, context.getResources().getIdentifier("inflate_protocol", "layout", context.getPackageName()), null);
            root.findViewById(context.getResources().getIdentifier("sure", "id", context.getPackageName())).setOnClickListener(v -> {
                SharedPreferences sharedPreferences = context.getSharedPreferences("install", Context.MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("isFirst", false).apply();
                if (protocolPop != null) {
                    protocolPop.dissmiss();
                }
            });
            root.findViewById(context.getResources().getIdentifier("sure_no", "id", context.getPackageName())).setOnClickListener(v -> {
                if (protocolPop != null) {
                    protocolPop.dissmiss();
                }
                context.finish();
                System.exit(0);
            });
            TextView tv_text = root.findViewById(context.getResources().getIdentifier("text", "id", context.getPackageName()));
            // The first words differ from the other copies, but the length before the links is the
            // same, so offsets 18-22 and 23-27 still land on the two titles.
            SpannableString ss = new SpannableString("请您本产品之前，请务必仔细阅读并理解服务协议及隐私政策中规定的多有权利和限制。\u00a0我们一向尊重并会严格保护用户在使用本产品时的合法权益（包括用户隐私、用户数据等）不受到任何侵犯。");
            ss.setSpan(new ClickableSpan() {//设置需要点击的文字的位置以及点击事件

                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, AdWebViewActivity.class)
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
            ss.setSpan(new ClickableSpan() {//设置需要点击的文字的位置以及点击事件

                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, AdWebViewActivity.class)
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
            protocolPop = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(root)
                    .enableBackgroundDark(false)
                    .setFocusable(false)
                    .enableOutsideTouchableDissmiss(false).create();
            if (!protocolPop.isShowing()) {
                protocolPop.showAtLocation(root, Gravity.CENTER, 0, 0);
            }
        }
    }
}
