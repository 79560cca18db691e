/*
 * Shows one package's details, passed in as intent extras, with two banner ads, and offers two
 * actions: placing a call to the package's code and sharing a text summary through the system
 * chooser. onCreate builds the ads, fills six text views and wires both buttons; onDestroy
 * releases the two ads it created.
 */
package com.torvarel.zong.packages.InternetPackages;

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

public class InternetDetailActivity extends AppCompatActivity {
    TextView text;
    private AdView adView,adView_rectanguler;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail_tel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar here, before setTitle runs, because the
        // overridden setTitle writes through getSupportActionBar().
        setSupportActionBar(toolbar);
        setTitle("3G/4G");

        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_Rectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);
        adContainer_Rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Extras are read under the keys the list screen puts in; a missing extra comes back null,
        // and charges would then show as "Rs.null/-".
        String title = getIntent().getStringExtra("title");
        final String detail = getIntent().getStringExtra("detail");
        final String validity = getIntent().getStringExtra("validity");
        final String volume = getIntent().getStringExtra("volume");
        final String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        ((TextView)findViewById(R.id.call_title)).setText(title);
        ((TextView)findViewById(R.id.call_detail)).setText(detail);
        ((TextView)findViewById(R.id.call_validity)).setText(validity);
        ((TextView)findViewById(R.id.call_volume)).setText(volume);
        ((TextView)findViewById(R.id.call_charges)).setText("Rs."+charges+"/-");
        ((TextView)findViewById(R.id.call_code)).setText(code);


        Button activate = (Button)findViewById(R.id.bt_activate);
        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When mayDial refuses the code, the click ends here and no call intent is built.
                if (!DialCheck.mayDial(InternetDetailActivity.this, code)) {
                    return;
                }
                // '#' is percent-encoded so Uri.parse does not treat it as the start of a fragment
                // and drop it: "*6464#" becomes "*6464%23", while '*' passes through Uri.encode
                // unchanged.
                String dialCode = code.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));

                // ACTION_CALL places the call directly instead of opening the dialer, and it needs
                // the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dialCode));
                startActivity(intent);
            }
        });

        Button btShare = (Button) findViewById(R.id.bt_share);
        btShare.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, code);
                // Shares the raw charges value, so the text reads "Price: 20" without the "Rs."
                // prefix shown on screen.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Activating Code: "+code+"\nPrice: "+charges+"\nValidity: "+validity+"\nVolume: "+volume+"\nDetail: "+detail);
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

    }


    /**
     * Sends the title to the support action bar installed from the toolbar in onCreate.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        adView_rectanguler.destroy();
        super.onDestroy();
    }

}
