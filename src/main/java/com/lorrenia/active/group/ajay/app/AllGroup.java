/*
 * Hosts a two-page tab screen: a ViewPager holding a GroupsFragment page and a
 * NotificationFragment page, with a TabLayout bound to it for the titles. onCreateView refreshes
 * context from the host and inflates the layout. initView then builds the pager, links the tabs to
 * it, and loads an interstitial that shows itself once loaded.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.tabs.TabLayout;

public class AllGroup extends Fragment {

    private Context context;

    private TabLayout tabs;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Set before loadAd and read in onAdLoaded, which shows whatever ad the field holds at that
     * moment.
     */
    private InterstitialAd interstitialAd;

    private AppCompatActivity appCompatActivity;

    /**
     * context and appCompatActivity are passed on to the two page fragments. With the empty
     * constructor appCompatActivity stays null; onCreateView takes context from the host.
     */
    public AllGroup(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
    }

    public AllGroup() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        context = getContext();
        View view = inflater.inflate(R.layout.all_group_fragment,container,false);
        initView(view);
        return view;
    }

    private void initView(View view)
    {
        viewPager = view.findViewById(R.id.viewPager);
        // The adapter is set before setupWithViewPager, so the tabs are built from the adapter's
        // page titles when they are linked.
        setupViewPager(viewPager);
        tabs = view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        interstialAddLoad();
    }
    private void setupViewPager(ViewPager viewPager)
    {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The pages get the context read in onCreateView and the activity from the constructor,
        // which is null after the platform recreates this fragment.
        adapter.addFragment(new GroupsFragment(context, appCompatActivity), "All Groups");
        adapter.addFragment(new NotificationFragment(context, appCompatActivity), "Notification");
        viewPager.setAdapter(adapter);
    }

    private void interstialAddLoad()
    {

        interstitialAd = new InterstitialAd(context,"YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Interstitial ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad

                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // A new interstitial is requested each time initView runs, which is once per onCreateView.
        interstitialAd.loadAd();
    }


}
