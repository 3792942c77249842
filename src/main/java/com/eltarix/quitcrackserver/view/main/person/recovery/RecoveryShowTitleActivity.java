/*
 * Shows a paged history list for one managed person, for one record kind: exhortation, talking,
 * assessment, leave or place change. The "send_message" int extra picks the kind and defaults to
 * Constant.Exhortation. The PersonManageBean under "send_ID " supplies the person id used for
 * every request and is also passed to the adapter and to the add screens. Each kind selects its
 * endpoint. For exhortation, assessment and place change, the right image opens an add screen for
 * result, and a returned result code of 3, 5 or 7 reloads from page 1. pageNum advances only when
 * a non-empty page arrives.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.RecoveryShowAllContract;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.presenter.RecoveryProcessPresenter;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.adapter.RecoveryShowTitleAdapter;
import com.eltarix.quitcrackserver.view.main.person.recovery.add.AddExhortationActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.add.AddPeriodicAssessmentActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.add.AddPlaceChangeActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.List;

/**
 * 历史记录列表：训诫、谈心、定期评估、请假、管理地变更审批
 */
public class RecoveryShowTitleActivity extends XBaseActivity<RecoveryProcessPresenter> implements RecoveryShowAllContract.View{

    private RecoveryShowTitleAdapter adapter;
    private String id;
    /**
     * Must be present in the intent: onInitView dereferences it at once to get the id.
     */
    private PersonManageBean bean;
    private int pageNum = 1;
    private String mUrl;


    @Override
    protected int getContentId() {
        return R.layout.activity_recovery_show_title;
    }

    @Override
    protected void onInitView() {
        // Decides the title, endpoint and add-button behaviour, and is also passed to the adapter.
        int type = getIntent().getIntExtra("send_message", Constant.Exhortation);
        bean = (PersonManageBean) getIntent().getSerializableExtra("send_ID ");
        id = bean.getManagepersonid();
        ImageView imageView = findViewById(R.id.right_image);
        // The add button is shown only when the app-wide isCanOperated flag is set; the talking
        // and leave cases hide it again whatever that flag says.
        if(CoreApplication.getInstance().isCanOperated)
            imageView.setVisibility(View.VISIBLE);
        switch (type) {
            case Constant.Exhortation:
                setActivityTitle(getString(R.string.history_exhortation));
                mUrl = ConstantUrl.GET_EXHORT_URL;
                // The exhortation add screen receives just the id string under "send_ID ", while
                // assessment and place change receive the whole bean under the same key.
                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(this, AddExhortationActivity.class);
                    intent.putExtra("send_ID ", id);
                    // Request code 1 is never checked on return; onActivityResult looks only at
                    // the result code and whether data is present.
                    startActivityForResult(intent, 1);

                });
                break;

            case Constant.Talking:
                setActivityTitle(getString(R.string.history_talking));
                mUrl = ConstantUrl.GET_TALKING_URL;
                imageView.setVisibility(View.GONE);
                break;

            case Constant.Assessment:
                setActivityTitle(getString(R.string.history_assessment));
                mUrl = ConstantUrl.GET_ASSESSMENT_NORMAL_URL;
                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(this, AddPeriodicAssessmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("send_ID ", bean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                });
                break;

            case Constant.Leave:
                setActivityTitle(getString(R.string.history_leave));
                imageView.setVisibility(View.GONE);
                mUrl = ConstantUrl.GET_LEAVE_URL;
                break;

            case Constant.PlaceChange:
                setActivityTitle(getString(R.string.ManagePlaceChangeApprovalActivity));
                mUrl = ConstantUrl.GET_MANAGE_PLACE_CHANGE_URL;
                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(this, AddPlaceChangeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("send_ID ",bean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,1);
                });
                break;
        }
        initPullLoadMoreRecyclerView();
        adapter = new RecoveryShowTitleAdapter(type,bean);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        // The first page loads immediately; the pull-to-refresh listener below handles later pages
        // and reloads.
        presenter.getMessage(id,mUrl,pageNum);

        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // pageNum is reset and the adapter cleared before the request so page 1 replaces
                // the current rows instead of extending them.
                pageNum = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                presenter.getMessage(id,mUrl,pageNum);
            }

            @Override
            public void onLoadMore() {
                presenter.getMessage(id,mUrl,pageNum);
            }
        });

    }


    @Override
    public void getSuccess(List<RecoveryShowBean> list) {
        // For a null or empty page, pageNum is not advanced and nothing is appended; the list just
        // redraws.
        if (list!=null&&list.size()!=0){
            pageNum++;
            adapter.addData(list);
        }else {
            adapter.notifyDataSetChanged();
        }
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void getFail(int msg) {
        ToastUtil.showShort(this,msg);
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data Intent is ignored; with data, only result codes 3, 5 and 7
        // reload, and any other code leaves the list as it is.
        if (data!=null){
            switch (resultCode){
                case 3:
                    refresh();
                    break;

                case 5:
                    refresh();
                    break;

                case 7:
                    refresh();
                    break;
            }
        }
    }

    /**
     * Same reset-then-fetch sequence as onRefresh, used after an add screen reports a change.
     */
    private void refresh() {
        pageNum=1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        presenter.getMessage(id,mUrl,pageNum);
    }

    @Override
    protected void onListener() {

    }
}
