/*
 * Shows and edits the signed-in user's profile. onInitView fills the layout from the UserBean held
 * by CoreApplication and from the JMessageClient account, then asks for camera permission. Tapping
 * the avatar row opens an AvatarStudio picker; the chosen file path goes to setAvataor, which
 * reads the file on a worker thread and then calls upDateImage on the main looper. The upload
 * first posts the Base64 image to the server through OkHttpUtil, and only if that succeeds sets
 * the JMessageClient avatar. After that second success the cached photo and the shown icon change.
 * onResume rereads the nickname, so edits made on the nickname screen appear on return.
 */
package com.eltarix.quitcrackserver.view.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityMineDetailBinding;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.view.IM.friend.SetNoteNameActivity;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.wyp.avatarstudio.AvatarStudio;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.FormBody;

public class MineDetailActivity extends BaseActivity {

    private ActivityMineDetailBinding binding;
    /**
     * Created in onInitView; activity results and permission results are forwarded to it.
     */
    private ImagePicker imagePicker;

    @Override
    protected int getContentId() {
        return R.layout.activity_mine_detail;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("个人信息");
        UserBean userBean = CoreApplication.getInstance().user;
        // The stored photo is a Base64 string decoded to a bitmap for the icon; setUser fills the
        // remaining fields through data binding.
        binding.iconUser.setImageBitmap(BitmapUtil.base64StringToBitmap(userBean.getPhoto()));
        binding.setUser(userBean);

        imagePicker = new ImagePicker();
        imagePicker.setTitle("设置头像");
        imagePicker.setCropImage(true);

        UserInfo info = JMessageClient.getMyInfo();
        // When an IM account is logged in, its user name and nickname overwrite the bound values;
        // when getMyInfo returns null, the bound values stay.
        if (info != null) {
            binding.userName.setText(info.getUserName());
            binding.nickName.setText(info.getNickname());
        }
        Request();
    }

    /**
     * CAMERA is requested only when shouldShowRequestPermissionRationale returns false, which is
     * the case on a first request, when the permission is already granted, or when it was denied
     * with no further asking. When a rationale should be shown, no request is made.
     */
    void Request() {
        // request permissions if necessary
        if (!ActivityCompat.shouldShowRequestPermissionRationale(MineDetailActivity.this, android.Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(MineDetailActivity.this, new String[]{android.Manifest.permission.CAMERA}, 0);

        }
    }

    @Override
    protected void onListener() {
        binding.llIcon.setOnClickListener(view -> {
            // Asks for a square crop scaled to 200 by 200 pixels; the callback passes the
            // resulting file path to setAvataor.
            AvatarStudio.Builder builder = new AvatarStudio.Builder(this)
                    .needCrop(true)
                    .setTextColor(Color.BLUE)
                    .dimEnabled(true)
                    .setAspect(1, 1)
                    .setOutput(200, 200)
                    .setText("打开相机", "从相册中选取", "取消");

            builder.show(new AvatarStudio.CallBack() {
                @Override
                public void callback(String uri) {
                    setAvataor(uri);
                }
            });


        });

        binding.llNickName.setOnClickListener(view -> {
            // Opens SetNoteNameActivity with send_flag set to true; the new nickname is picked up
            // in onResume or onActivityResult.
            Intent intent = new Intent(this, SetNoteNameActivity.class);
            intent.putExtra("send_flag", true);
            startActivityForResult(intent, -1);
        });
        binding.llScan.setOnClickListener(view -> {
            Intent intent = new Intent(this, MineScanActivity.class);
            startActivity(intent);
        });
    }

    /**
     * The file is opened on a new thread. Only when it opens and decodes without an IOException is
     * upDateImage posted to the main looper. An unreadable path just prints the stack trace, so no
     * upload starts.
     */
    final void setAvataor(final String uri) {
        // 运行子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (FileInputStream in = new FileInputStream(uri)) {
                    // 通过图片路径得到图片的
                    BitmapFactory.decodeStream(in);
                    // 更新新线程中的UI控件，需要调用Handler对象
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        public void run() {
                            upDateImage(uri);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();// 开启多线程任务

    }

    public void onResume() {
        super.onResume();
        UserInfo info = JMessageClient.getMyInfo();
        if (info != null) {
            binding.nickName.setText(JMessageClient.getMyInfo().getNickname());
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取修改名称结果
        if (requestCode == -1) {
            binding.nickName.setText(JMessageClient.getMyInfo().getNickname());
        }

        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 更新头像
     */
    private void upDateImage(String path) {
        // A null or empty path does nothing, so no progress dialog is opened without a request to
        // close it.
        if (path != null && !TextUtils.isEmpty(path)) {
            showProgressDialog("上传中...");
            // The form carries the auth token, the user's numeric id as text, and the image file
            // encoded as Base64 by BitmapUtil.
            FormBody body = new FormBody.Builder()
                    .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                    .add("id", String.valueOf(CoreApplication.getInstance().user.getId()))
                    .add("photo", BitmapUtil.encodeBase64File(path))
                    .build();
            OkHttpUtil.getInstance().postOkHttp(ConstantUrl.CHANGE_USER_ICON, body,
                    new OkHttpUtil.OnReturnListener() {
                        @Override
                        public void onSuccess(ResultInfo resultInfo) {
                            // The IM avatar is set only after the server accepted the photo. If
                            // the IM update then fails, the cached user and icon stay as before.
                            JMessageClient.updateUserAvatar(new File(path), new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                    // A responseCode of 0 means the IM update succeeded. The photo
                                    // is re-encoded from the same path so the cached UserBean
                                    // holds what was uploaded. Both branches end by hiding the
                                    // dialog.
                                    if (responseCode == 0) {
                                        showShortToast(R.string.up_data_success);
                                        CoreApplication.getInstance().user.setPhoto(BitmapUtil.encodeBase64File(path));
                                        binding.iconUser.setImageBitmap(BitmapUtil.getBitmapByPath(path));
                                    } else {
                                        showShortToast(R.string.up_data_fail);
                                    }
                                    hideProgressDialog();
                                }
                            });
                        }

                        @Override
                        public void onFail(String msg) {
                            // Both failure callbacks hide the dialog opened above, so it closes
                            // whether the server rejects the upload or the request fails.
                            hideProgressDialog();
                            showShortToast(R.string.up_data_fail);
                        }

                        @Override
                        public void onError() {
                            hideProgressDialog();
                            showShortToast(R.string.network_error);
                        }
                    });
        }
    }
}
