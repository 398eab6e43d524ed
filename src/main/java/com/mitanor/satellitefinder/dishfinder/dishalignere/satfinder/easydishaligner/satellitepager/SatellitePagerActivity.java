package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satellitepager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdState;

import ads.AdManager;

import appcore.pager.ImagePagerAdapter;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMainActivity;

import java.util.ArrayList;

/**
 * Help pager whose images depend on AdState.currentScreen, with one dot per page marking the
 * current page.
 */
public class SatellitePagerActivity extends AppCompatActivity {

    public Button skipButton;

    public LinearLayout dotsLayout;

    public ViewPager viewPager;

    public boolean helpShown;
    public ImageView[] dots;
    public int dotsCount = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pager);

        getSupportActionBar().hide();

        this.skipButton = (Button) findViewById(R.id.btn_skiphelp);
        this.dotsLayout = (LinearLayout) findViewById(R.id.pager_dots);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        TextView textView = (TextView) findViewById(R.id.pager_text);
        final SharedPreferences sharedPreferences = getSharedPreferences("PREFT", 0);
        // Stays false until the main help screen's skip button stores true, so the help shows on
        // first run.
        this.helpShown = sharedPreferences.getBoolean("check", false);
        ArrayList<Integer> arrayList = new ArrayList<>();
        String str = AdState.currentScreen;
        // Stays -1 for any other screen name, and then no images are added.
        int c2 = -1;
        switch (str) {
            case "mainhelpactivity":
                c2 = 0;
                break;
            case "satActivity":
                c2 = 1;
                break;
            case "mapactivity":
                c2 = 2;
                break;
            default:
                break;
        }
        if (c2 == 0) {
            arrayList.add(Integer.valueOf(R.drawable.h2));
            arrayList.add(Integer.valueOf(R.drawable.h2_l));
            arrayList.add(Integer.valueOf(R.drawable.h_3));
        } else if (c2 == 1) {
            arrayList.add(Integer.valueOf(R.drawable.h2));
            arrayList.add(Integer.valueOf(R.drawable.h2_l));
            arrayList.add(Integer.valueOf(R.drawable.h_3));
            arrayList.add(Integer.valueOf(R.drawable.h_4));
        } else if (c2 == 2) {
            arrayList.add(Integer.valueOf(R.drawable.h2));
            arrayList.add(Integer.valueOf(R.drawable.h2_l));
            arrayList.add(Integer.valueOf(R.drawable.map_h_2));
            arrayList.add(Integer.valueOf(R.drawable.map_h_3));
            arrayList.add(Integer.valueOf(R.drawable.map_h_4));
            arrayList.add(Integer.valueOf(R.drawable.map_h_5));
        }


        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(arrayList);
        this.viewPager.setAdapter(imagePagerAdapter);
        // One dot per page, so satActivity's four images give four dots and index 0 starts active.
        int a2 = imagePagerAdapter.getCount();
        this.dotsCount = a2;
        this.dots = new ImageView[a2];
        for (int i2 = 0; i2 < this.dotsCount; i2++) {
            this.dots[i2] = new ImageView(this);
            this.dots[i2].setImageDrawable(getApplicationContext().getDrawable(R.drawable.inactivedots));
            // -2 is WRAP_CONTENT; the 8 px side margins space the dots apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(8, 0, 8, 0);
            this.dotsLayout.addView(this.dots[i2], layoutParams);
        }
        this.dots[0].setImageDrawable(getApplicationContext().getDrawable(R.drawable.activedots));
        ViewPager pager = this.viewPager;
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i2, float f2, int i3) {
            }

            @Override
            public void onPageScrollStateChanged(int i2) {
            }

            @Override
            public void onPageSelected(int i2) {
                // Highlight only the dot of the selected page
                for (int i3 = 0; i3 < SatellitePagerActivity.this.dotsCount; i3++) {
                    SatellitePagerActivity.this.dots[i3].setImageDrawable(SatellitePagerActivity.this.getApplicationContext().getDrawable(R.drawable.inactivedots));
                }
                // Page indexes run from 0 to dotsCount - 1, so the selected index always has a
                // dot.
                SatellitePagerActivity.this.dots[i2].setImageDrawable(SatellitePagerActivity.this.getApplicationContext().getDrawable(R.drawable.activedots));

            }
        };
        pager.addOnPageChangeListener(pageListener);
        // Once help was skipped from the main help screen, later launches of that help go straight
        // to the main activity; the in-screen help pages still show. The pager setup above runs first.
        if (this.helpShown && "mainhelpactivity".equals(str)) {
            startActivity(new Intent(this, SatelliteMainActivity.class));
            finish();
        }
        this.skipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The interstitial is requested before this activity finishes.
                AdManager.getInstance().showInterstitial(SatellitePagerActivity.this);
                SatellitePagerActivity.this.finish();
                // Only the main help screen stores the flag and opens the main activity. Other
                // screens just close and return to the screen that opened them.
                if (AdState.currentScreen.equals("mainhelpactivity")) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("check", true);
                    edit.apply();
                    SatellitePagerActivity.this.startActivity(new Intent(SatellitePagerActivity.this, SatelliteMainActivity.class));
                }
                SatellitePagerActivity.this.finish();
            }
        });


    }
}
