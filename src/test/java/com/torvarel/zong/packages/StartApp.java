package com.torvarel.zong.packages;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start (README): launches it in Robolectric as the launcher does and prints each page
 * of the main screen as it shows. Not a test; the plain test command doesn't run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = AppTest.launch();
        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            GridView grid = AppTest.grid(activity, page);
            System.out.println("== Page: " + pager.getAdapter().getPageTitle(page));
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                System.out.println("  " + ((TextView) cell.findViewById(R.id.pkg_title)).getText()
                        + " | " + ((TextView) cell.findViewById(R.id.price)).getText());
            }
        }
    }
}
