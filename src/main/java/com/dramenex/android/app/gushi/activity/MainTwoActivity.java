package com.dramenex.android.app.gushi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.R;

public class MainTwoActivity extends Activity {

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The argument is a style resource id, not a layout id, so no layout of this app is
        // inflated here.
        setContentView(R.style.Base_Theme_AppCompat_Dialog);
        MyApplication.initAtsdk();
        AdvertModel.showInsertAdvert(this);
        AdvertModel.showXToast(this);
        /**
         * 跳转页面的跳转监听
         */
        findViewById(com.dramenex.android.app.gushi.R.id.bt4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainTwoActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Called here rather than in onCreate so the window exists when showPrivate runs.
        AdvertModel.showPrivate(this);
    }
}
