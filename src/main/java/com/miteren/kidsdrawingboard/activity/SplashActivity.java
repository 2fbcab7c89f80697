/*
 * Shows a splash screen for a fixed time while a background thread fills the static image lists in
 * Settings from three asset folders. onCreate calls listAssets, which starts that thread and then
 * calls showMainActivity to schedule the switch to DrawingBoardActivity. The delay is counted from
 * when the thread starts, not from when it ends.
 */
package com.miteren.kidsdrawingboard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.miteren.kidsdrawingboard.R;
import com.miteren.kidsdrawingboard.setting.Settings;
import com.miteren.kidsdrawingboard.utils.Utill;

public class SplashActivity extends Activity {

    Context mContext;
    /**
     * Delay in milliseconds before the drawing board opens.
     */
    private static int SPLASH_TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        listAssets();
    }

    public void listAssets() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // All three listings share one try, so if the sticker listing throws, the pattern
                // list keeps its previous value.
                try {
                    Settings.drawingImageList = Utill.listAssetFiles("drawingImages",mContext);
                    Settings.stickerImageList = Utill.listAssetFiles("images/stickers",mContext);
                    Settings.patternImageList = Utill.listAssetFiles("images/patterns",mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        showMainActivity();
    }
    public void showMainActivity(){
        // A Handler made without a Looper binds to the calling thread, which is the main thread
        // here because onCreate calls this, so startActivity runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent splashIntent = new Intent(SplashActivity.this, DrawingBoardActivity.class);
                startActivity(splashIntent);
                // Finishing removes the splash from the back stack, so back from the drawing board
                // does not return here.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
