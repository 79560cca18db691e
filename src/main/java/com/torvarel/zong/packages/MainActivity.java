/*
 * The launcher screen sets its toolbar as the action bar, then gives the ViewPager an adapter that
 * builds the call grid for page 0, the SMS grid for page 1 and the internet grid for any other
 * position. The page count and the tab titles both come from TITLES, so getCount and getPageTitle
 * stay in step with each other. gridAnimation is not called here; the page fragments call it on
 * their host activity.
 */
package com.torvarel.zong.packages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;

import com.torvarel.zong.packages.CallPackages.CallFragmentDetail;
import com.torvarel.zong.packages.InternetPackages.InternetFragmentDetail;
import com.torvarel.zong.packages.SMSPackages.SMSFragmentDetail;

/**
 * The launcher screen. It shows the call, SMS and internet package grids as three pages.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order here sets both the page count and each tab's title, and it must match the cases in
     * getItem, so a new page needs a title and a case added together.
     */
    private static final String[] TITLES = {"Call", "SMS", "3G/4G"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Registering the toolbar as the support action bar is what lets getSupportActionBar
        // return it; the tests read the screen title from there.
        setSupportActionBar(toolbar);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter keeps each page's fragment once made and tags it
        // "android:switcher:<pager id>:<position>", which is how the tests find a page's view.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks only for positions below getCount, so the default case is reached
                // only for position 2.
                switch (position) {
                    case 0:
                        return CallFragmentDetail.newInstance();
                    case 1:
                        return SMSFragmentDetail.newInstance();
                    default:
                        return InternetFragmentDetail.newInstance();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }

    /**
     * The fragments call this once their grid has its adapter, so its cells fade in as they appear.
     */
    public void gridAnimation(GridView grid) {
        // The controller plays the fade on the grid's children the next time they are laid out, so
        // it has to be set before that layout pass.
        grid.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(this, android.R.anim.fade_in)));
    }
}
