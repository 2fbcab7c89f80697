// Stand-in for Google Mobile Ads (not served by any registry here): carries no adapter states.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
