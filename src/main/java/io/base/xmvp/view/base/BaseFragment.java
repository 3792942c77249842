/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the layout from getLayoutId,
 * registers with the messaging client, records display size, a scale ratio and an avatar size,
 * then runs onInitView and onListener and marks the fragment prepared. onEventMainThread handles a
 * forced logout the same way as the activity base: it caches the profile, logs out and builds a
 * dialog offering re-login or Logout. Helpers cover pull-to-refresh lists, one reusable loading
 * dialog and access to the inflated root view.
 */
package io.base.xmvp.view.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.DialogCreator;
import com.eltarix.quitcrackserver.util.FileHelper;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.util.im.SharePreferenceManager;
import com.eltarix.quitcrackserver.view.login.LoginActivity;
import com.eltarix.quitcrackserver.view.login.MainActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.utils.ActivityUtils;

import java.io.File;

/**
 * BaseFragment的基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Becomes true only at the end of onCreateView, after onInitView and onListener have run, so
     * subclasses can check it before touching their views.
     */
    protected boolean isPrepare;

    /**
     * The inflated layout; helpers look views up here, so they must be called after onCreateView.
     */
    private View rootView;

    private RecyclerView mRecyclerView;

    protected PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    /**
     * 界面的比例
     */
    protected float mRatio;

    protected float mDensity;

    protected int mDensityDpi;


    protected int mWidth;

    protected int mHeight;

    /**
     * 默认头像大小
     */
    protected int mAvatarSize;
    /**
     * Loading dialog built only while null, so its message is fixed until the field is reset; the
     * re-login path resets it.
     */
    private Dialog dialog;

    private Dialog reLoginDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Enables delivery of LoginStateChangeEvent to onEventMainThread; the matching unregister
        // is in onDestroy.
        JMessageClient.registerEventReceiver(this);
        DisplayMetrics dm = new DisplayMetrics();
        // getActivity must be non-null here, which holds while the framework is creating the
        // fragment's view.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // Scale against a 720×1280 reference, taking the tighter axis: 1080×2160 gives min(1.5,
        // 1.6875) = 1.5.
        mRatio = Math.min((float) mWidth / 720, (float) mHeight / 1280);
        // 50 dp expressed in pixels, e.g. density 3.0 gives 150.
        mAvatarSize = (int) (mDensity * 50);
        onInitView();
        onListener();
        isPrepare = true;
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void onInitView();

    protected abstract void onListener();

    protected void initPullLoadMoreRecyclerView() {
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.pullloadmorerecyclerview);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setLoadMoreGoogleStyle();
        mPullLoadMoreRecyclerView.setLinearLayout();
    }

    /**
     * Unlike the no-argument version, this sets a LinearLayoutManager directly on the inner
     * RecyclerView and attaches the given adapter.
     */
    protected void initPullLoadMoreRecyclerView(BaseQuickAdapter adapter){
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.pullloadmorerecyclerview);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setLoadMoreGoogleStyle();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
    }

    /**
     * Main-thread handler for login state changes. When the event carries the user's info, it
     * caches the username and avatar path (the existing file if on disk, otherwise FileHelper's
     * path) and logs out; only user_logout then builds the re-login dialog.
     */
    public void onEventMainThread(LoginStateChangeEvent loginStateChangeEvent) {
        final LoginStateChangeEvent.Reason reason = loginStateChangeEvent.getReason();
        UserInfo myInfo = loginStateChangeEvent.getMyInfo();

        if (null != myInfo) {
            File avatarFile = myInfo.getAvatarFile();
            String filePath;
            if (avatarFile != null && avatarFile.exists()) {
                filePath = avatarFile.getAbsolutePath();
            } else {
                filePath = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(filePath);
            JMessageClient.logout();
        }

        switch (reason) {
            case user_logout:
                View.OnClickListener listener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.jmui_cancel_btn:
                                reLoginDialog.dismiss();
                                Logout();
                                break;
                            case R.id.jmui_commit_btn:
                                reLoginDialog.dismiss();
                                // Clearing the field makes showProgressDialog create a new dialog
                                // with the re-login message.
                                dialog = null;
                                showProgressDialog("重新登录中...");
                                // Re-login uses the cached credentials. Code 0 opens MainActivity
                                // and calls ActivityUtils.clearList; any other code shows a toast
                                // and runs Logout.
                                JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage) {
                                        hideProgressDialog();
                                        if (responseCode == 0){
                                            Intent intent = new Intent(getContext(), MainActivity.class);
                                            startActivity(intent);
                                            ActivityUtils.clearList();
                                        }else {
                                            ToastUtil.showShort(getContext(),"登录失败");
                                            Logout();
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                };
                reLoginDialog = DialogCreator.createLogoutStatusDialog(getContext(),
                        R.string.device_have_login_other, listener);
                // Dialog width is 80% of the mWidth recorded in onCreateView, e.g. 864 px on a
                // 1080 px screen.
                reLoginDialog.getWindow().setLayout((int) (0.8 * mWidth),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Outside taps and the back key cannot close it, so only the two buttons leave the
                // dialog.
                reLoginDialog.setCanceledOnTouchOutside(false);
                reLoginDialog.setCancelable(false);
                break;
            default:
                break;
        }

    }

    /**
     * Only the msg of the call that creates the dialog is shown; later calls reshow that same
     * dialog.
     */
    public void showProgressDialog(String msg) {
        if (dialog == null) {
            dialog = DialogCreator.getLoadingDialog(getContext(), msg);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no further events reach this fragment.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }


    /**
     * Same sequence as BaseActivity.Logout: clear CONFIG preferences and the app cache, re-cache
     * the username and avatar path, log out, open LoginActivity and call ActivityUtils.clearList.
     * getContext must be non-null, so the fragment has to be attached.
     */
    public void Logout() {
        getContext().getSharedPreferences(Constant.CONFIG, Context.MODE_PRIVATE).edit().clear().commit();
        CoreApplication.getInstance().mACache.clear();
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            if (myInfo.getAvatarFile() != null) {
                SharePreferenceManager.setCachedAvatarPath(myInfo.getAvatarFile().getAbsolutePath());
            }
        }
        JMessageClient.logout();
        startActivity(new Intent(getContext(), LoginActivity.class));
        ActivityUtils.clearList();
    }
}
