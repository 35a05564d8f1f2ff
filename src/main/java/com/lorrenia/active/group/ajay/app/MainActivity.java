/*
 * Builds the launcher screen. The ViewPager gets all of its pages before the TabLayout is bound to
 * it, because setupWithViewPager makes one tab for each page title that the adapter reports.
 */
package com.lorrenia.active.group.ajay.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The launcher screen: shows the five screens as tabs over a ViewPager.
 */
public class MainActivity extends AppCompatActivity {

    private TabLayout tabs;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        setupViewPager(viewPager);
        tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager)
    {
        // Pages come from the support fragment manager, which is the one that holds and restores
        // the fragments.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes each page's position, 0 through 4, and the tests select tabs by
        // these positions.
        adapter.addFragment(new CategoryGroup(this, this), "Category");
        adapter.addFragment(new AllGroup(this, this), "All Group");
        adapter.addFragment(new AddGroup(this, this), "Add Group");
        adapter.addFragment(new ShareFragment(this, this), "Share");
        adapter.addFragment(new RateUsFragment(this, this), "Rate Us");
        viewPager.setAdapter(adapter);
    }
}
