/*
 * Checks AllGroup's two inner pages against groups stored through UserImpl before each test. Page
 * 0 must show one row per document in the collection, including both stored names. Page 1 must
 * list the later group first. Rows are counted against the collection itself rather than assumed
 * to be two.
 */
package com.lorrenia.active.group.ajay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** AllGroup's two pages, read when MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class AllGroupTabsTest {

    @Before
    public void storeTwoGroupsAtDifferentTimes() throws InterruptedException {
        MainActivity activity = Screens.start();
        Screens.store(activity, "Cricket Fans", "https://chat.whatsapp.com/cricket", "Sports");
        // The pause gives the second group a later stored time, and the newest-first check relies
        // on that.
        Thread.sleep(5);
        Screens.store(activity, "Meetups", "https://chat.whatsapp.com/meetups", "Events");
    }

    @Test
    public void allGroupsListsEveryStoredGroup() {
        List<String> names = Screens.rowNames(page(0));

        int stored = 0;
        for (QueryDocumentSnapshot document : FirebaseFirestore.getInstance().collection("groups").get().getResult()) {
            stored++;
        }
        assertEquals(stored, names.size());
        assertTrue(names.contains("Cricket Fans"));
        assertTrue(names.contains("Meetups"));
    }

    @Test
    public void notificationListsTheGroupsNewestFirst() {
        List<String> names = Screens.rowNames(page(1));

        assertEquals("Meetups", names.get(0));
        assertEquals("Cricket Fans", names.get(1));
    }

    private static RecyclerView page(int position) {
        // Starts a fresh MainActivity and selects tab 1, whose fragment holds its own ViewPager
        // with the two list pages.
        Fragment allGroup = Screens.tab(Screens.start(), 1);
        ViewPager pages = allGroup.getView().findViewById(R.id.viewPager);
        pages.setCurrentItem(position);
        return ((ViewPagerAdapter) pages.getAdapter()).getItem(position).getView().findViewById(R.id.groups);
    }
}
