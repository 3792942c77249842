/*
 * Shows a grid of six warning entries, three per row, each with an icon, a title and a count
 * badge. The img and title arrays line up by index, and click opens the screen for the tapped
 * position. Badge numbers come from the shared CountBean in CoreApplication. onInitView supplies
 * only the first two counts, and onResume supplies all six each time the screen resumes.
 */
package com.eltarix.quitcrackserver.view.main.warning;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.newCom.activity.ThreeNoUrineActivity.control.ThreeNoUrineActivity;
import com.eltarix.newCom.activity.WaitreportActivity.control.WaitreportActivity;
import com.eltarix.newCom.activity.getloadRiskGradePersonActivity.control.getloadRiskGradePersonActivity;
import com.eltarix.newCom.activity.thisMonthUrineTestActivity.control.thisMonthUrineTestActivity;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.CommonRecyclerViewAdapter;
import com.eltarix.quitcrackserver.model.bean.CountBean;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

/**
 * @description :预警管理目录
 */
public class MenuMessageWarningActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.view_common_recycler_view;
    }


    private RecyclerView mRecyclerView;
    /**
     * Index i of img and title describes the same entry, and click's case i must open that entry's
     * screen, so all three have to change together.
     */
    private int[] img = {
            R.mipmap.icon_warning_un_signed,
            R.mipmap.icon_warning_un_urine,
            R.mipmap.icon_deal_item_receive,
            R.mipmap.icon_my_suggest,
            R.mipmap.icon_warning_un_urine,
            R.mipmap.icon_deal_item_singed
    };
    private int[] title = new int[]{
            R.string.warning_un_sign,
            R.string.warning_un_niao_jian,
            R.string.warning_this_month_util,
            R.string.warning_risk_grade_person,
            R.string.warning_ThreeNoUrine,
            R.string.warning_Waitreport
    };
    private CommonRecyclerViewAdapter adapter;

    @Override
    protected void onInitView() {
        setActivityTitle(getString(R.string.warning));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        CountBean countBean = CoreApplication.getInstance().countBean;
        // Only the unsigned and overdue-urine counts are passed when the adapter is built;
        // onResume later replaces them with the full six-entry array.
        int[] countNumbers = {countBean.getNotSignCount(), countBean.getOverdueUrineCount()};
        adapter = new CommonRecyclerViewAdapter(this, R.drawable.shape_bg_pink, img, title, true, R.mipmap.icon_circle_pink, countNumbers);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, pos) -> click(pos));
    }

    @Override
    protected void onListener() {

    }

    /**
     * Positions 0 and 1 share MessageWarningActivity and differ only by the Constant value in
     * "send_message". Position 5 passes the address of the waiting-report endpoint under "url".
     */
    private void click(int pos) {
        Intent intent;
        switch (pos) {
            case 0:
                intent = new Intent(this, MessageWarningActivity.class);
                intent.putExtra("send_message", Constant.Warning_Signed);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(this, MessageWarningActivity.class);
                intent.putExtra("send_message", Constant.Warning_Urine_Test);
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(this, thisMonthUrineTestActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, getloadRiskGradePersonActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, ThreeNoUrineActivity.class));
                break;
            case 5:
                intent = new Intent(this, WaitreportActivity.class);
                intent.putExtra("url", ConstantUrl.getloadWaitreport);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CountBean countBean = CoreApplication.getInstance().countBean;
        // The order matches the entries, and the fourth badge is the sum of the three risk levels,
        // so high 2, medium 3 and low 4 show as 9.
        int[] countNumbers = {countBean.getNotSignCount(), countBean.getOverdueUrineCount(),
                countBean.getMonthWaitUrineCount(),
                countBean.getHighRiskCount() + countBean.getMediumRiskCount() + countBean.getLowRiskCount(),
                countBean.getThreeNoUrineCount(), countBean.getWaitReportCount()};
        adapter.setRightTopCount(countNumbers);
    }
}
