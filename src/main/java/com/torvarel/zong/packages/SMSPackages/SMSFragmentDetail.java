/*
 * Lists a fixed catalogue of SMS and combined bundles in a grid and opens SMSDetailActivity for
 * the tapped one, sometimes after an interstitial ad. onCreateView builds the list with getData,
 * binds it through SmSAdapter, sets up the banner, rectangle and interstitial ads, and installs
 * the item click listener. The click listener stores the detail Intent in the intent field, and
 * the interstitial's dismissal callback later starts that same field, so a tap must assign it
 * before show() is called. onDestroyView releases all three ads.
 */
package com.torvarel.zong.packages.SMSPackages;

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

public class SMSFragmentDetail extends Fragment {
    GridView grid;

    // Constructor
    public SMSFragmentDetail() {

    }
    MainActivity mMainActivity;
    SmSAdapter gridAdapterS;
    /**
     * Shared between the click listener, which fills it, and onInterstitialDismissed, which starts
     * it. It stays null until the first tap.
     */
    Intent intent;
    private AdView adView,adView_rectanguler;
    private InterstitialAd interstitialAd;
    /**
     * Returns a fresh fragment with no arguments; all its data comes from getData, so no Bundle is
     * needed.
     */
    public static SMSFragmentDetail newInstance() {
        SMSFragmentDetail fragment = new SMSFragmentDetail();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_call_tel, container, false);
        // The host must be MainActivity, or this cast throws ClassCastException. The same
        // reference serves as the Context for the adapter, the ads and the detail Intent.
        mMainActivity = (MainActivity) getActivity();
        grid = (GridView) rootView.findViewById(R.id.gridViewCall);
        // SmSAdapter inflates call_adapter_tel for each cell and looks up pkg_title, price and
        // volume in it, so that layout must contain those views.
        gridAdapterS = new SmSAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid.setAdapter(gridAdapterS);
        mMainActivity.gridAnimation(grid);


