/*
 * Shows a fixed catalog of call packages in a grid, with a banner ad, a rectangle ad and an
 * interstitial ad placed between a grid tap and the detail screen. A tap copies the item's fields
 * into the shared intent field. If an interstitial is loaded, it is shown and CallDetailActivity
 * starts 500 ms after the ad is dismissed; otherwise the activity starts at once and a new
 * interstitial is requested. The fragment must be hosted by MainActivity, since onCreateView casts
 * the activity. All three ads are created in onCreateView and destroyed in onDestroyView.
 */
package com.torvarel.zong.packages.CallPackages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.torvarel.zong.packages.MainActivity;
import com.torvarel.zong.packages.R;

import java.util.ArrayList;

public class CallFragmentDetail extends Fragment {

    private AdView adView;
    CallAdapter gridAdapterC;
    GridView grid;
    Button Next;
    Button Back;
    RelativeLayout Show;
    /**
     * Holds the intent built by the most recent tap; the dismissal callback starts whatever this
     * field holds at the moment it runs.
     */
    Intent intent;
    private AdView adView_rectanguler;
    /**
     * Set in onCreateView and used as the Activity context that CallAdapter needs for its inflater
     * cast.
     */
    MainActivity mMainActivity;
    private InterstitialAd interstitialAd;


    /**
     * Takes no arguments, because the fragment builds its data from getData rather than from a
     * bundle.
     */
    public static CallFragmentDetail newInstance() {
        CallFragmentDetail fragment = new CallFragmentDetail();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_tel, container, false);

        // This cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mMainActivity = (MainActivity) getActivity();
        grid = (GridView) view.findViewById(R.id.gridViewCall);
        // Each time the view is created, getData builds a new list.
        gridAdapterC = new CallAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid.setAdapter(gridAdapterC);

        mMainActivity.gridAnimation(grid);

