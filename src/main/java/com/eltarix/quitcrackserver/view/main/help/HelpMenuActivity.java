/*
 * Shows four help categories as a three-column grid of icons, titles and badge counts, and opens
 * the list screen for the tapped category. The img and title arrays, the switch in click and the
 * counts array built in onResume all use the same order, so position i means the same category in
 * each. The badges are read again from the application-wide CountBean on every resume, so they
 * refresh when the user comes back from a list screen.
 */
package com.eltarix.quitcrackserver.view.main.help;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.CommonRecyclerViewAdapter;
import com.eltarix.quitcrackserver.model.bean.CountBean;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.CoreApplication;

public class HelpMenuActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter adapter;

    /**
     * Cell icons, in the same order as title, click and the counts in onResume; reordering one
     * array without the others mislabels cells.
     */
    private int img[] = new int[]{
            R.mipmap.icon_deal_item_leave,
            R.mipmap.icon_deal_item_change,
            R.mipmap.icon_deal_item_singed,
            R.mipmap.icon_warning_un_address
    };
    private int title[] = new int[]{
            R.string.help_need_deal,
            R.string.help_doing,
            R.string.help_need_assess,
            R.string.help_finish
    };

    @Override
    protected int getContentId() {
        return R.layout.view_common_recycler_view;
    }

    @Override
    protected void onInitView() {
        setActivityTitle("帮扶帮教");
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // With a span count of 3, the four cells fill two rows: three on the first and one on the
        // second.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        adapter = new CommonRecyclerViewAdapter(this, R.drawable.shape_bg_light_green,
                img, title, true, R.mipmap.icon_circle_green1, null);
        mRecyclerView.setAdapter(adapter);

        // The listener passes the adapter position, which click turns into a category constant.
        adapter.setOnItemClickListener((view, i) -> click(i));
    }

    /**
     * Maps the position to a category constant, sent under the "send_ID " key to HelpListActivity;
     * position 2, for example, sends Constant.HELP_NEED_COMMENT. A position outside 0 to 3 matches
     * no case and starts the list with no extra.
     */
    private void click(int i) {
        Intent intent = new Intent(HelpMenuActivity.this, HelpListActivity.class);
        switch (i) {
            case 0:
                intent.putExtra("send_ID ", Constant.HELP_NEED_DEAL);
                break;
            case 1:
                intent.putExtra("send_ID ", Constant.HELP_ING);
                break;
            case 2:
                intent.putExtra("send_ID ", Constant.HELP_NEED_COMMENT);
                break;
            case 3:
                intent.putExtra("send_ID ", Constant.HELP_FINISH);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts come from shared application state; this method only reads them and hands
        // them to the adapter in cell order.
        CountBean countBean = CoreApplication.getInstance().countBean;
        int[] arr = new int[]{countBean.getHelpApplyCount(),
                countBean.getHelpIngCount(),
                countBean.getHelpAssessCount(),
                countBean.getHelpEndCount()
        };
        adapter.setRightTopCount(arr);
    }
}
