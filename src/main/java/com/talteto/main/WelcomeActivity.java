/*
 * Shows a welcome screen, checks whether a stored splash ad has a picture, and after two seconds
 * opens MainActivity with the ad flag and any URI from an external view intent, then finishes
 * itself.
 */
package com.talteto.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talteto.common.bean.IntentItem;
import com.talteto.common.util.SPUtils;
import com.talteto.common.util.appstatus.AppStatusManager;

public class WelcomeActivity extends AppCompatActivity {
    private boolean isShowAd = false;
    private LinearLayout ly_all;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flag and theme are set before super.onCreate so the theme applies before the
        // content view is inflated.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTheme(R.style.NullTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ly_all = findViewById(R.id.ly_all);
        IntentItem intentItem=SPUtils.getSplashAD(WelcomeActivity.this);
        // The ad flag is set only when a saved splash item exists with a non-empty picture; the
        // delayed task reads it later.
        if(intentItem!=null &&!TextUtils.isEmpty(intentItem.getPic())){
            isShowAd = true;
        }
        intentTo();
    }
    private void intentTo(){
        Intent intent = getIntent();
        // Only an ACTION_VIEW intent carrying data counts as an external launch; any other start
        // takes the else branch and passes a null URI.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            //页面被别的app呼出
            final Uri uri = intent.getData();
            if(null==uri){
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppStatusManager.getInstance().setAppStatus(1);
                    MainActivity.startActivity(WelcomeActivity.this,uri,isShowAd);
                    // Finishing after the start removes the welcome screen from the back stack.
                    WelcomeActivity.this.finish();
                }
            }, 2000);

        }
        else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppStatusManager.getInstance().setAppStatus(1);
                    MainActivity.startActivity(WelcomeActivity.this,null,isShowAd);
                    WelcomeActivity.this.finish();
                }
            }, 2000);
        }
    }
}
