/*
 * Shows two tabs of PersonManageFragment, the first built with the current user's id and the
 * second with 0. The search text lives in the public static searchString, which both fragments and
 * MinePersonManageActivity share. The title-bar search opens one of two lazily built dialogs,
 * chosen by the visible tab. Each dialog writes the static text, then calls searchMessage on its
 * own fragment. A search made in one tab is also the value the other tab sees on its next load.
 */
package com.eltarix.quitcrackserver.view.main.person;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.ContentPagerAdapter;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.view.main.person.fragment.PersonManageFragment;
import com.eltarix.quitcrackserver.widget.SearchDialog;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.CoreApplication;

import java.util.ArrayList;
import java.util.List;

/**
 *  人员管控
 */
public class PersonManageActivity extends BaseActivity {

    private TabLayout mTabTl;
    private ViewPager mViewPager;
    private List<String> tabIndicators=new ArrayList<>();
    private List<Fragment> fragmentList=new ArrayList<>();
    private PersonManageFragment mine,all;
    private Dialog dialog, dialog2;
    /**
     * Shared through the class, not per instance; onInitView resets it, so each opening starts
     * unfiltered.
     */
    public static String searchString = "";

    @Override
    protected int getContentId() {
        return R.layout.activity_person_manage;
    }

    @Override
    protected void onInitView() {
        setActivityTitle(getString(R.string.PersonManageActivity));
        mViewPager = findViewById(R.id.view_pager);
        // The TabLayout is linked before the adapter exists; it picks up the tabs when the adapter
        // is set below.
        initTabLayout();
        searchString = "";
        mine= PersonManageFragment.getInstance(CoreApplication.getInstance().user.getId());
        // The second list is built with id 0 instead of a user id.
        all= PersonManageFragment.getInstance(0);

        fragmentList.add(mine);
        fragmentList.add(all);
        initPop1();
        tabIndicators.add(getString(R.string.my_manage_person));
        tabIndicators.add(getString(R.string.all_manage_person));
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragmentList, tabIndicators);
        mViewPager.setAdapter(contentPagerAdapter);
        // With only two pages this keeps both fragments alive, so either can take a searchMessage
        // call.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0,false);
    }

    @Override
    protected void onListener() {

    }

    private void initTabLayout(){
        mTabTl = findViewById(R.id.tab);
        // The first child of a TabLayout is its tab strip, which is where the dividers between
        // tabs are drawn.
        LinearLayout linearLayout = (LinearLayout) mTabTl.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置分割线的样式
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_tablayout_bivider_vertical));//设置分割线的Drawable
        linearLayout.setDividerPadding(15);
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(mViewPager);
    }

    private void initPop1() {
        TextView filtrate = (TextView) findViewById(R.id.right_text);
        filtrate.setVisibility(View.VISIBLE);
        filtrate.setOnClickListener(v -> {
            // The visible tab picks the dialog; each tab gets its own dialog, so their inputs stay
            // apart.
            if (mViewPager.getCurrentItem() == 0){
                if(dialog == null){
                    SearchDialog searchDialog=new SearchDialog();
                    dialog = searchDialog.init(this);
                    searchDialog.setOnSearchListener(searchString -> {
                        // The static text must be written before searchMessage so the fragment
                        // reloads with the new value.
                        PersonManageActivity.searchString = searchString;
                        L.e("我的管控人员 searchString："+ searchString);
                        mine.searchMessage();
                    });
                }
                dialog.show();
            }else if (mViewPager.getCurrentItem() == 1){
                if(dialog2 == null){
                    SearchDialog searchDialog=new SearchDialog();
                    dialog2 = searchDialog.init(this);
                    searchDialog.setOnSearchListener(searchString -> {
                        L.e("所有管控员 searchString："+ searchString);
                        PersonManageActivity.searchString = searchString;
                        all.searchMessage();
                    });
                }
                dialog2.show();
            }
        });
    }
}
