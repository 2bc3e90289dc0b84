package com.dramenex.android.app.gushi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dramenex.android.app.gushi.R;

public class WelActivity extends Activity {
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dic_wel_layout);
        try {
            handler = new Handler();
            // After 2.5 s opens MainActivity and finishes this screen so back does not return to
            // the splash; leaving the screen before then cancels it in onDestroy.
            handler.postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent(WelActivity.this,MainActivity.class));
                    WelActivity.this.finish();
                    // Must follow startActivity/finish to override the transition of that switch.
                    overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
                }

            }, 2500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
