// Stand-in for Google Mobile Ads (not served by any registry here): told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
