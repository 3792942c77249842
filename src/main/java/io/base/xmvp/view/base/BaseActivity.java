/*
 * Base screen class that sets the layout, records display size and hooks each subclass into the
 * messaging client's events and the ActivityUtils list. onCreate runs a fixed order of hooks
 * (beforeSetContentView, getContentId, then onInitView and onListener), and onDestroy undoes both
 * registrations. When JMessageClient reports a forced logout, onEventMainThread caches the
 * profile, logs out and builds a dialog that offers either a re-login with cached credentials or a
 * full Logout. Shared helpers cover one reusable loading dialog, toasts, a title bar and a
 * pull-to-refresh list.
 */
package io.base.xmvp.view.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.andview.refreshview.R;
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
 * BaseActivity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    //公共的变量
    protected RecyclerView mRecyclerView;
    /**
     * Set only by initPullLoadMoreRecyclerView, together with mRecyclerView (its inner list); both
     * stay null until a subclass calls it.
     */
    protected PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    /**
     * Display metrics are captured once in onCreate, before onInitView, so subclass setup can size
     * views from them; mWidth and mHeight are in pixels and mDensity is the dp-to-px factor.
     */
    protected float mDensity;

    protected int mDensityDpi;

    protected int mWidth;

    protected int mHeight;


    /**
     * Loading dialog reused across showProgressDialog calls; because it is built only while null,
     * its message stays fixed until the field is reset.
     */
    private Dialog dialog;

    private Dialog reLoginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so a subclass can apply settings the platform accepts only
        // before content is set, such as window features.
        beforeSetContentView();
        setContentView(getContentId());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // Lets the messaging client deliver LoginStateChangeEvent to onEventMainThread; onDestroy
        // undoes this together with the activity-list removal.
        JMessageClient.registerEventReceiver(this);
        onInitView();
        onListener();
        ActivityUtils.addAppActivity(this);
    }

    protected void beforeSetContentView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeAppActivity(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * @return 返回一个布局的ID
     */
    protected abstract int getContentId();//layout的id

    /**
     * 加载View和绑定View
     */
    protected abstract void onInitView();//绑定View

    /**
     * 各种事件监听
     */
    protected abstract void onListener();//各种监听


    /**
     * Only the msg of the call that creates the dialog is used; later calls reshow that same
     * dialog.
     */
    public void showProgressDialog(String msg) {
        if (dialog == null) {
            dialog = DialogCreator.getLoadingDialog(this, msg);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The layout must contain a TextView with id right_text, or findViewById returns null and
     * setText throws.
     */
    public void setRightText(String text, View.OnClickListener listner) {
        TextView text_right = (TextView) findViewById(R.id.right_text);
        text_right.setText(text);
        text_right.setVisibility(View.VISIBLE);
        text_right.setOnClickListener(listner);
    }

    /**
     * The layout must contain title and left_image views; tapping left_image finishes this
     * activity.
     */
    protected void setActivityTitle(String title) {
        TextView titleView = (TextView) findViewById(com.hw.level.R.id.title);
        titleView.setText(title);
        findViewById(com.eltarix.quitcrackserver.R.id.left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Needs a view with id pullloadmorerecyclerview; the list starts in the refreshing state with
     * a vertical linear layout.
     */
    protected void initPullLoadMoreRecyclerView() {
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(com.eltarix.quitcrackserver.R.id.pullloadmorerecyclerview);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setLoadMoreGoogleStyle();
        mPullLoadMoreRecyclerView.setLinearLayout();
    }

    public void showShortToast(String contnet) {
        ToastUtil.showShort(this, contnet);
    }

    public void showShortToast(int contnet) {
        ToastUtil.showShort(this, contnet);
    }

    /**
     * Called on the main thread for login state changes. For any reason, when the event carries
     * the user's info, the username and an avatar path are cached and the client is logged out.
     */
    public void onEventMainThread(LoginStateChangeEvent loginStateChangeEvent) {
        final LoginStateChangeEvent.Reason reason = loginStateChangeEvent.getReason();
        UserInfo myInfo = loginStateChangeEvent.getMyInfo();

        if (null != myInfo) {
            File avatarFile = myInfo.getAvatarFile();
            String filePath;
            // Uses the downloaded avatar if that file exists on disk, otherwise the path
            // FileHelper derives from the username.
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
            // Only user_logout builds the re-login dialog; any other reason ends after the caching
            // above.
            case user_logout:
                View.OnClickListener listener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case com.eltarix.quitcrackserver.R.id.jmui_cancel_btn:
                                reLoginDialog.dismiss();
                                Logout();
                                break;
                            case com.eltarix.quitcrackserver.R.id.jmui_commit_btn:
                                reLoginDialog.dismiss();
                                // Clearing the field makes showProgressDialog build a fresh dialog
                                // with the re-login message instead of reshowing the old one.
                                dialog = null;
                                showProgressDialog("重新登录中...");
                                // Logs in with the cached username and password. responseCode 0
                                // opens MainActivity and then calls ActivityUtils.clearList; any
                                // other code shows a toast and runs Logout.
                                JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage) {
                                        hideProgressDialog();
                                        if (responseCode == 0){
                                            Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            ActivityUtils.clearList();
                                        } else {
                                            showShortToast("登录失败");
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
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                reLoginDialog = DialogCreator.createLogoutStatusDialog(BaseActivity.this,
                        com.eltarix.quitcrackserver.R.string.device_have_login_other, listener);
                // Width is 80% of the screen, e.g. 0.8 × 1080 px = 864 px, and the height wraps
                // the content.
                reLoginDialog.getWindow().setLayout((int) (0.8 * dm.widthPixels),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Neither outside taps nor the back key dismiss it, so the user has to pick one of
                // the two buttons.
                reLoginDialog.setCanceledOnTouchOutside(false);
                reLoginDialog.setCancelable(false);
                break;
            default:
                break;
        }

    }

    /**
     * Wipes the CONFIG preferences with a synchronous commit, clears the application cache,
     * re-caches the current username and avatar path, then logs out, opens LoginActivity and calls
     * ActivityUtils.clearList.
     */
    public void Logout() {
        getSharedPreferences(Constant.CONFIG, Context.MODE_PRIVATE).edit().clear().commit();
        CoreApplication.getInstance().mACache.clear();
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            // The avatar path is cached only when a file object is present; unlike
            // onEventMainThread, there is no existence check and no fallback path.
            if (myInfo.getAvatarFile() != null) {
                SharePreferenceManager.setCachedAvatarPath(myInfo.getAvatarFile().getAbsolutePath());
            }
        }
        JMessageClient.logout();
        startActivity(new Intent(this, LoginActivity.class));
        ActivityUtils.clearList();
    }

}
