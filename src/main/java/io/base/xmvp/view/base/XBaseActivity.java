/*
 * Base activity for screens that pair with a presenter. onCreate sets the layout from
 * getContentId, asks GenericHelper for a presenter and registers with JMessageClient for events.
 * It then runs the subclass hooks onInitView and onListener, starts the presenter and adds the
 * activity to ActivityUtils' list; onDestroy undoes each of these steps. Shared helpers set up a
 * title bar, a loading dialog and a pull-to-refresh list. When the IM client reports a login-state
 * change, onEventMainThread caches the user and logs out, and on user_logout it builds a dialog
 * whose buttons either sign back in or call Logout.
 */
package io.base.xmvp.view.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.hw.level.R;
import com.eltarix.quitcrackserver.util.DialogCreator;
import com.eltarix.quitcrackserver.util.FileHelper;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.util.im.SharePreferenceManager;
import com.eltarix.quitcrackserver.view.login.LoginActivity;
import com.eltarix.quitcrackserver.view.login.MainActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.utils.ActivityUtils;
import io.base.xmvp.utils.GenericHelper;

import java.io.File;

public abstract class XBaseActivity<T extends XBasePresenter> extends AppCompatActivity {

    /**
     * Stays null if GenericHelper.newPresenter throws; onCreate and onDestroy check for null
     * before calling start and end.
     */
    protected T presenter;
    /**
     * Only the most recently created loading dialog is kept here.
     */
    private Dialog dialog;
    protected PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;
    /**
     * Built when a user_logout event arrives and dismissed by either of its own buttons.
     */
    private Dialog reLoginDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, for example to request window features, which Android only
        // accepts before content is set.
        beforeSetContentView();

        setContentView(getContentId());

        try {
            // A failure is only printed, and the activity carries on with a null presenter.
            presenter = (T) GenericHelper.newPresenter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This registration lets the IM client call onEventMainThread; onDestroy unregisters it.
        JMessageClient.registerEventReceiver(this);
        // Called after setContentView so that findViewById in subclasses sees the inflated layout.
        onInitView();
        onListener();
        if (presenter != null)
            presenter.start();

        ActivityUtils.addAppActivity(this);
    }
    @Override
    public void finish()
    {
        super.finish();
        ActivityUtils.removeAppActivity(this);
    }
    public void showProgressDialog(String tip)
    {
        // Creates a new dialog on each call and overwrites the previous reference, so
        // hideProgressDialog can only dismiss the latest one.
        dialog = DialogCreator.getLoadingDialog(this, tip);
        dialog.show();
    }
    public void hideProgressDialog()
    {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    protected void beforeSetContentView() {}
    protected abstract int getContentId();
    protected abstract void onInitView();
    protected abstract void onListener();

    protected void setActivityTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(com.eltarix.quitcrackserver.R.id.left_image).setOnClickListener(view -> finish());
    }

    protected void setRightMenu(int resId, View.OnClickListener listener) {
        ImageView iv = ((ImageView) findViewById(com.eltarix.quitcrackserver.R.id.right_image));
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(resId);
        iv.setOnClickListener(listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        TextView iv = (TextView) findViewById(com.andview.refreshview.R.id.right_text);
        iv.setText(text);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(listener);
    }
    /**
     * 获取PullLoadMoreRecyclerView
     */
    protected void initPullLoadMoreRecyclerView() {
        // Requires a view with id pullloadmorerecyclerview in the layout, so call it from
        // onInitView or later; the list starts in the refreshing state with a vertical linear
        // layout.
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(com.eltarix.quitcrackserver.R.id.pullloadmorerecyclerview);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setLoadMoreGoogleStyle();
        mPullLoadMoreRecyclerView.setLinearLayout();

    }
    public void showShortToast(String tip)
    {
        ToastUtil.showShort(this, tip);
    }
    protected void showShortToast(int id)
    {
        ToastUtil.showShort(this, id);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.end();
        ActivityUtils.removeAppActivity(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    /*
   * 处理登录状态改变的事件
   */
    public void onEventMainThread(final LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        // Prefers the local avatar file when it exists and otherwise falls back to FileHelper's
        // path built from the user name. It caches both values, then logs out before any dialog is
        // built.
        if (myInfo != null) {
            File avatar = myInfo.getAvatarFile();
            String avatarPath;
            if (avatar != null && avatar.exists()) {
                avatarPath = avatar.getAbsolutePath();
            } else {
                avatarPath = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(avatarPath);
            JMessageClient.logout();
        }
        // Only user_logout gets a dialog; for any other reason the method ends after the logout
        // above.
        switch (reason) {
            case user_logout:
                View.OnClickListener btnListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case com.eltarix.quitcrackserver.R.id.jmui_cancel_btn:
                                reLoginDialog.dismiss();
                                // Cancel drops the session completely through Logout.
                                Logout();
                                break;
                            case com.eltarix.quitcrackserver.R.id.jmui_commit_btn:
                                reLoginDialog.dismiss();
                                dialog = null;
                                showProgressDialog("重新登录中...");
                                // Retries with the cached user name and password. The callback
                                // hides the spinner; response code 0 opens MainActivity and clears
                                // the tracked activity list, while any other code shows a toast
                                // and calls Logout.
                                JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage) {
                                        hideProgressDialog();
                                        if (responseCode == 0) {
                                            Intent intent = new Intent(XBaseActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            ActivityUtils.clearList();
                                        } else {
                                            //登录失败处理逻辑
                                            showShortToast("登录失败");
                                            Logout();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                };
                DisplayMetrics  dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                reLoginDialog = DialogCreator.createLogoutStatusDialog(
                        XBaseActivity.this,
                        com.eltarix.quitcrackserver.R.string.device_have_login_other, btnListener);
                // Sizes the dialog to 80% of the screen width, for example 864 px on a 1080 px
                // display, with its height wrapping the content.
                reLoginDialog.getWindow().setLayout((int) (0.8 * dm.widthPixels), (ViewGroup.LayoutParams.WRAP_CONTENT));
                // Neither an outside touch nor the back key closes it, so the user has to press
                // one of the two buttons.
                reLoginDialog.setCanceledOnTouchOutside(false);
                reLoginDialog.setCancelable(false);

                break;
        }

    }

    /**
     * 退出登录
     */
    public  void Logout(){
        // Clears the CONFIG preferences and the application cache first, then records the user
        // name and any avatar path through SharePreferenceManager, logs out, opens LoginActivity
        // and clears the tracked activity list.
        getSharedPreferences(Constant.CONFIG, Context.MODE_PRIVATE).edit().clear().commit();  // 清空SharedPreference数据
        CoreApplication.getInstance().mACache.clear();
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            File avatarFile = myInfo.getAvatarFile();
            if (avatarFile != null) {
                SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
            }
        }
        JMessageClient.logout();
        Intent intent = new Intent(XBaseActivity.this, LoginActivity.class);
        startActivity(intent);
        ActivityUtils.clearList();
    }

}
