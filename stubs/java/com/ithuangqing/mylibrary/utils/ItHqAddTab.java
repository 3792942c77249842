// Stand-in for com.ithuangqing.mylibrary (not served by the registry): puts fragments into a ViewPager and shows their titles as tabs.
package com.ithuangqing.mylibrary.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class ItHqAddTab {

    private ItHqAddTab() {
    }

    public static void addTab(TabLayout tabLayout, ViewPager viewPager, List<Fragment> fragments, List<String> titles,
                              FragmentManager fragmentManager) {
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
