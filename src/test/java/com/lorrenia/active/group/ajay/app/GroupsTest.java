/*
 * Drives the app end to end under Robolectric. Each test starts MainActivity, works a tab or opens
 * AllGroupsActivity, then checks the toasts, started intents and stored documents that result.
 * Screens.idle advances the main looper two seconds so delayed work and Task callbacks run. fill
 * types the form and presses the add button, and stored reads the groups collection, either
 * filtered by name or whole.
 */
package com.lorrenia.active.group.ajay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browse the categories, add a group, open a category, join a group. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * Links built on this prefix pass the form and open in WhatsApp, while the example.com links
     * below are refused or fail to join.
     */
    private static final String LINK = "https://chat.whatsapp.com/";

    @Test
    public void categoryTabWaitsASecondThenShowsTheCategories() {
        // Built without Screens.start so the state before the looper moves can be checked: the
        // waiting dialog is up and the grid has no adapter yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        assertTrue(waiting());
        assertNull(grid.getAdapter());

        Screens.idle();
        assertFalse(waiting());
        // Both banners are asked to load; on the JVM the ad SDK answers each with an error.
        assertEquals(2, ShadowToast.shownToastCount());
        // Fifteen categories; the last one, at position 14, is Other and uses the musical icon.
        assertEquals(15, grid.getAdapter().getItemCount());
        android.view.View cell = Screens.row(grid, 14);
        assertEquals("Other", ((TextView) cell.findViewById(R.id.categoryName)).getText().toString());
        assertEquals(R.drawable.musical, shadowOf(((ImageView) cell.findViewById(R.id.categoryIcon)).getDrawable()).getCreatedFromResId());

        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // Jumping to the far tab and back without smooth scrolling makes the category page build
        // its view again, which is why the grid is looked up afresh.
        viewPager.setCurrentItem(4, false);
        viewPager.setCurrentItem(0, false);
        Screens.idle();
        grid = activity.findViewById(R.id.categoryRecyclerView);
        assertEquals(15, grid.getAdapter().getItemCount());
    }

    @Test
    public void addGroupStoresTheFormAndClearsIt() {
        MainActivity activity = Screens.start();
        Screens.tab(activity, 2);
        Spinner spinner = activity.findViewById(R.id.categorySpinner);
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        // The spinner must offer the grid's fifteen names in the same order, checked cell by cell.
        assertEquals(15, spinner.getCount());
        for (int i = 0; i < 15; i++) {
            TextView cell = Screens.row(grid, i).findViewById(R.id.categoryName);
            assertEquals(cell.getText().toString(), spinner.getItemAtPosition(i).toString());
        }
        // Position 4 must be stored as Gaming, which is checked below.
        spinner.setSelection(4);
        Screens.idle();
        fill(activity, "Chess Club Of Mumbai", LINK + "chess");

        assertTrue(ShadowToast.showedToast("Your Group Added Successfully"));
        assertEquals("", ((EditText) activity.findViewById(R.id.etGroupName)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.etGroupLink)).getText().toString());
        List<DocumentSnapshot> stored = stored("Chess Club Of Mumbai");
        assertEquals(1, stored.size());
        assertEquals(LINK + "chess", stored.get(0).getString("groupLink"));
        assertEquals("Gaming", stored.get(0).getString("groupCategory"));
        assertTrue(stored.get(0).get("time") instanceof Timestamp);

        // A second submit that reuses the link is refused and stores nothing under the new name.
        fill(activity, "Chess Again", LINK + "chess");
        assertTrue(ShadowToast.showedToast("Entered Group Link Already Added"));
        assertEquals(0, stored("Chess Again").size());
    }

    @Test
    public void addGroupChecksEachFieldInOrderAndStoresNothing() {
        MainActivity activity = Screens.start();
        Screens.tab(activity, 2);
        EditText name = activity.findViewById(R.id.etGroupName);
        EditText link = activity.findViewById(R.id.etGroupLink);
        // Counted first so that the end can prove no failed submit added a document.
        int before = stored(null).size();

        // Each case fixes the fields that failed before it, so each one meets the next check: an
        // empty name, a name over 20 characters (this one has 21), an empty link, then a link that
        // is not a WhatsApp group.
        fill(activity, "", "");
        assertEquals("Please Enter the Group Name", name.getError().toString());
        // The link's error stays unset while the name fails, so checking stops at the first
        // failure.
        assertNull(link.getError());
        fill(activity, "Twenty One Characters", "");
        assertEquals("You can enter only 20 Words", name.getError().toString());
        assertNull(link.getError());
        fill(activity, "Chess", "");
        assertEquals("Please Enter the Group Link", link.getError().toString());
        fill(activity, "Chess", "https://example.com/chess");
        assertEquals("Please Enter the valid WhatsApp Group Link", link.getError().toString());
        assertEquals(before, stored(null).size());
    }

    @Test
    public void aCategoryCellOpensItsGroupsAndTheBackImageClosesThem() {
        MainActivity activity = Screens.start();
        // Two categories with similar names, so the list must match the category exactly and show
        // only the first group.
        Screens.store(activity, "Stock Tips", LINK + "stocks", "Business And Finance");
        Screens.store(activity, "Sellers", LINK + "sellers", "Business And Selling");
        RecyclerView grid = activity.findViewById(R.id.categoryRecyclerView);
        // Cell 0 is Business And Finance, so its click must start AllGroupsActivity with that name
        // as the categoryName extra.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllGroupsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Business And Finance", intent.getStringExtra("categoryName"));
        AllGroupsActivity groups = open(intent);
        assertEquals(Arrays.asList("Stock Tips"), Screens.rowNames(groups.findViewById(R.id.groups)));
        groups.findViewById(R.id.backBtn).performClick();
        assertTrue(groups.isFinishing());

        // Assumes no group is stored under Other, so the empty-category toast must appear.
        open(new Intent(activity, AllGroupsActivity.class).putExtra("categoryName", "Other"));
        assertTrue(ShadowToast.showedToast("According to this categroy groups are not added"));
    }

    @Test
    public void aRowsButtonJoinsItsGroupInWhatsApp() {
        MainActivity activity = Screens.start();
        Screens.store(activity, "Laughs", LINK + "laughs", "Jokes");
        // Stored directly through UserImpl, skipping the form's link check, so a bad link reaches
        // the list.
        Screens.store(activity, "Broken", "https://example.com/broken", "Jokes");
        AllGroupsActivity groups = open(new Intent(activity, AllGroupsActivity.class).putExtra("categoryName", "Jokes"));
        RecyclerView list = groups.findViewById(R.id.groups);

        // Rows follow storage order here, so row 0 is Laughs and row 1 is Broken.
        Screens.row(list, 0).findViewById(R.id.button).performClick();
        Intent join = shadowOf(groups).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals(LINK + "laughs", join.getDataString());
        assertEquals("com.whatsapp", join.getPackage());

        Screens.row(list, 1).findViewById(R.id.button).performClick();
        assertTrue(ShadowToast.showedToast("Invalid Link"));
        assertNull(shadowOf(groups).getNextStartedActivity());

        // With activity checking on, an intent that no installed activity can handle fails to
        // start, as on a device without WhatsApp, so the join must show its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.row(list, 0).findViewById(R.id.button).performClick();
        assertTrue(ShadowToast.showedToast("Whatsapp have not been installed."));
    }

    /**
     * True while any dialog shown so far is still on screen, such as the waiting dialog.
     */
    private static boolean waiting() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets both fields, even to empty text, then submits and idles so that the store's answer and
     * any toast arrive before the caller checks.
     */
    private static void fill(MainActivity activity, String name, String link) {
        ((EditText) activity.findViewById(R.id.etGroupName)).setText(name);
        ((EditText) activity.findViewById(R.id.etGroupLink)).setText(link);
        activity.findViewById(R.id.addGroupBtn).performClick();
        Screens.idle();
    }

    private static AllGroupsActivity open(Intent intent) {
        // setup runs the activity through to resume, and idling then lets its read finish and the
        // list fill.
        AllGroupsActivity groups = Robolectric.buildActivity(AllGroupsActivity.class, intent).setup().get();
        Screens.idle();
        return groups;
    }

    /** The stored groups of that name, or all of them. */
    private static List<DocumentSnapshot> stored(String name) {
        // A null name matches every document, which gives the count that the validation test
        // compares before and after.
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (DocumentSnapshot document : FirebaseFirestore.getInstance().collection("groups").get().getResult()) {
            if (name == null || name.equals(document.getString("groupName"))) {
                documents.add(document);
            }
        }
        return documents;
    }
}
