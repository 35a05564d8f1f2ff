/*
 * Shows a two-column grid of fixed category tiles framed by a top and a bottom banner.
 * onCreateView inflates the layout, and initView finds the grid and both banner containers before
 * calling init. init creates and loads the two banners; each one adds itself to its container and
 * makes it visible only after it loads. init also shows a waiting dialog and posts a one-second
 * delayed task that dismisses it and calls setData. setData fills categoryModels and hands the
 * list to a new CategoryAdapter through setUpView.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class CategoryGroup extends Fragment {

    private Context context;

    private RecyclerView categoryRecyclerView;
    private CategoryAdapter categoryAdapter;
    /**
     * Created with the fragment and shared by setData and the adapter it builds, which holds this
     * same list object.
     */
    private List<CategoryModel> categoryModels=new ArrayList<>();
    private Watting mWaitting;
    private LinearLayout top_banner_container,bottom_banner_container;
    private AdView adViewTop,adViewBottom;
    private InterstitialAd interstitialAd;

    private AppCompatActivity appCompatActivity;

    /**
     * The platform uses this constructor for recreation. onCreateView then takes context from the
     * host, and init passes it to the dialog and the ad views.
     */
    public CategoryGroup() {
    }

    public CategoryGroup(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        context = getContext();
        View view = inflater.inflate(R.layout.category_fragment,container,false);
        initView(view);
        return view;
    }
    private void initView(View view)
    {
        categoryRecyclerView=view.findViewById(R.id.categoryRecyclerView);
        top_banner_container=view.findViewById(R.id.top_banner_container);
        bottom_banner_container=view.findViewById(R.id.bottom_banner_container);
        init();
    }
    private void init()
    {
        mWaitting=new Watting(context);

        // Create two variables for the two ad view we will dynamically add
        adViewTop = new AdView(context, "0", AdSize.BANNER_HEIGHT_50);
        adViewBottom = new AdView(context, "0", AdSize.BANNER_HEIGHT_50);

        // To monitor the top banner ad events, creating an adListener object
        AdListener adListenerTop = new AdListener() {
            // A failed banner shows its error message as a long toast and leaves its container
            // unchanged.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(context, "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

                top_banner_container.setVisibility(View.VISIBLE);
                // The container becomes visible and receives its banner only once content has
                // loaded.
                top_banner_container.addView(adViewTop);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        adViewTop.setAdListener(adListenerTop);

        // To monitor the bottom banner ad events, creating an adListener object
        AdListener adListenerBottom = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(context, "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

                bottom_banner_container.setVisibility(View.VISIBLE);
                bottom_banner_container.addView(adViewBottom);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        adViewBottom.setAdListener(adListenerBottom);
        // Both loads start after their listeners are set, so neither load result can arrive
        // unobserved.
        adViewTop.loadAd();
        adViewBottom.loadAd();


        // The dialog stays up for a fixed delay rather than waiting on the banners; the category
        // list does not depend on them.
        mWaitting.show();

        // show the waiting dialog for a second before filling the categories
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                // The Handler was created in init on the UI thread, so this task and setData run
                // back on that thread.
                mWaitting.dismiss();
                setData();
            }
        },1000);

    }

    private void setUpView(List<CategoryModel> categoryModels)
    {
        // Two columns, so the 15 categories fill 7 full rows plus one row with a single tile.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        // A new adapter is built on every call, wrapping the same list object.
        categoryAdapter = new CategoryAdapter(context, categoryModels);
        categoryRecyclerView.setAdapter(categoryAdapter);

        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Refills the field list, so each run leaves the same 15 entries.
     */
    private void setData()
    {
        categoryModels.clear();
        // Every entry uses the same drawable and only the names differ; each name becomes the
        // groupCategory value that AllGroupsActivity queries.
        categoryModels.add(new CategoryModel(R.drawable.musical,"Business And Finance"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Business And Selling"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Dating And Love"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Sales And Marketing"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Gaming"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Jokes"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Shayari"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Programmer"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Events"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Sports"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"For Boys"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"For Girls"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Pubg Lovers"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"TikTok Videos"));
        categoryModels.add(new CategoryModel(R.drawable.musical,"Other"));

        // Passes the field list itself, so the adapter sees any later clear or add on it.
        setUpView(categoryModels);
    }


}
