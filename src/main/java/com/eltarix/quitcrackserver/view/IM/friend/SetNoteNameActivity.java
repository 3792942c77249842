/*
 * One edit screen serves two cases, chosen by the boolean extra read at start: the signed-in
 * user's own nickname, or the note name of the friend in InfoModel. Both cases prefill the box
 * with the current value and share one callback. On status 0 the callback sets RESULT_OK and
 * finishes, so the caller can refresh; otherwise the screen stays open. The text is trimmed on
 * submit. An empty nickname is rejected before any IM call, but an empty note name is sent
 * unchanged.
 */
package com.eltarix.quitcrackserver.view.IM.friend;

import android.text.TextUtils;
import android.widget.EditText;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.InfoModel;

import io.base.xmvp.view.base.BaseActivity;

/**
 * "send_flag" true: the signed-in user's own nickname; otherwise the note name of the friend in InfoModel.
 * Both are stored in the IM.
 */
public class SetNoteNameActivity extends BaseActivity {

    private boolean isMine;
    private EditText input;

    @Override
    protected int getContentId() {
        return R.layout.im_set_note_name;
    }

    @Override
    protected void onInitView() {
        // The default is false, so a caller that omits the extra gets the friend note-name mode.
        isMine = getIntent().getBooleanExtra("send_flag", false);
        input = findViewById(R.id.note_name_input);
        if (isMine) {
            setActivityTitle("设置昵称");
            input.setText(JMessageClient.getMyInfo().getNickname());
        } else {
            setActivityTitle("设置备注名");
            input.setText(InfoModel.getInstance().friendInfo.getNotename());
        }
        // Puts the cursor after the prefilled text so the user can append to it or delete from the
        // end.
        input.setSelection(input.getText().length());
    }

    @Override
    protected void onListener() {
        setRightText("完成", v -> {
            String name = input.getText().toString().trim();
            // The callback is built before the branch so both update paths report success and
            // failure the same way.
            BasicCallback callback = new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    if (status == 0) {
                        showShortToast("修改成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showShortToast("修改失败");
                    }
                }
            };
            if (isMine) {
                if (TextUtils.isEmpty(name)) {
                    showShortToast("昵称不能为空");
                    return;
                }
                // The current info object gets the new nickname, and Field.nickname limits the
                // update to that one field.
                UserInfo myInfo = JMessageClient.getMyInfo();
                myInfo.setNickname(name);
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, callback);
            } else {
                InfoModel.getInstance().friendInfo.updateNoteName(name, callback);
            }
        });
    }
}
