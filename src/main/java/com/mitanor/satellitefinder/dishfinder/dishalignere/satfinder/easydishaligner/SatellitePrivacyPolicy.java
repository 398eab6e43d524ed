/*
 * Gates the app behind a one-time consent screen while showing a native ad. If the "cchk" flag in
 * the "PREFT" preferences is already true, it goes straight to the main activity and finishes.
 * Otherwise the start button works only when the checkbox is ticked; it then stores the flag and
 * moves on. The underlined link opens the policy page in another app.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import ads.AdManager;

public class SatellitePrivacyPolicy extends AppCompatActivity {
    public CheckBox agreeCheckBox;
    public TextView privacyLink,adLoadingText;
    public Button getStartedButton;
    public FrameLayout nativeAdContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privicy_policy);
        getSupportActionBar().hide();

        nativeAdContainer=findViewById(R.id.privacy_policy_Native_ad);
        adLoadingText=findViewById(R.id.ad_Loading_tv);


        // Show the native ad once it is loaded

        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                AdManager.getInstance().showNativeAd(SatellitePrivacyPolicy.this, nativeAdContainer,nativeAd);
                adLoadingText.setVisibility(View.GONE);

            }
        };
        // The ad load begins before the consent check, so it is requested even when this screen
        // closes straight away.
        AdManager.getInstance().loadNativeAd(SatellitePrivacyPolicy.this, adListener);


        agreeCheckBox = findViewById(R.id.p_check);
        getStartedButton = findViewById(R.id.btn_Lets_Go);
        privacyLink = findViewById(R.id.privacy_Text);


        // underline privacy link
        privacyLink.setPaintFlags(privacyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The same preferences file and key are read here and written in the click handler, and
        // both names must match.
        final SharedPreferences preferences = getSharedPreferences("PREFT", Context.MODE_PRIVATE);
        boolean consentGiven = preferences.getBoolean("cchk", false);

        if (consentGiven) {
            Intent intent = new Intent(SatellitePrivacyPolicy.this, SatelliteMainActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The handler is attached only when no consent is stored, since otherwise the activity
            // has already finished.
            getStartedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (agreeCheckBox.isChecked()) {
                        // Save checkbox state to SharedPreferences
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("cchk", true);
                        // apply writes to disk in the background, but the new value is visible in
                        // memory at once for later reads.
                        editor.apply();

                        Intent intent = new Intent(SatellitePrivacyPolicy.this, SatelliteMainActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen, so the back key from the main activity
                        // does not return here.
                        finish();
                    } else {
                        Toast.makeText(SatellitePrivacyPolicy.this, "You must have agreed to continue", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        //Privacy button Listener
        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String privacyPolicyUrl = "https://privacy-policy.example/home";

                // If no installed app can handle the link, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
                startActivity(intent);
            }
        });
    }
}
