// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads, not served by the registry):
// a(Context) = initialize. There is no SDK to start, so it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void a(Context context) {
    }
}
