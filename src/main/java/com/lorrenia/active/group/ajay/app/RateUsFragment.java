/*
 * Shows a rate screen whose one button opens this app's store listing, and fills the screen with
 * ads as soon as its view is built. onCreateView inflates the layout and passes it to initView,
 * which binds the button and both containers and then calls init. init starts a top banner, then a
 * native banner that reaches the bottom container only once it loads, then coverAds, which
 * requests a full-screen interstitial and shows it from its load callback. Every ad and the store
 * link read the context field, so it must be set before initView runs.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The fragment is its own click listener; onClick picks the action by view id.
 */
public class RateUsFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private AppCompatActivity appCompatActivity;
    private Button ratingBtn;
    private InterstitialAd interstitialAd;
    private LinearLayout top_banner_container, bottom_banner_container;
    private AdView adViewTop;
    private NativeBannerAd nativeBannerAd;

    /**
     * context supplies the ad contexts and the package name for the store link; onCreateView takes
     * it from the host, as the no-argument constructor leaves it unset.
     */
    public RateUsFragment(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
    }

    public RateUsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Overwrites whatever the constructor passed with the host's context, so the ad and intent
        // code below also gets a context when the fragment was built through the no-argument
        // constructor.
        context = getContext();
        // Passing false leaves attaching to the fragment manager; container only supplies layout
        // parameters.
        final View view = inflater.inflate(R.layout.rate_us_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ratingBtn = view.findViewById(R.id.ratingBtn);
        ratingBtn.setOnClickListener(this);

        top_banner_container = view.findViewById(R.id.top_banner_container);
        bottom_banner_container = view.findViewById(R.id.bottom_banner_container);
        init();
    }

    private void init() {
        adViewTop = new AdView(context, "0", AdSize.BANNER_HEIGHT_50);
        top_banner_container.addView(adViewTop);
        adViewTop.loadAd();
        // The native banner draws nothing on its own; its view is built in onAdLoaded.
        nativeBannerAd = new NativeBannerAd(context, "YOUR_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rendering waits for the load callback because there is no ad content before it;
                // onError adds nothing, so on failure the bottom container stays empty.
                View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                bottom_banner_container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
        // Runs on every view creation, so each opening of the screen requests a new interstitial.
        coverAds();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ratingBtn: {
                // The market scheme with this app's own package name opens the listing for this
                // app, whatever package it was built under.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                break;
            }
        }
    }

    private void coverAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A fresh instance replaces any earlier one held in the field.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown the moment it loads, not tied to any user action.
                displayInterstitial();
            }
        });
    }

    public void displayInterstitial() {
        // The guard makes a call made before loading completes do nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
