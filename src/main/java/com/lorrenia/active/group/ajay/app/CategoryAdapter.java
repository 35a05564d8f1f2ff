/*
 * Shows categories as icon-and-name tiles. Tapping a tile opens AllGroupsActivity with the
 * category name as the categoryName extra, which that screen uses as its query filter. Each tap
 * also requests an interstitial through the mobile ads library, and the listener shows it once it
 * has loaded.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class CategoryAdapter  extends RecyclerView.Adapter {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TextView categoryName;
        public ImageView categoryIcon;

        public ViewHolder(View v) {
            super(v);
            rootView = v;
            categoryName =rootView.findViewById(R.id.categoryName);
            categoryIcon=rootView.findViewById(R.id.categoryIcon);
        }
    }

    private Context mContext;
    private List<CategoryModel> categoryModels=null;
    private InterstitialAd interstitialAd;

    public CategoryAdapter(Context mContext, List<CategoryModel> categoryModels)
    {
        this.mContext=mContext;
        this.categoryModels=categoryModels;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.row_category, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CategoryModel categoryModel=categoryModels.get(position);
        // getImage must return a drawable resource id, since it is passed straight to
        // setImageResource.
        viewHolder.categoryIcon.setImageResource(categoryModel.getImage());
        viewHolder.categoryName.setText(categoryModel.getCategoryName());
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only starts the ad load; startActivity below does not wait for it.
                coverAds();
                Intent intent = new Intent(mContext,AllGroupsActivity.class);
                // The key must match the one AllGroupsActivity reads, or that screen queries with
                // a null category.
                intent.putExtra("categoryName",categoryModel.getCategoryName());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    private void coverAds()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(mContext.getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The load has finished here, so the isLoaded check in displayInterstitial passes
                // for this ad.
                displayInterstitial();
            }
        });

    }
    public void displayInterstitial()
    {
        // Prevents show from being called before loading finishes; interstitialAd stays null until
        // coverAds has run, so this method must not be called before it.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }
}
