/*
 * Shows one package's fields, read from intent extras, and adds a banner ad and a rectangle ad
 * created in onCreate and destroyed in onDestroy. The Activate button dials the package code as a
 * phone call, but only once DialCheck.mayDial allows it. The Share button sends the same fields as
 * plain text through a chooser. Callers must put the extras under the keys "title", "detail",
 * "validity", "volume", "charges" and "code".
 */
package com.torvarel.zong.packages.CallPackages;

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
import com.torvarel.zong.packages.R;

public class CallDetailActivity extends AppCompatActivity {

    private AdView adView;
    private AdView adView_rectanguler;
    TextView text;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Calls the String overload below, which writes to the toolbar set as the support action
        // bar on the line above.
        setTitle("Call");
        // Placement ids come from string resources, and each ad view is added to its container
        // before loadAd is called.
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
// Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
// Find the Ad Container
        LinearLayout adContainer_rectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);

// Add the ad view to your activity layout
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // These are final so the click listeners below can capture them.
        final String title = getIntent().getStringExtra("title");
        final String detail = getIntent().getStringExtra("detail");
        final String validity = getIntent().getStringExtra("validity");
        final String volume = getIntent().getStringExtra("volume");
        final String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");
        TextView titleView = (TextView) findViewById(R.id.call_title);
        titleView.setText(title);
        TextView detailView = (TextView) findViewById(R.id.call_detail);
        detailView.setText(detail);
        TextView validityView = (TextView) findViewById(R.id.call_validity);
        validityView.setText(validity);
        TextView volumeView = (TextView) findViewById(R.id.call_volume);
        volumeView.setText(volume);
        TextView chargesView = (TextView) findViewById(R.id.call_charges);
        // A charges value of "5" shows as "Rs.5/-".
        chargesView.setText("Rs." + charges + "/-");
        TextView codeView = (TextView) findViewById(R.id.call_code);
        codeView.setText(code);

        Button Activate = (Button) findViewById(R.id.bt_activate);
        Activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call goes ahead only when DialCheck.mayDial returns true for this code.
                if (!DialCheck.mayDial(CallDetailActivity.this, code)) {
                    return;
                }
                // The '#' is percent-encoded as %23 so the tel: URI does not read it as the start
                // of a fragment; for example, the trailing # of *5555# becomes %23.
                String dialCode = code.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                // ACTION_CALL places the call directly, without first showing the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dialCode));
                startActivity(intent);
            }
        });
        Button Share = (Button) findViewById(R.id.bt_share);
        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent postIntent = new Intent(Intent.ACTION_SEND);
                postIntent.setType("text/plain");
                // The code goes in the subject, and the body lists the code, price, validity,
                // volume and detail on separate lines.
                postIntent.putExtra(Intent.EXTRA_SUBJECT,code);
                postIntent.putExtra(Intent.EXTRA_TEXT,"Activating Code: " + code +"\nPrice: "+charges+"\nValidity: "+validity+"\nVolume: "+volume+"\nDetail: "+detail);
                // The chooser lets the user pick the app that receives the text.
                startActivity(Intent.createChooser(postIntent, "Share via"));

            }
        });                                                             }

    /**
     * Sets the title on the support action bar, which is non-null here only because onCreate set
     * the toolbar first.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // Both ad views are released here, paired with their creation in onCreate.
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }
}
