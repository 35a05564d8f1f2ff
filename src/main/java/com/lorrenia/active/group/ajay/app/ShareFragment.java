/*
 * Offers two ways to share a fixed invitation text with a store link: one sent only to a single
 * messaging app's package, one through the system chooser. onCreateView inflates the layout and
 * calls initView, which binds both buttons and containers, creates the waiting dialog and calls
 * init. init shows that dialog, loads a banner into each container and dismisses the dialog one
 * second later. Only the chooser path also calls coverAds, which loads an interstitial and shows
 * it as soon as it arrives. mContext is reset from the host in onCreateView and is used by the
 * ads, the dialog and the single-app share.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ShareFragment extends Fragment implements View.OnClickListener {
    private LinearLayout shareWithWhatsAppBtn, shareWithOtherBtn;
    private Watting mWatting;
    private AppCompatActivity appCompatActivity;
    private InterstitialAd interstitialAd;
    private Context mContext;
    private LinearLayout top_banner_container, bottom_banner_container;
    private AdView adViewTop, adViewBottom;

    public ShareFragment(Context mContext, AppCompatActivity appCompatActivity) {
        this.mContext = mContext;
        this.appCompatActivity = appCompatActivity;
    }

    public ShareFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken from the host so that a fragment made through the no-argument constructor still
        // has a context for the dialog, ads and intents.
        mContext = getContext();
        final View view = inflater.inflate(R.layout.share_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        shareWithWhatsAppBtn = view.findViewById(R.id.shareWithWhatsAppBtn);
        shareWithWhatsAppBtn.setOnClickListener(this);

        shareWithOtherBtn = view.findViewById(R.id.shareWithOtherBtn);
        shareWithOtherBtn.setOnClickListener(this);

        top_banner_container = view.findViewById(R.id.top_banner_container);
        bottom_banner_container = view.findViewById(R.id.bottom_banner_container);
        // Must be built after mContext is set and before init, which shows it straight away.
        mWatting = new Watting(mContext);
        init();
    }

    private void init() {
        mWatting.show();
        adViewTop = new AdView(mContext, "0", AdSize.BANNER_HEIGHT_50);
        adViewBottom = new AdView(mContext, "0", AdSize.BANNER_HEIGHT_50);
        top_banner_container.addView(adViewTop);
        bottom_banner_container.addView(adViewBottom);
        adViewTop.loadAd();
        adViewBottom.loadAd();

        // The dialog closes after a fixed 1000 ms whether or not the banners have loaded; the
        // Handler posts to the looper of the thread running onCreateView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mWatting.dismiss();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.shareWithOtherBtn: {
                shareApp();
                break;
            }

            case R.id.shareWithWhatsAppBtn: {
                shareWithWhatsApp();
                break;
            }
        }
    }

    private void shareWithWhatsApp() {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Setting the package sends the text only to that app, with no chooser; if it is not
        // installed, startActivity throws ActivityNotFoundException, which is caught below.
        whatsappIntent.setPackage("com.whatsapp");
        // The link carries a fixed package id written into the text, not one read from the
        // context.
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "For the Unlimited Group Join Download the app " +
                "\n" + "http://play.google.com/store/apps/details?id=" + "com.groupjoiner.app");
        try {
            mContext.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            // A missing target app ends in a toast rather than an uncaught exception.
            Util.showToast(mContext, "Whatsapp have not been installed.");
        }
    }

    private void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "For the Unlimited Group Join Download the app " +
                "\n" + "http://play.google.com/store/apps/details?id=" + "com.groupjoiner.app");
        intent.setType("text/plain");
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(intent, "Share App"));
        // The interstitial is requested only after the chooser is launched, and appears whenever
        // it finishes loading.
        coverAds();
    }

    private void coverAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each share tap builds a new interstitial, replacing the previous one in the field.
        interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    public void displayInterstitial() {
        // A call before the ad has loaded does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