        // Uses the placement_id_banner1 and placement_id_rectanguler1 resources, which differ from
        // the ones SMSDetailActivity reads, so the list and detail screens request ads under
        // different placements.
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner1), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);

        adContainer.addView(adView);
        adView.loadAd();


        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler1), AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adContainer1 = (LinearLayout) rootView.findViewById(R.id.rectanguler_container);

        adContainer1.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Loaded right away so it may be ready by the first tap. The listener is attached before
        // loadAd is called.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial1));


        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The Handler binds to the main looper because this callback runs on the UI
                // thread. If the fragment is detached before the 500 ms delay ends, the detail
                // screen doesn't open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Open the detail screen once the delay is over
                        if (isAdded()) startActivity(intent);
                    }
                }, 500);


            }

            // Load failures are not handled here. The click listener copes by checking isAdLoaded
            // and opening the detail screen directly when no ad is ready.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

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

        interstitialAd.loadAd();

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, final int position, final long id) {
                // getItemAtPosition returns the adapter's item, the same SmSDataProvider that
                // getData built at that index.
                SmSDataProvider item = (SmSDataProvider) parent.getItemAtPosition(position);

                // A new Intent is built on each tap and replaces the previous one in the field. A
                // later dismissal therefore opens the item tapped most recently.
                intent = new Intent(mMainActivity, SMSDetailActivity.class);

                // All six extras use the keys SMSDetailActivity reads. charges carries the bare
                // price string, which the detail screen wraps in Rs. and /-.
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                if (id % 1 == 0) {

                    // With an ad ready, show() takes over, and the detail screen opens only from
                    // onInterstitialDismissed, 500 ms after the ad closes. Otherwise the screen
                    // opens at once and a new load starts, so a later tap can show an ad.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        startActivity(intent);
                        interstitialAd.loadAd();

                    }


                } else {
                    startActivity(intent);
                    interstitialAd.loadAd();

                }

            }
        });


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Released in onDestroyView to match their creation in onCreateView; each new view
        // hierarchy creates fresh ad objects.
        adView.destroy();
        adView_rectanguler.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }


    /**
     * Builds the catalogue in display order, reusing the six local strings for each entry. The
     * constructor takes them as title, detail, price, volume, validity, code, which differs from
     * the order they are assigned in, so a new entry must follow the constructor's order.
     */
    private ArrayList<SmSDataProvider> getData() {
        final ArrayList<SmSDataProvider> SMSDetail = new ArrayList<>();

        String title, price, volume, validity, detail, code;

        title = "Zulu SMS Bundle";
        // Prices are bare numbers kept as strings, because both the adapter and the detail screen
        // add the Rs. prefix and /- suffix. Putting the currency here would show it twice.
        price = "3";
        validity = "Midnight same day";
        detail = "This Bundle is auto recursive, For deactivation SMS unsub to 704.";
        volume = "500 SMS +1 MB internet";
        // Codes are raw dial strings; the detail screen's Activate button encodes and dials them
        // as given.
        code = "*704#";

        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Daily SMS + WhatsApp Bundle";
        price = "3.99";
        validity = "Midnight same day";
        detail = "This Bundle is auto recursive, For deactivation SMS unsub to 700.";
        volume = "500 SMS,100 MMS, 1 MB + 30 MB Whatsapp";
        code = "*700#";

        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Weekly SMS Bundle";
        price = "17";
        validity = "7 Days";
        detail = "For deactivation SMS unsub to 700.";
        volume = "1500 SMS + 250 MB data";
        code = "*702#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Fortnightly SMS Bundle";
        price = "50";
        validity = "15 Days";
        detail = "On Exceeding limit additional charges charged ";
        volume = "500 SMS/day for 15 Days";
        code = "*703#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "15 Days Unlimited SMS Bundle";
        price = "149";
        validity = "15 Days";
        detail = "To Unsubscribe: Send Unsubscribe to 701";
        volume = "20000 SMS";
        // This entry's code is text describing an SMS to send. The detail screen shows it in the
        // code field and passes it to the Activate and Share handlers like any other code.
        code = "Send 'sub' to 701";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "30 Days SMS  + WhatsApp Bundle";
        price = "50";
        validity = "30 Days";
        detail = "This Bundle is auto recursive, For deactivation SMS unsub to 700.";
        volume = "500 SMS/day for 30 Days,30 MB/day for 30 Days";
        code = "*705#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        //      ***Other Offers****

        title = "Full Gup Offer";
        price = "5";
        validity = "Midnight same day";
        detail = "The offer will be auto-recursive. For deactivation SMS unsub to 1181.";
        volume = "Onnet Min:75,SMS:100, 30 MB Whatsapp";
        code = "118*1#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Flutter Daily Bundle";
        price = "10";
        validity = "1 Day";
        detail = "For deactivation send unsub to 369.";
        volume = "Onnet Min:120,SMS:120, 50 MB";
        code = "*369#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Zong Sixer Plus Package";
        price = "8";
        validity = "1 Day";
        detail = "To Unsubscribe: Send Unsub to 666111";
        volume = "10000 Onnet min& 500 sms";
        code = "*666#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Shandaar Haftawaar Offer";
        price = "120";
        validity = "7 Days";
        detail = "For deactivation unsub to 7091";
        volume = "500 Onnet Min,SMS:500,Offnet Min:40 MBs:500";
        code = "*7#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Shandaar Mahana Offer";
        price = "300";
        validity = "30 Days";
        detail = "For deactivation SMS unsub mahana to 7091 ";
        volume = "Onnet Min: 1000, SMS+MBs:1000, Offnet Min:100";
        code = "*1000#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "All-in-1 Weekly";
        price = "150";
        validity = "7 Days";
        detail = "For deactivation Unsub weekly150";
        volume = "Onnet Min:700+Offnet min:40, SMS+MBs:700";
        code = "*6464#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "All-in-1 Monthly 500";
        price = "500";
        validity = "30 Days";
        detail = "For deactivation SMS 'Unsub monthly500' to 6464";
        volume = "Onnet Min:2000+ 150 Offnet min, 2000 SMS,2000 MB + 2048 Mb WhatsApps";
        // The weekly and monthly entries both use *6464#, so in the grid they are told apart by
        // title and price, not by code.
        code = "*6464#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Supreme Offer";
        price = "800";
        validity = "30 Days";
        detail = "For deactivation SMS 'Unsub 750' to 6464";
        volume = "4000 Onnet Min, 300 Offnet Min,SMS:4000,MBs:4000 + 4000 MB WhatsApp";
        code = "*3030#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        title = "Supreme Plus Offer";
        price = "1300";
        validity = "30 Days";
        detail = "For deactivation SMS 'Unsub spo' to 6464";
        volume = "10000 Onnet Min, 600 Offnet Min,SMS:10000,MBs:10000 + 4000 MB WhatsApp";
        code = "*1500#";
        SMSDetail.add(new
                SmSDataProvider(title,detail,price,volume,validity, code));

        // Fifteen entries; grid position i maps to element i of this list.
        return SMSDetail;

    }
}
