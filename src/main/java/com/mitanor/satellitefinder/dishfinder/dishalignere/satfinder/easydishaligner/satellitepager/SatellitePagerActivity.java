/*
 * Shows a swipeable series of help images picked by the screen tag in AdState.currentScreen, with
 * a row of dot indicators that follows the selected page. onCreate chooses the image set, passes
 * it to ImagePagerAdapter, builds one ImageView dot per page and registers a listener that swaps
 * dot drawables when the page changes. A "check" flag in the "PREFT" preferences is set when the
 * skip button is pressed on the main help set, and later launches of that set then jump to
 * SatelliteMainActivity. The skip button also asks AdManager for an interstitial before closing.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satellitepager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdState;

import ads.AdManager;

import appcore.pager.ImagePagerAdapter;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMainActivity;

import java.util.ArrayList;

public class SatellitePagerActivity extends AppCompatActivity {

    public Button skipButton;

    public LinearLayout dotsLayout;

    public ViewPager viewPager;

    /**
     * Read from the "check" key in onCreate; true once the skip button has been pressed while the
     * main help set was showing.
     */
    public boolean helpShown;
    /**
     * One indicator per page, in page order, so the page index the listener receives is also the
     * dot index.
     */
    public ImageView[] dots;
    /**
     * Set to the adapter's page count in onCreate; the listener loops up to it.
     */
    public int dotsCount = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pager);

        getSupportActionBar().hide();

        this.skipButton = findViewById(R.id.btn_skiphelp);
        this.dotsLayout = findViewById(R.id.pager_dots);
        this.viewPager = findViewById(R.id.pager);
        final SharedPreferences sharedPreferences = getSharedPreferences("PREFT", Context.MODE_PRIVATE);
        // Defaults to false, so the first launch shows the help pages.
        this.helpShown = sharedPreferences.getBoolean("check", false);
        ArrayList<Integer> images = new ArrayList<>();
        String screen = AdState.currentScreen;
        // Maps the screen tag to an image set: "mainhelpactivity" gives 0 (three pages),
        // "satActivity" gives 1 (four pages) and "mapactivity" gives 2 (six pages); any other tag
        // keeps -1 and adds no images.
        int helpSet = -1;
        switch (screen) {
            case "mainhelpactivity":
                helpSet = 0;
                break;
            case "satActivity":
                helpSet = 1;
                break;
            case "mapactivity":
                helpSet = 2;
                break;
            default:
                break;
        }
        if (helpSet == 0) {
            images.add(R.drawable.h2);
            images.add(R.drawable.h2_l);
            images.add(R.drawable.h_3);
        } else if (helpSet == 1) {
            images.add(R.drawable.h2);
            images.add(R.drawable.h2_l);
            images.add(R.drawable.h_3);
            images.add(R.drawable.h_4);
        } else if (helpSet == 2) {
            images.add(R.drawable.h2);
            images.add(R.drawable.h2_l);
            images.add(R.drawable.map_h_2);
            images.add(R.drawable.map_h_3);
            images.add(R.drawable.map_h_4);
            images.add(R.drawable.map_h_5);
        }


        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(images);
        this.viewPager.setAdapter(imagePagerAdapter);
        // Dots are sized from the adapter's count, so each page index the pager reports has a
        // matching dot.
        int pageCount = imagePagerAdapter.getCount();
        this.dotsCount = pageCount;
        this.dots = new ImageView[pageCount];
        for (int i = 0; i < this.dotsCount; i++) {
            this.dots[i] = new ImageView(this);
            // Every dot starts inactive, and the first one is highlighted after the loop because
            // the listener registered below only reacts to later page changes.
            this.dots[i].setImageDrawable(getApplicationContext().getDrawable(R.drawable.inactivedots));
            // The 8 px side margins space the dots apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 0, 8, 0);
            this.dotsLayout.addView(this.dots[i], layoutParams);
        }
        // With the map set, for example, six dots are added and dot 0 is set active.
        this.dots[0].setImageDrawable(getApplicationContext().getDrawable(R.drawable.activedots));
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Highlight only the dot of the selected page
                for (int i = 0; i < SatellitePagerActivity.this.dotsCount; i++) {
                    SatellitePagerActivity.this.dots[i].setImageDrawable(SatellitePagerActivity.this.getApplicationContext().getDrawable(R.drawable.inactivedots));
                }
                // Relies on position staying within 0..dotsCount-1, which holds while the adapter
                // count and dotsCount agree.
                SatellitePagerActivity.this.dots[position].setImageDrawable(SatellitePagerActivity.this.getApplicationContext().getDrawable(R.drawable.activedots));

            }
        };
        this.viewPager.addOnPageChangeListener(pageListener);
        // Once help was skipped from the main help screen, later launches of that help go straight
        // to the main activity; the in-screen help pages still show. The pager setup above runs first.
        if (this.helpShown && "mainhelpactivity".equals(screen)) {
            startActivity(new Intent(this, SatelliteMainActivity.class));
            finish();
        }
        this.skipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The interstitial is requested with this activity as host, before the activity is
                // finished.
                AdManager.getInstance().showInterstitial(SatellitePagerActivity.this);
                SatellitePagerActivity.this.finish();
                if (AdState.currentScreen.equals("mainhelpactivity")) {
                    // The flag is saved only for the main help set; apply writes it in the
                    // background, and the next onCreate reads it as true.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("check", true);
                    editor.apply();
                    // Skipping the main help set goes on to SatelliteMainActivity; help opened
                    // from the satellite or map screens just closes.
                    SatellitePagerActivity.this.startActivity(new Intent(SatellitePagerActivity.this, SatelliteMainActivity.class));
                }
                SatellitePagerActivity.this.finish();
            }
        });


    }
}
