/*
 * Screen that shows risk-graded people under three tabs. Each tab is its own instance of the same
 * list fragment, given code 0, 1 or 2. Each title carries a count read from the shared CountBean
 * held by CoreApplication, and ItHqAddTab then joins the tab strip, pager, fragments and titles.
 */
package com.eltarix.newCom.activity.getloadRiskGradePersonActivity.control;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ithuangqing.mylibrary.utils.ItHqAddTab;
import com.eltarix.newCom.activity.getloadRiskGradePersonActivity.view.getloadRiskGradePersonFragment;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.CountBean;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.CoreApplication;

import java.util.ArrayList;
import java.util.List;

public class getloadRiskGradePersonActivity extends BaseActivity {

    private List<String> mTitle;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> mFragment;
    private getloadRiskGradePersonFragment High,Medium,Low;

    @Override
    protected int getContentId() {
        return R.layout.activity_getload_risk_grade_person;
    }

    @Override
    protected void onInitView() {
        setActivityTitle("风险等级人员");

        mTabLayout = findViewById(R.id.getloadRiskGradePerson_TabLayout);
        mViewPager = findViewById(R.id.getloadRiskGradePerson_ViewPager);
        mTitle = new ArrayList<>();

        // Counts are read once when the view is built, so the titles don't change while the screen
        // stays open, and a null countBean would throw here.
        CountBean countBean = CoreApplication.getInstance().countBean;
        mTitle.add("高风险(" +countBean.getHighRiskCount() + ")");
        mTitle.add("中风险(" +countBean.getMediumRiskCount() + ")");
        mTitle.add("低风险(" +countBean.getLowRiskCount() + ")");

        //fragment的集合，viewPage必须添加适配器才能使用
        mFragment = new ArrayList<>();

        //添加视图
        High = getloadRiskGradePersonFragment.getInstance(0);
        // Each code becomes the fragment's type form field, and the fragments must be added in the
        // same order as the titles, so tab 0 is high, 1 medium and 2 low.
        Medium= getloadRiskGradePersonFragment.getInstance(1);
        Low= getloadRiskGradePersonFragment.getInstance(2);

        //对应Fragment
        mFragment.add(High);
        mFragment.add(Medium);
        mFragment.add(Low);

        //初始化视图
        ItHqAddTab.addTab(mTabLayout, mViewPager, mFragment, mTitle, getSupportFragmentManager());
    }
    @Override
    protected void onListener() {

    }

}
