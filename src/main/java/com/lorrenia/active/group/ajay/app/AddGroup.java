/*
 * Collects a group name, a group link and a category, checks them, and passes a filled
 * FirestoreUserModel to user.doesGroupLinkExist. onCreateView inflates the layout, and initView
 * binds the widgets before init runs. init starts a top banner and a native ad, and keeps the
 * spinner's current choice in selectedValue. A click on the add button runs validation. It shows
 * the first failing field error or, when every check passes, fills the model, starts an
 * interstitial that shows itself once loaded, and clears both fields.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.firebase.firestore.FirebaseFirestore;

public class AddGroup extends Fragment implements View.OnClickListener {


    /**
     * Overwritten with getContext() in onCreateView, so the ad views, UserImpl and the ad loaders
     * all use the context of the host the view is attached to.
     */
    private Context context;

    private EditText etGroupName,etGroupLink;
    private Spinner categorySpinner;
    private Button addGroupBtn;

    private FirebaseFirestore db;
    private UserImpl user;
    private FirestoreUserModel firestoreUserModel;
    /**
     * Written only by the spinner listener and null until onItemSelected first runs; validation
     * stores whatever it holds at that moment as the category.
     */
    private String selectedValue;

    private LinearLayout top_banner_container,bottom_banner_container;
    private AdView adViewTop;
    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;

    private AppCompatActivity appCompatActivity;

    /**
     * Used when the hosting screen builds the fragment; appCompatActivity and db are only set here.
     */
    AddGroup(Context context, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.appCompatActivity = appCompatActivity;
        db = FirebaseFirestore.getInstance();
    }

    /**
     * The platform calls the empty constructor when it recreates a fragment, and that leaves
     * appCompatActivity and db unset. onCreateView takes context from the host.
     */
    public AddGroup() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        View view = inflater.inflate(R.layout.layout_add_group,container,false);
        initView(view);
        return view;
    }

    private void initView(View view)
    {
        etGroupName = view.findViewById(R.id.etGroupName);
        etGroupLink = view.findViewById(R.id.etGroupLink);
        categorySpinner = view.findViewById(R.id.categorySpinner);
        addGroupBtn = view.findViewById(R.id.addGroupBtn);

        top_banner_container=view.findViewById(R.id.top_banner_container);
        bottom_banner_container=view.findViewById(R.id.bottom_banner_container);

        addGroupBtn.setOnClickListener(this);
        // init uses the containers and the spinner found above, so it has to run after these
        // findViewById calls.
        init();
    }
    private void init()
    {

        // The banner is added to its container before loading and has no listener, so it takes its
        // slot whether or not an ad arrives.
        adViewTop = new AdView(context, "0", AdSize.BANNER_HEIGHT_50);
        top_banner_container.addView(adViewTop);
        adViewTop.loadAd();

        // A new UserImpl and model are built each time the view is created, using the current
        // context.
        user=new UserImpl(context);
        firestoreUserModel=new FirestoreUserModel();
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Reads the spinner's own selected item rather than position i; the item's string
                // form becomes the stored category.
                selectedValue=categorySpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Load ads into Native Ads Containers

            nativeAd = new NativeAd(context, "YOUR_NATIVE_PLACEMENT_ID");
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rendering waits for the load callback because the native ad has no content
                    // before then; each successful load adds one more view to the bottom
                    // container.
                    View adView = NativeAdView.render(context, nativeAd);
                    bottom_banner_container.addView(adView);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });

        // Request an ad
        nativeAd.loadAd();




    }

    @Override
    public void onClick(View view)
    {
        // Only the add button registers this listener, so any other id falls through with no
        // effect.
        switch (view.getId())
        {
            case R.id.addGroupBtn:
            {
                validation();
                break;
            }
        }
    }

    private void validation()
    {
        String groupName=etGroupName.getText().toString();
        String groupLink=etGroupLink.getText().toString();
        // Checks run in order and only the first failing one sets an error, so an empty name hides
        // any link error until the name is filled in.
        if (groupName.isEmpty()&&groupName.equals(""))
        {
            etGroupName.setFocusable(true);
            etGroupName.setError("Please Enter the Group Name");
        }
        else if (groupName.length()>20)
        {
            etGroupName.setFocusable(true);
            etGroupName.setError("You can enter only 20 Words");
        }

        else if (groupLink.isEmpty()&&groupLink.equals(""))
        {
            etGroupLink.setFocusable(true);
            etGroupLink.setError("Please Enter the Group Link");
        }

        else if (!groupLink.contains("https://chat.whatsapp.com")) {
            etGroupLink.setFocusable(true);
            etGroupLink.setError("Please Enter the valid WhatsApp Group Link");
        }
        else {
            // The model must be filled before doesGroupLinkExist is called, since that call
            // receives the model along with the link.
            firestoreUserModel.setGroupName(groupName);
            firestoreUserModel.setGroupLink(groupLink);
            //for category
            firestoreUserModel.setGroupCategory(selectedValue);
            interstialAddLoad();
            user.doesGroupLinkExist(groupLink, firestoreUserModel);
            // The fields are cleared right after the call without waiting on any result from
            // doesGroupLinkExist.
            etGroupName.setText("");
            etGroupLink.setText("");
        }
    }

    private void interstialAddLoad()
    {

        interstitialAd = new InterstitialAd(context,"YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The final local lets the anonymous listener show this exact ad, even if a later valid
        // submission replaces the interstitialAd field.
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

            // The ad is shown as soon as loading ends; if loading fails nothing is shown, and
            // validation's other steps do not depend on it.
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

        // Every valid submission creates and loads a new interstitial.
        interstitialAd.loadAd();
    }




}
