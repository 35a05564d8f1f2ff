package com.lorrenia.active.group.ajay.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the started app, its tabs, storing a group and reading a list's rows. */
final class Screens {
    private Screens() {
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Lets the waiting seconds, the Tasks' and the ad SDK's callbacks run. */
    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static Fragment tab(MainActivity activity, int position) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        viewPager.setCurrentItem(position);
        idle();
        return ((ViewPagerAdapter) viewPager.getAdapter()).getItem(position);
    }

    static void store(MainActivity activity, String name, String link, String category) {
        FirestoreUserModel group = new FirestoreUserModel();
        group.setGroupName(name);
        group.setGroupLink(link);
        group.setGroupCategory(category);
        new UserImpl(activity).addNewGroup(group);
        idle();
    }

    /** Binds every row of the list through its adapter and returns the names shown. */
    static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.groupName)).getText().toString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    static android.view.View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
