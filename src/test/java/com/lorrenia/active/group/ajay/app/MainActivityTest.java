/*
 * Checks MainActivity's tab bar and its behaviour after recreation. After every tab has been
 * visited once and the activity is rebuilt, the Rate Us button must still start the store intent.
 * Paging back down to Category must then leave the grid filled.
 */
package com.lorrenia.active.group.ajay.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheFiveTabsAndTheCategoryGrid() {
        MainActivity activity = Screens.start();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Category", "All Group", "Add Group", "Share", "Rate Us"};
        // The tab count and each title must match the adapter's pages, in order.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        assertEquals(15, grid.getAdapter().getItemCount());
    }

    @Test
    public void theTabsStillWorkWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Visiting every tab creates all five fragments before recreation, so the fragment manager
        // has each of them to restore.
        for (int i = 0; i < 5; i++) {
            Screens.tab(controller.get(), i);
        }
        // recreate rebuilds the activity from its saved state, as after a configuration change.
        MainActivity activity = controller.recreate().get();
        Screens.idle();
        activity.findViewById(R.id.ratingBtn).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.lorrenia.active.group.ajay.app", rate.getDataString());

        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // Steps one page at a time from Share down to Category, letting each page's view be
        // created in turn before the grid is checked.
        for (int i = 3; i >= 0; i--) {
            viewPager.setCurrentItem(i);
            Screens.idle();
        }
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        assertEquals(15, grid.getAdapter().getItemCount());
    }
}
