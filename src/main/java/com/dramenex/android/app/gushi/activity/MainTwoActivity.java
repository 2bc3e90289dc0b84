/*
 * Sets up a screen that runs the ATSDK setup through MyApplication.initAtsdk, shows the
 * AdvertModel insert advert and toast, and opens MainActivity when bt4 is tapped. Once the window
 * is attached, it also calls AdvertModel.showPrivate.
 */
package com.dramenex.android.app.gushi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dramenex.android.app.gushi.R;

public class MainTwoActivity extends Activity {

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The screen's own layout, which holds the button bt4.
        setContentView(R.layout.activity_main_two);
        // Relies on MyApplication.onCreate having stored the application statically, which Android
        // does before any activity starts; the setup reruns each time this screen is created.
        MyApplication.initAtsdk();
        AdvertModel.showInsertAdvert(this);
        AdvertModel.showXToast(this);
        /**
         * 跳转页面的跳转监听
         */
        findViewById(R.id.bt4).setOnClickListener(new View.OnClickListener() {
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
        // This runs after onCreate, so it follows the two advert calls made there.
        AdvertModel.showPrivate(this);
    }
}
