/*
 * Hosts one PersonManageFragment for the current user's id in a single-page ViewPager. It clears
 * the search text that PersonManageActivity keeps in a static field before creating the fragment,
 * so a filter left from that screen does not carry over.
 */
package com.eltarix.quitcrackserver.view.main.person;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.person.fragment.PersonManageFragment;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.CoreApplication;

/**
 *  我管理的人员
 */
public class MinePersonManageActivity extends BaseActivity {
    private ViewPager viewPager;
    private Fragment fragment;

    @Override
    protected int getContentId() {
        return R.layout.activity_my_manage_person;
    }

    @Override
    protected void onInitView() {
        setActivityTitle(getString(R.string.my_manage_person));
        viewPager= findViewById(R.id.view_pager);
        PersonManageActivity.searchString = "";
        fragment = PersonManageFragment.getInstance(CoreApplication.getInstance().user.getId());
        FragmentPagerAdapter fragmentPagerAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance for any position, which works only because getCount
                // reports one page.
                return fragment;
            }
            @Override
            public int getCount() {
                return 1;
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    @Override
    protected void onListener() {

    }
}
