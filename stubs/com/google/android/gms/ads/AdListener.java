/*
 * Plain stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry serves
 * here. There is no ad service behind it: no ad ever loads, so nothing is ever shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
