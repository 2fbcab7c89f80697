/*
 * Base activity that wires in Mobile Ads for its subclasses. setUpAd initializes the SDK and
 * builds an interstitial, and on free builds also loads a banner and that interstitial with one
 * shared request. displayInterstitial later shows the interstitial only if it has loaded and
 * Settings allows it. A subclass must call setUpAd after setContentView and before
 * displayInterstitial.
 */
package com.miteren.kidsdrawingboard.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.miteren.kidsdrawingboard.R;
import com.miteren.kidsdrawingboard.setting.Settings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import settings.FlavorSettings;

public class BaseActivity extends Activity
{
    protected InterstitialAd interstitial;

    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}

    /**
     * The context is used to build the interstitial, while the banner is looked up in this
     * activity's own layout.
     */
    protected void setUpAd( Context context ){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        interstitial = new InterstitialAd(context);
        // Only free builds request ads. Otherwise the interstitial never loads, so
        // displayInterstitial never shows it.
        if(FlavorSettings.BUILD_TYPE==FlavorSettings.BUILD_TYPE_FREE){
        interstitial.setAdUnitId(getString(R.string.ad_intrential_id));
        // Create ad request.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        }
        else
        {
            Log.e("add", "pro no ad, "+FlavorSettings.BUILD_TYPE);
        }
        // Set the ad listener.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }
        });
    }

    public void displayInterstitial() {
        // Both checks must pass: a loaded ad that Settings does not allow is kept for a later
        // call.
        if (interstitial.isLoaded() && Settings.canShowIntrentialAd()) {
            interstitial.show();
        }
    }
}
