/*
 * Shows one package's details, taken from the launching Intent's string extras, with a banner ad
 * and a rectangle ad, and offers two actions: dialing the activation code and sharing the details
 * as plain text. onCreate reads the six extras once into final locals. The two click listeners
 * capture those locals, so both buttons act on the values the screen was opened with. The ad views
 * created in onCreate are released in onDestroy.
 */
package com.torvarel.zong.packages.SMSPackages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.torvarel.zong.packages.DialCheck;
import com.torvarel.zong.packages.MainActivity;
import com.torvarel.zong.packages.R;


public class SMSDetailActivity extends AppCompatActivity {

    TextView title, text;
    MainActivity mMainActivity;
    private AdView adView,adView_rectanguler;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Pacakge Detail");

        // Each AdView is built from a placement id string resource, added to its container, then
        // loaded. The container must exist in activity_offer_detail_tel, or findViewById returns
        // null and addView throws.
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        adContainer.addView(adView);
        adView.loadAd();


        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adContainer1 = (LinearLayout) findViewById(R.id.rectanguler_container);

        adContainer1.addView(adView_rectanguler);
        adView_rectanguler.loadAd();



        // getStringExtra returns null for a missing key. SMSFragmentDetail sets all six keys, but
        // a caller that left out charges would make the price read Rs.null/-.
        final String title = getIntent().getStringExtra("title");
        final String detail = getIntent().getStringExtra("detail");
        final String validity = getIntent().getStringExtra("validity");
        final String volume = getIntent().getStringExtra("volume");
        final String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        TextView ttitle = (TextView) findViewById(R.id.call_title);
        ttitle.setText(title);
        TextView tdetail = (TextView) findViewById(R.id.call_detail);
        tdetail.setText(detail);
        TextView tvalid = (TextView) findViewById(R.id.call_validity);
        tvalid.setText(validity);
        TextView tvolume = (TextView) findViewById(R.id.call_volume);
        tvolume.setText(volume);
        TextView tcharges = (TextView) findViewById(R.id.call_charges);
        tcharges.setText("Rs." + charges + "/-");
        TextView tcode = (TextView) findViewById(R.id.call_code);
        tcode.setText(code);


        Button btactivate = (Button) findViewById(R.id.bt_activate);
        btactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mayDial receives the raw code before any encoding. When it returns false, the
                // click ends with nothing dialed.
                if (!DialCheck.mayDial(SMSDetailActivity.this, code)) {
                    return;
                }
                // Uri.encode leaves * as it is but turns # into %23. So *704# becomes tel:*704%23,
                // and Uri.parse keeps the # as part of the number instead of reading it as the
                // start of a fragment.
                String dialCode = code.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));

                // ACTION_CALL places the call directly and needs the CALL_PHONE permission,
                // which is checked above.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dialCode));
                startActivity(intent);
            }
        });

        Button btshare = (Button) findViewById(R.id.bt_share);
        btshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The share text gives charges as the bare number, without the Rs. prefix shown on
                // screen. createChooser asks the user to pick the receiving app on every share.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, code);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Activating Code: " + code +
                        "\nPrice: " + charges +
                        "\nValidity: " + validity +
                        "\nVolume: " + volume +
                        "\nDetail: " + detail);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
    }

    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // Both ad views created in onCreate are released before the superclass teardown.
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }


}
