/*
 * Binds a list of AllGroupNameModel items to rows, each showing a group name and a join button.
 * Pressing the button checks that the item's link contains the invite prefix, then sends a view
 * intent limited to the WhatsApp package. When that start succeeds, it also starts an interstitial
 * that shows itself once loaded. A missing app, or a link without the prefix, ends in a toast
 * instead.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

public class AllGroupAdapter extends RecyclerView.Adapter {

    /**
     * Looks up the two child views once per inflated row, so binding can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TextView groupName;
        public Button button;
        public ViewHolder(View v) {
            super(v);
            rootView = v;
            groupName=rootView.findViewById(R.id.groupName);
            button=rootView.findViewById(R.id.button);
        }
    }

    private Context mContext;
    /**
     * Kept as passed in, so binding and getItemCount read the caller's list as it currently is;
     * the constructor must receive a non-null list because getItemCount calls size on it.
     */
    private List<AllGroupNameModel> allGroupNameModels =null;
    private InterstitialAd interstitialAd;

    public AllGroupAdapter(Context mContext, List<AllGroupNameModel> allGroupNameModels)
    {
        this.mContext=mContext;
        this.allGroupNameModels=allGroupNameModels;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.row_all_group, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AllGroupNameModel allGroupNameModel=allGroupNameModels.get(position);
        viewHolder.groupName.setText(allGroupNameModel.getGroupName());
        // The listener is replaced on each bind and captures this position's model, so a recycled
        // row opens the link of the item it now shows.
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (allGroupNameModel.getGroupLink().contains("https://chat.whatsapp.com"))
                {
                    // open the group link in WhatsApp
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse(allGroupNameModel.getGroupLink()));
                    // setPackage limits the intent to that one app, so when it is missing
                    // startActivity throws ActivityNotFoundException rather than picking another
                    // handler.
                    sendIntent.setPackage("com.whatsapp");
                    try {
                        mContext.startActivity(sendIntent);
                        // Reached only when startActivity did not throw, so no ad loads when the
                        // app is missing.
                        interstialAddLoad();
                    } catch (ActivityNotFoundException ex) {
                        Util.showToast(mContext, "Whatsapp have not been installed.");
                    }
                }
                else {
                    Toast.makeText(mContext, "Invalid Link",Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return allGroupNameModels.size();
    }

    private void interstialAddLoad()
    {

        interstitialAd = new InterstitialAd(mContext,"YOUR_INTERSTITIAL_PLACEMENT_ID");
        // A new ad is created per click, and the final local keeps the callback on this instance
        // even if another click replaces the field.
        final InterstitialAd loadingAd = interstitialAd;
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

                loadingAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
    }

}
