/*
 * Lists either agreement records (type 1) or urine test records (type 2) for one person as a paged
 * pull-to-refresh list. The "send_message" int extra picks the column headings and the endpoint,
 * and "send_ID " (key includes the trailing space) gives the person id. Pages are fetched through
 * the presenter starting at page 1, and getSuccess appends each returned page and advances
 * pageNum. A pull-to-refresh, or any Intent returned from a child activity, clears the adapter and
 * restarts at page 1.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery;

import android.content.Intent;
import android.widget.TextView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.RecoveryShowAllContract;
import com.eltarix.quitcrackserver.presenter.RecoveryProcessPresenter;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.adapter.RecoveryShowAllAdapter;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

/**
 * 协议详情
 * 尿检记录
 *
 * 查看全部列表
 */
public class RecoveryShowAllActivity extends XBaseActivity<RecoveryProcessPresenter> implements RecoveryShowAllContract.View{

    private RecoveryShowAllAdapter allAdapter;
    /**
     * 1 for agreements, 2 for urine tests; defaults to 1 when the extra is absent. Any other value
     * leaves mURL null and the header texts unchanged.
     */
    private int type;
    private String id;
    private String mURL;
    /**
     * String resource ids for the four header TextViews, in column order; initTitle reads exactly
     * four entries.
     */
    private int[] signedTitle = {R.string.id_card_address,R.string.manage_type,R.string.manage_time,R.string.signed_time};
    private int[] urineTitle = {R.string.plan_to_urine_time,R.string.actual_urine_test,R.string.urine_type,R.string.urine_test_result};
    /**
     * Next page to request; advanced only when a non-empty page arrives, so a failed or empty load
     * asks for the same page again next time.
     */
    private int pageNum = 1;


    @Override
    protected int getContentId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void onInitView() {
        type = getIntent().getIntExtra("send_message",1);
        id = getIntent().getStringExtra("send_ID ");
        switch (type) {
            case 1:
                setActivityTitle("协议详情");
                initTitle(signedTitle);
                mURL = ConstantUrl.GET_RECOVERY_AGREEMENT;
                break;

            case 2:
                setActivityTitle("尿检记录");
                initTitle(urineTitle);
                mURL = ConstantUrl.GET_URINE_TEST;
                break;

        }

        initPullLoadMoreRecyclerView();
        allAdapter = new RecoveryShowAllAdapter(type,getIntent().getStringExtra("send_flag"));
        mPullLoadMoreRecyclerView.setAdapter(allAdapter);

        presenter.getMessage(id,mURL,pageNum);

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Clearing before resetting pageNum and fetching keeps the new page 1 from being
                // appended after stale rows.
                allAdapter.getData().clear();
                allAdapter.notifyDataSetChanged();
                pageNum = 1;
                presenter.getMessage(id,mURL,pageNum);
            }

            @Override
            public void onLoadMore() {
                presenter.getMessage(id,mURL,pageNum);
            }
        });

    }

    @Override
    protected void onListener() {
    }


    /**
     * s must hold at least four ids, and the layout must contain textView1 to textView4.
     */
    private void initTitle(int[] s) {
        TextView view = findViewById(R.id.textView1);
        TextView view2 = findViewById(R.id.textView2);
        TextView view3 = findViewById(R.id.textView3);
        TextView view4 = findViewById(R.id.textView4);
        view.setText(s[0]);
        view2.setText(s[1]);
        view3.setText(s[2]);
        view4.setText(s[3]);
    }


    @Override
    public void getSuccess(List<RecoveryShowBean> list) {
        // A null or empty page ends paging for now: pageNum stays put and the list only redraws.
        if (list!=null&&list.size()>0){
            pageNum++;
            allAdapter.addData(list);
        }else {
            allAdapter.notifyDataSetChanged();
        }
        // Stops the refresh or load-more spinner whether or not rows were added.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void getFail(int msg) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        ToastUtil.showShort(this,msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent reloads from page 1, regardless of requestCode or resultCode.
        if (data!=null){
            pageNum = 1;
            allAdapter.getData().clear();
            allAdapter.notifyDataSetChanged();
            presenter.getMessage(id,mURL,pageNum);
        }
    }
}
