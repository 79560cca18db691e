/*
 * Shows the fixed list of internet packages in a grid and opens the detail screen for a tapped
 * package, placing an interstitial ad in front of that navigation when one is loaded. onCreateView
 * builds the adapter over getData, loads two banners and the interstitial, and installs the tap
 * handler. The tap handler stores its intent in a field, which it either starts at once or leaves
 * for the interstitial's dismissal callback to start. onDestroyView releases all three ads.
 */
package com.torvarel.zong.packages.InternetPackages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.torvarel.zong.packages.MainActivity;
import com.torvarel.zong.packages.R;

import java.util.ArrayList;

public class InternetFragmentDetail extends Fragment {

    /**
     * Set from getActivity() in onCreateView; the cast requires the host to be MainActivity, which
     * also serves as the Context for the adapter and every ad.
     */
    MainActivity mMainActivity;
    GridView grid;
    GAdapter gridAdapterG;
    private AdView adView,adView_rectanguler;
    private InterstitialAd interstitialAd;
    /**
     * Shared by the tap handler, which replaces it on each tap, and the dismissal callback, which
     * starts whatever it holds when the ad closes.
     */
    Intent intent;
    /**
     * Takes no arguments, so nothing travels in the fragment's arguments bundle; all content comes
     * from getData.
     */
    public  static InternetFragmentDetail newInstance(){
        InternetFragmentDetail fragment = new InternetFragmentDetail();
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View rootView = inflater.inflate(
                R.layout.fragment_call_tel, container, false);

        mMainActivity = (MainActivity) getActivity();
        grid =(GridView) rootView.findViewById(R.id.gridViewCall);
        // The adapter casts its Context to Activity, which mMainActivity satisfies.
        gridAdapterG = new GAdapter(mMainActivity, R.layout.call_adapter_tel, getData());

        grid.setAdapter(gridAdapterG);
        mMainActivity.gridAnimation(grid);

        // Each banner is attached to its container before loadAd, and each uses its own placement
        // id from string resources.
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_Rectanguler = (LinearLayout) rootView.findViewById(R.id.rectanguler_container);
        adContainer_Rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Loaded right away so a first tap can find it ready; if it is not ready, the tap
        // navigates directly and requests a new load.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Navigation is deferred until the ad is closed. The detail screen opens 500 ms
                // after dismissal, using the intent built by the most recent tap, unless the
                // fragment has been detached meanwhile.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (isAdded()) startActivity(intent);
                    }
                }, 500);
            }

            // Load failures are ignored here; nothing retries until a tap finds no loaded ad and
            // calls loadAd again.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the adapter at the tapped position, so grid position maps
                // straight to getData order.
                GDataProvider item = (GDataProvider) parent.getItemAtPosition(position);
                intent = new Intent(mMainActivity, InternetDetailActivity.class);
                // Keys must match those InternetDetailActivity reads; the price travels as
                // "charges" and shows there as "Rs.20/-" for a price of "20".
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code",item.getCode());
                intent.putExtra("title", item.getTitle());

                if(id%1==0)
                {
                    // With an ad ready, the tap only shows it; the detail screen opens from
                    // onInterstitialDismissed, using the intent stored just above.
                    if(interstitialAd.isAdLoaded())
                    {
                        interstitialAd.show();
                    }
                    else
                    {
                        // Without a ready ad, navigation is immediate, and a new load is requested
                        // so a later tap can show one.
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                }
                else
                {
                    startActivity(intent);
                    interstitialAd.loadAd();
                }
            }


        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The ads were created in onCreateView, so they are released together with the view; a
        // recreated view builds new ones.
        adView.destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }

    // Package list shown in the grid
    private ArrayList<GDataProvider> getData() {
        // The list order here is the grid's display order. Prices are bare strings such as "20" or
        // "334.73", since "Rs." and "/-" are added where they are displayed. Not every code is a
        // dial string: some hold SMS instructions or "N/A". The detail screen shows and shares
        // whatever is here, but dials only codes made of digits, '*' and '#'.
        final ArrayList<GDataProvider> imageItems = new ArrayList<>();

        // Each entry holds six strings; the grid cell shows title, price and volume, and the
        // detail screen shows all six.
        imageItems.add(new GDataProvider("Whatsapp Offer","For deactivation SMS 'unsubsm' to 6464","20","4 GB WhatsApp Data","30 Days","*6464#"));
        // Two entries are added on this line, left to right, so the second one lands third in the
        // grid.
        imageItems.add(new GDataProvider("IMO Offer","For deactivation SMS unsub IMO to 6464","20","2 GB","30 Day","*6464#"));imageItems.add(new GDataProvider("Facebook Daily", "For deactivation SMS 'unsub fb daily' to 6464","5", "50 MB Data", "1 Day","*6464#"));
        imageItems.add(new GDataProvider("Twitter Daily", "This package is only for Twitter","2", "20 MB", "1 Day","*6464#"));
        // A price of "0" still gets the currency text: the cell shows "Rs. 0/-".
        imageItems.add(new GDataProvider("Zong New SIM Offer","New Zong Prepaid SIMs activated and MNP only","0","2000 Mb","3 Days","*10#"));
        imageItems.add(new GDataProvider("Classified Pack", "For deactivation SMS unsub CFD to 6464","5", "50 MB", "1 Day","*6464#"));
        imageItems.add(new GDataProvider("Social Pack 100 MB","For Facebook, WhatsApps and Twitter, For deactivation SMS unsub Social to 6464","10", "100 MB", "1 Day","*6464#"));
        // This code is an SMS instruction, so sharing sends "Activating Code: just SMS 'gno' to
        // 6464".
        imageItems.add(new GDataProvider("Good Night Offer","For deactivation SMS unsub gno to 6464.", "14.5","2.5 GB of Free Internet Data Valid between: 1AM - 9AM","1 Day","just SMS 'gno' to 6464"));
        imageItems.add(new GDataProvider("Daily Basic", "For deactivation SMS unsub db to 6464","15", "100 MB", "1 Day","*6464#"));
        imageItems.add(new GDataProvider("Zong Day Time Offer", "For deactivation SMS unsub DTO to 6464.","16","1.2 GB of Free Internet Data Valid between: 4AM - 7PM", "1 Day","To Subscribe: SMS 'dto' to 6464"));
        imageItems.add(new GDataProvider("Daily Data Max", "For deactivation SMS unsub dp to 6464.","35", "500 MB", "1 Day","*6464#"));
        imageItems.add(new GDataProvider("Zong Monthly Mini","Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry","50", "150 MB ", "30 Days","*6464#"));
        imageItems.add(new GDataProvider("Super Weekly Offer", "For deactivation SMS unsub W to 6464","120","2.5 GB data","7 Days","*102#"));
        imageItems.add(new GDataProvider("Weekly Super Plus ", "For deactivation SMS unsub swp to 6464.","156", "5 GB Internet Data", "7 Days","*20#"));
        imageItems.add(new GDataProvider("Monthly Basic", "For deactivation SMS m500mb db to 6464", "150","500 MB", "30 Days","*6464#"));
        imageItems.add(new GDataProvider("Combo Pack", "With Combo Pack, meet both your data and voice calling.", "200","Get 3,000 MB and 50 All-network minutes for 15 days.", "15 Days","*15#"));
        imageItems.add(new GDataProvider("Monthly Premium 3 Gb", "For deactivation SMS m2gb to 6464", "300","3 GB", "30 Days","*6464#"));
        imageItems.add(new GDataProvider("Monthly Premium 12 GB", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry","717","12GB + free nights (1GB FUP) 1am to 9am/Daily","30 Days","*6464#"));
        imageItems.add(new GDataProvider("All-in-1 Monthly 500","For deactivation SMS 'Unsub monthly500' to 6464", "500", "Onnet Min:2000+ 150 Offnet min, 2000 SMS,2000 MB + 2048 Mb WhatsApps", "30 Days","*6464#"));
        imageItems.add(new GDataProvider("Supreme Offer","For deactivation SMS 'Unsub 750' to 6464", "800","4000 Onnet Min, 300 Offnet Min,SMS:4000,MBs:4000 + 4000 MB WhatsApp","30 Days","*3030#"));
        imageItems.add(new GDataProvider("Data Share 5 GB","Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!","500", "5 GB", "30 Days","*6464*5#"));
        imageItems.add(new GDataProvider("Data Share 10 GB","Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!","900", "10 Gb", "30 Days","*6464*5#"));
        imageItems.add(new GDataProvider("Supreme Plus Offer","For deactivation SMS 'Unsub spo' to 6464","1300", "10000 Onnet Min, 600 Offnet Min,SMS:10000,MBs:10000 + 4000 MB WhatsApp", "30 Days","*1500#"));
        // Decimal prices stay text, so "334.73" displays exactly as written, without rounding.
        imageItems.add(new GDataProvider("Monthly Premium 5 GB","Send SMS: m10gb to 6464","334.73","5 GB","30 Days","*6464#"));
        // Titles may carry trailing spaces, which display as they are; the "N/A" code is still
        // shown and shared like any other.
        imageItems.add(new GDataProvider("Zong Monthly MBB – 36 GB ","Device Only Package","1500","36 GB","30 Days","N/A"));
        imageItems.add(new GDataProvider("Zong Monthly MBB – 75 GB ","Device Only Package","2500","75 GB","30 Days","N/A"));
        imageItems.add(new GDataProvider("Zong Monthly MBB – 100 GB ","Device Only Package","3720","100 GB","30 Days","N/A"));
        imageItems.add(new GDataProvider("Zong Monthly MBB – 150 GB  ","Device Only Package","5951","150 GB","30 Days","N/A"));
        imageItems.add(new GDataProvider("Zong Monthly MBB – 200 GB ","Device Only Package","7439","200 GB","30 Days","N/A"));
        return imageItems;

    }
}
