/*
 * Shows a three-column grid of six pending-work tiles, each with an icon, a title and a count
 * badge, and opens the matching list screen when a tile is tapped. The img and title arrays are
 * parallel: index i of each describes tile i, and the click switch uses the same indices. The
 * counts come from the countBean held by the application instance. onInitView builds the adapter
 * with a partial count array, and onResume replaces it with all six counts each time the screen
 * comes to the foreground.
 */
package com.eltarix.quitcrackserver.view.main.manage;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.newCom.activity.WaitreportActivity.control.WaitreportActivity;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.CommonRecyclerViewAdapter;
import com.eltarix.quitcrackserver.model.bean.CountBean;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

/**
 * 描述：管教待处理项目
 */
public class MenuNeedDealItemsActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter adapter;
    /**
     * Entries 2 and 3 share the receive icon. Keep this order in step with title, the click switch
     * and the count array in onResume.
     */
    private int img[] = {R.mipmap.icon_deal_item_leave, R.mipmap.icon_deal_item_change, R.mipmap.icon_deal_item_receive,
            R.mipmap.icon_deal_item_receive, R.mipmap.icon_deal_item_singed, R.mipmap.icon_my_suggest};
    private int title[] = {R.string.item_leave, R.string.item_change_manage_place, R.string.item_change_need_receive,
            R.string.item_need_person_receive, R.string.item_WaitRisk, R.string.item_WaitPerfect};

    @Override
    protected int getContentId() {
        return R.layout.view_common_recycler_view;
    }

    @Override
    protected void onInitView() {
        setActivityTitle(getString(R.string.deal_item));
        mRecyclerView = findViewById(R.id.recycler_view);
        // A span count of 3 lays the six tiles out as two rows of three.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        CountBean countBean = CoreApplication.getInstance().countBean;
        // Only four counts are given here, with a fixed 0 for tile 2; onResume supplies the full
        // six-entry array.
        int[] count = {countBean.getLeaveApproveCount(), countBean.getPlaceChangeCount(), 0, countBean.getWaitReceiverCount()};
        adapter = new CommonRecyclerViewAdapter(this, R.drawable.shape_bg_light_blue,
                img, title, true, R.mipmap.icon_circle_blue, count);
        mRecyclerView.setAdapter(adapter);
        // position is the tile index. Tiles 0 to 2 open NeedDealItemsActivity with send_message 1,
        // 2 or 3, which selects that screen's title and request URL. Tile 3 opens the
        // pending-persons list, and tiles 4 and 5 open WaitreportActivity with the URL to load
        // passed as the url extra.
        adapter.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    //请假审批
                    Intent intent = new Intent(this, NeedDealItemsActivity.class);
                    intent.putExtra("send_message", 1);
                    startActivity(intent);
                    break;
                case 1:
                    //执行地变更审批
                    intent = new Intent(this, NeedDealItemsActivity.class);
                    intent.putExtra("send_message", 2);
                    startActivity(intent);
                    break;
                case 2:
                    //执行地变更待接收
                    intent = new Intent(this, NeedDealItemsActivity.class);
                    intent.putExtra("send_message", 3);
                    startActivity(intent);
                    break;
                case 3:
                    //待接收人员
                    startActivity(new Intent(this, NeedSignedPersonsActivity.class));
                    break;
                case 4:
                    intent = new Intent(this, WaitreportActivity.class);
                    intent.putExtra("url", ConstantUrl.getloadWaitRisk);
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(this, WaitreportActivity.class);
                    intent.putExtra("url", ConstantUrl.getloadWaitPerfect);
                    startActivity(intent);
                    break;

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so the badges show whatever countBean holds at that point,
        // including changes made while a sub-screen was open.
        CountBean countBean = CoreApplication.getInstance().countBean;
        // The order must match img and title: leave, place change, change to receive, persons to
        // receive, risk, perfect.
        int[] count = {countBean.getLeaveApproveCount(), countBean.getPlaceChangeCount(),
                countBean.getReceiveChangeCount(), countBean.getWaitReceiverCount(),
                countBean.getWaitRiskCount(), countBean.getWaitPerfectCount()};
        adapter.setRightTopCount(count);
    }

    @Override
    protected void onListener() {

    }
}
