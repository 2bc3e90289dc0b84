/*
 * Shows the Poem passed in the intent extra "poem": its title, its author line and its
 * HTML-rendered description over a randomly chosen background, with the content view hidden. The
 * four text sizes are read from the "config" preferences. The shrink and enlarge buttons move all
 * four sizes by 0.5 sp within fixed bounds, then saveTextSizes reapplies and stores them, so the
 * next poem opens at the same sizes. At the end of onCreate a Google Mobile Ads banner and an
 * AdvertModel insert advert are loaded.
 */
package com.dramenex.android.app.gushi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dramenex.android.app.gushi.R;
import com.dramenex.android.app.gushi.model.Poem;

import java.util.Random;

public class TextActivity extends Activity {
    private TextView titleView;
    private TextView authorView;
    private TextView contentView;
    private TextView descView;
    private Button backButton;
    private ImageView increaseFontButton;
    private ImageView decreaseFontButton;
    private Poem poem;
    private LinearLayout rootLayout;
    private String[] menuLabels ;
    /**
     * Current sizes in sp; each screen starts from the stored values, and saveTextSizes writes
     * back every change.
     */
    private float titleSize;
    private float authorSize;
    private float contentSize;
    private float descSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dic_text_layout);
        menuLabels = new String[]{this.getString(R.string.copy),this.getString(R.string.share)};
        // A missing extra leaves poem null, and the getTitle call further down then throws.
        this.poem=(Poem)getIntent().getSerializableExtra("poem");
        // nextInt(7) gives 0..6, so after +2 the background is one of bg2 to bg8.
        int rand=new Random().nextInt(7);
        rand+=2;
        System.out.println(rand);
        // getIdentifier looks the name up at runtime and returns 0 if no such drawable exists;
        // setBackgroundResource treats 0 as no background.
        int drawable=getResources().getIdentifier("bg"+rand, "drawable", getPackageName());
        rootLayout=this.findViewById(R.id.ll_root);
        rootLayout.setBackgroundResource(drawable);
        titleView=findViewById(R.id.tv_title);
        authorView = findViewById(R.id.tv_author);
        contentView = findViewById(R.id.tv_content);
        descView=findViewById(R.id.tv_desc);
        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        // The defaults 18, 16, 20 and 16 sp apply until saveTextSizes first writes these keys.
        this.titleSize=sharedPreferences.getFloat("title_size", 18.0f);
        this.authorSize=sharedPreferences.getFloat("author_size", 16.0f);
        this.contentSize=sharedPreferences.getFloat("content_size", 20.0f);
        this.descSize=sharedPreferences.getFloat("desc_size", 16.0f);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);

        authorView.setTextSize(TypedValue.COMPLEX_UNIT_SP,authorSize);

        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP,descSize);

        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        decreaseFontButton=this.findViewById(R.id.iv_font_small);
        increaseFontButton=this.findViewById(R.id.iv_font_big);
        backButton=this.findViewById(R.id.btn_back);
        titleView.setText(poem.getTitle());
        authorView.setText("诗人:"+poem.getAuthor());
        contentView.setVisibility(View.GONE);
        // fromHtml turns tags in desc into styled text instead of showing them literally.
        descView.setText(Html.fromHtml(poem.getDesc()));


        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextActivity.this.finish();
                // Called after finish so that closing uses the right-slide animations.
                overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }
        });
        decreaseFontButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                titleSize -= 0.5f;
                authorSize -= 0.5f;
                descSize -= 0.5f;
                contentSize -= 0.5f;
                // After the 0.5 step, each size is clamped: title to no less than 16 sp, the
                // others to no less than 14. For example, the default content size of 20 reaches
                // 14 after 12 taps and stays there; because of these floors the sizes stop moving
                // together.
                if(titleSize<=16){
                    titleSize=16f;
                }
                if(authorSize<=14){
                    authorSize=14f;
                }
                if(contentSize<=14){
                    contentSize=14f;
                }
                if(descSize<=14){
                    descSize=14f;
                }
                saveTextSizes();
            }
        });
        increaseFontButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                titleSize += 0.5f;
                authorSize += 0.5f;
                descSize += 0.5f;
                contentSize += 0.5f;
                // The upper bounds are 24 sp for title and 22 for the others; the default title of
                // 18 reaches 24 after 12 taps.
                if(titleSize>=24){
                    titleSize=24f;
                }
                if(authorSize>=22){
                    authorSize=22f;
                }
                if(contentSize>=22){
                    contentSize=22f;
                }
                if(descSize>=22){
                    descSize=22f;
                }
                saveTextSizes();
            }
        });

        // Ad setup failures are caught and printed, so the poem is still shown.
        try {

            MobileAds.initialize(TextActivity.this, this.getString(R.string.appId));
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {

            e.printStackTrace();
        }
        AdvertModel.showInsertAdvert(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Requests the right-slide transition on every pause, not only when backButton finishes
        // the screen.
        overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
    }

    /**
     * Applies the four current sizes to the views, then writes them under the same "config" keys
     * onCreate reads; commit writes synchronously before returning.
     */
    private void saveTextSizes() {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);

        authorView.setTextSize(TypedValue.COMPLEX_UNIT_SP,authorSize);

        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP,descSize);

        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentSize);
        SharedPreferences sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("title_size", titleSize);
        editor.putFloat("author_size", authorSize);
        editor.putFloat("content_size", contentSize);
        editor.putFloat("desc_size", descSize);
        editor.commit();
    }
}