        // The ads are built with the host activity as their context.
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
// Find the Ad Container
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
// Find the Ad Container
        LinearLayout adContainer_rectanguler = (LinearLayout) view.findViewById(R.id.rectanguler_container);

// Add the ad view to your activity layout
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));

        // Only dismissal is acted on, and the other callbacks do nothing; a tap made while no ad
        // is loaded still opens the details directly.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // This path does not call loadAd; another interstitial is requested only by a tap that
            // finds no ad loaded.
            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Open the detail screen shortly after the ad is closed.
                Handler handler = new Handler();
                // Details open 500 ms after the ad closes, posted to the looper of the thread
                // running this callback. If the fragment is no longer attached by then (its
                // activity was closed or recreated), they don't open.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) startActivity(intent);
                    }
                }, 500);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // The first interstitial is requested while the view is being built, so one may be ready
        // by the first tap.
        interstitialAd.loadAd();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are CallDataProvider objects, so this cast matches what
                // CallAdapter was given.
                CallDataProvider item = (CallDataProvider) parent.getItemAtPosition(position);
                // Each tap overwrites the shared field, and the dismissal callback later reads it.
                intent = new Intent(mMainActivity, CallDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                // The price goes under the key "charges", which CallDetailActivity reads and
                // formats as "Rs.<price>/-".
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());
                    if (id % 1 == 0){
                        // When an ad is ready, only show is called here; the details open from
                        // onInterstitialDismissed.
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        }
                        else{
                            // With no ad ready, the details open at once and a new ad is requested
                            // for a later tap.
                            startActivity(intent);
                            interstitialAd.loadAd();
                        }
                    }
                    else {
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the three ads made in onCreateView; because each view creation makes a fresh
        // set, this pairing keeps exactly one set alive per view.
        adView.destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }

    /**
     * Builds the catalog in display order. Each entry passes six strings: a name, a description, a
     * bare price such as "5" that the views prefix with Rs., an allowance, a validity and a code.
     */
    private ArrayList<CallDataProvider> getData() {
        final ArrayList<CallDataProvider> imageItems = new ArrayList<>();
        CallDataProvider item1 = new CallDataProvider("Super Student Bundle", "For deactivation SMS unsub SSB to 7402", "5", "Onnet Min:120, MBs:30", "2 Hours", "*5555#");
        imageItems.add(item1);
        CallDataProvider item2 = new CallDataProvider("Full Gup Offer", "The offer will be auto-recursive. For deactivation SMS unsub to 1181.", "5", "Onnet Min:75,SMS:100, 30 MB Whatsapp", "Midnight same day", "118*1#");
        imageItems.add(item2);
        CallDataProvider item3 = new CallDataProvider("Sixer Plus", "For deactivation SMS unsub to 666111", "8", "Onnet Min:Unlimited,SMS:500, 1 MB", "Midnight same day", "*666#");
        imageItems.add(item3);
        // The last field here is an SMS instruction rather than a dial string, and the detail
        // screen passes it to DialCheck.mayDial before placing any call.
        CallDataProvider item4 = new CallDataProvider("Kashmir Offer", "To subscribe Zong Kashmir Offer Write SMS \'AJK\' and send it to 522 ", "10", "Get Unlimited call to Zong No. from Kashmir & 1Mb internet.", "1 Day", "SMS \'AJK\' send to 522");
        imageItems.add(item4);
        CallDataProvider item5 = new CallDataProvider("Shandaar Offer", "The offer will not be auto-recursive and will expire at midnight", "10", "Onnet Min:Unlimited,SMS:800,MBs:50", "1 Day", "*999#");
        imageItems.add(item5);
        CallDataProvider item6 = new CallDataProvider("Flutter Daily Bundle", "For deactivation send unsub to 369.", "10", "Onnet Min:120,SMS:120, 50 MB", "1 Day", "*369#");
        imageItems.add(item6);
        CallDataProvider item7 = new CallDataProvider("Non Stop Offer", "For deactivation SMS unsub to 7141", "10", "Onnet Min:Unlimited (except 7pm-10pm)", "Midnight same day", "*777#");
        imageItems.add(item7);
        CallDataProvider item8 = new CallDataProvider("Perfect package", "The offer will be auto-recursive.", "12", "Onnet Min:Unlimited, SMS:500,MBs:40", "Midnight same day", "*118*2#");
        imageItems.add(item8);
        CallDataProvider item9 = new CallDataProvider("Haftawar Load Offer", "For deactivation SMS \'unsub weekly250\' to 6464", "180", "1500 Onnet Min, 75 Offnet Min,SMS:1500,MBs:1500 + 4096 MB WhatsApp", "7 Days", "*70#");
        imageItems.add(item9);
        CallDataProvider item10 = new CallDataProvider("Combo Pack", "With Combo Pack, meet both your data and voice calling.", "200", "Get 3,000 MB and 50 All-network minutes for 15 days.", "15 Days", "*15#");
        imageItems.add(item10);
        CallDataProvider item11 = new CallDataProvider("Supreme Offer", "For deactivation SMS \'Unsub 750\' to 6464", "800", "4000 Onnet Min, 300 Offnet Min,SMS:4000,MBs:4000 + 4000 MB WhatsApp", "30 Days", "*3030#");
        imageItems.add(item11);
        CallDataProvider item12 = new CallDataProvider("Supreme Plus Offer", "For deactivation SMS \'Unsub spo\' to 6464", "1300", "10000 Onnet Min, 600 Offnet Min,SMS:10000,MBs:10000 + 4000 MB WhatsApp", "30 Days", "*1500#");
        imageItems.add(item12);
        CallDataProvider item13 = new CallDataProvider("Zong Unlimited Daily", "For deactivation SMS \'ubsub to 522\', Daily Offer subs will get 1 MB mobile internet", "12", "Zong to Zong Unlimited Calls + 1 MB internet", "Midnight same day", "*522#");
        imageItems.add(item13);
        // Several entries share the code *522#, and each one is still added as its own grid item.
        CallDataProvider item14 = new CallDataProvider("Zong Unlimited Weekly", "For deactivation SMS ubsub to 522", "63", "Zong to Zong Unlimited Calls +150/Day", "7 Days", "*522#");
        imageItems.add(item14);
        CallDataProvider item15 = new CallDataProvider("Zong Unlimited Monthly", "For deactivation SMS unsub to 522", "255", "Zong to Zong Unlimited Calls + 500 SMS/Day", "30 Days", "*522#");
        imageItems.add(item15);
        CallDataProvider item100 = new CallDataProvider("Hello Daily Bundle", "For deactivation dial *2200# and select 5", "10", "Onnet Min: 150,SMS:150, 50 MBs Data", "Midnight same day", "*2200*1#");
        imageItems.add(item100);
        // This entry reuses *2200*1#, the same code as the other Hello bundles.
        CallDataProvider item56 = new CallDataProvider("Hello Bundle 3 Days", "For deactivation dial send unsub to 4953", "22", "Onnet Min: 100,SMS:100", "3 Days", "*2200*1#");
        imageItems.add(item56);
        CallDataProvider item57 = new CallDataProvider("Hello 7 Day Bundle", "For deactivation dial *2200# and select 5.", "45", "Zong to Zong 100 Min Daily +100/Day +1 Mb/Day", "7 Days", "*2200*1#");
        imageItems.add(item57);
        CallDataProvider item58 = new CallDataProvider("Hello Monthly Bundle", "For deactivation dial *2200# and select 5", "170", "Onnet Min + SMS: 100 daily , 1 MB/ Day", "30 Days", "*2200*1#");
        imageItems.add(item58);
        CallDataProvider item66 = new CallDataProvider("Daily Mehran", "These offers are available in entire Sindh province except Karachi", "13", "Unlimited Calls, SMS:1000,MBS:100", "1 day (Till 12:00 night)", "*2345#");
        imageItems.add(item66);
        CallDataProvider item67 = new CallDataProvider("Weekly Mehran", "These offers are available in entire Sindh province except Karachi", "100", "Unlimited Calls, SMS:1000/Day, MBS:500", "7 Days ", "*2345#");
        imageItems.add(item67);
        CallDataProvider item68 = new CallDataProvider("Monthly Mehran", "These offers are available in entire Sindh province except Karachi", "350", "Unlimited Calls, SMS:1000/Day, MBS:1500", "30 Days ", "*2345#");
        imageItems.add(item68);
        CallDataProvider item75 = new CallDataProvider("Shandaar Haftawaar Offer", "For deactivation unsub to 7091", "120", "500 Onnet Min,SMS:500,Offnet Min:40 MBs:500", "7 Days", "*7#");
        imageItems.add(item75);
        CallDataProvider item76 = new CallDataProvider("Shandaar Mahana Offer", "For deactivation SMS unsub mahana to 7091 ", "300", "Onnet Min: 1000, SMS+MBs:1000, Offnet Min:100", "30 Days", "*1000#");
        imageItems.add(item76);
        CallDataProvider item79 = new CallDataProvider("All-in-1 Weekly", "For deactivation Unsub weekly150", "150", "Onnet Min:700+Offnet min:40, SMS+MBs:700", "7 Days", "*6464#");
        imageItems.add(item79);
        CallDataProvider item80 = new CallDataProvider("All-in-1 Monthly 500", "For deactivation SMS \'Unsub monthly500\' to 6464", "500", "Onnet Min:2000+ 150 Offnet min, 2000 SMS,2000 MB + 2048 Mb WhatsApps", "30 Days", "*6464#");
        imageItems.add(item80);
        // This code contains letters and a space, and it reaches DialCheck.mayDial unchanged when
        // Activate is tapped.
        CallDataProvider item88 = new CallDataProvider("Voice Bundle 100", "For deactivation call 310 helpline", "100", "80 Min any network & 100 SMS", "15 Days", "*Dial 912#");
        imageItems.add(item88);
        CallDataProvider item89 = new CallDataProvider("Voice Bundle 500", "For deactivation call 310 helpline", "500", "425 Min any network & 500 SMS", "30 Days", "*Dial 912#");
        imageItems.add(item89);
        CallDataProvider item90 = new CallDataProvider("Voice Bundle 1000", "For deactivation call 310 helpline", "1000", "900 Min any network & 1000 SMS", "30 Days", "*Dial 912#");
        imageItems.add(item90);
        // The postpaid entries carry "N/A" as their code.
        CallDataProvider item91 = new CallDataProvider("Z300", "Postpaid package, Minimum Security Deposit Rs.1000", "300", "Onnet Min,SMS:500,Offnet Min:100, MBs:1000", "Monthly", "N/A");
        imageItems.add(item91);
        CallDataProvider item92 = new CallDataProvider("Z500", "Postpaid package, Minimum Security Deposit Rs.1000", "367", "Onnet Min:1500,Offnet Min:250, MBs:2000,SMS:1000", "Monthly", "N/A");
        imageItems.add(item92);
        CallDataProvider item93 = new CallDataProvider("Z900", "Postpaid package, Minimum Security Deposit Rs.2000", "657", "Onnet Min:Unlimited,Offnet Min:500, MBs:4000,SMS:2000", "Monthly", "N/A");
        imageItems.add(item93);
        CallDataProvider item94 = new CallDataProvider("Z1500", "Postpaid package, Minimum Security Deposit Rs.3000", "1095", "Onnet Min:Unlimited,Offnet Min:800, MB's:8000,SMS:4000", "Monthly", "N/A");
        imageItems.add(item94);
        CallDataProvider item95 = new CallDataProvider("Z3000", "Postpaid package, Minimum Security Deposit Rs.5000", "2190", "Onnet Min:Unlimited,Offnet Min:1200, MB's:25600,SMS:5000", "Monthly", "N/A");
        imageItems.add(item95);
        // Returns a new list on every call, and the adapter displays this list directly.
        return imageItems;
    }
}
