/*
 * Base fragment that follows the same steps as the activity base. onCreateView asks GenericHelper
 * for a presenter, inflates getLayoutId into rootView, runs the subclass hooks onInitView and
 * onListener, starts the presenter and then sets isPrepare. onDestroyView ends the presenter, then
 * hides and drops the loading dialog. The helpers configure a pull-to-refresh list found inside
 * rootView, in one variant with an adapter and its own LinearLayoutManager.
 */
package io.base.xmvp.view.base;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.DialogCreator;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.utils.GenericHelper;

public abstract class XBaseFragment<T extends XBasePresenter> extends Fragment {

    protected T presenter;
    protected Animator spruceAnimator;
    private View rootView;
    private Dialog dialog;
    /**
     * 标志位，标志已经初始化完成
     */
    protected boolean isPrepare;
    protected PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If this throws, the trace is printed and presenter stays null, so both start and end
            // are skipped.
            presenter = (T) GenericHelper.newPresenter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflated without attaching, as the fragment manager attaches the returned view; rootView
        // is assigned before onInitView so the helpers can search it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        onInitView();
        onListener();
        if (presenter != null)
            presenter.start();
        // Set only after the view, listeners and presenter are ready, and never reset.
        isPrepare = true;
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void onInitView();

    protected abstract void onListener();


    /**
     * 获取PullLoadMoreRecyclerView
     */
    protected void initPullLoadMoreRecyclerView() {
        // Only works once rootView exists, that is from onInitView on.
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.pullloadmorerecyclerview);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setLoadMoreGoogleStyle();
        mPullLoadMoreRecyclerView.setLinearLayout();

    }

    protected void initPullLoadMoreRecyclerView(BaseQuickAdapter adapter) {
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.pullloadmorerecyclerview);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setLoadMoreGoogleStyle();
        // This manager is set directly on the inner RecyclerView, in place of the setLinearLayout
        // call used by the other overload.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is handed to the wrapper rather than to mRecyclerView.
        mPullLoadMoreRecyclerView.setAdapter(adapter);
    }

    public void showProgressDialog(String tip) {
        // The dialog built on the first call is reused, so its tip stays until onDestroyView
        // clears the reference.
        if (dialog == null) {
            dialog = DialogCreator.getLoadingDialog(getContext(), tip);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public  View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.end();
        hideProgressDialog();
        // Cleared so that the next view builds a dialog from the current context.
        dialog = null;
    }
}
