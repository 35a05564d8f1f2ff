package com.lorrenia.active.group.ajay.app;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheFiveTabsAndTheCategoryGrid() {
        MainActivity activity = Screens.start();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Category", "All Group", "Add Group", "Share", "Rate Us"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        assertEquals(15, grid.getAdapter().getItemCount());
    }
}
