/*
 * Shows the user held in the shared InfoModel and sends them an IM friend invitation. The screen
 * displays that user's nickname, or their user name when the nickname is empty, and fills the
 * reason box with the signed-in user's idname, which the user can edit. Pressing the right-hand
 * button sends the invitation with that reason. The invitation is recorded locally through
 * FriendRecommendEntry and the screen closes only when the callback reports status 0; on any other
 * status the screen stays open so the user can send again.
 */
package com.eltarix.quitcrackserver.view.IM.friend;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.database.FriendRecommendEntry;
import com.eltarix.quitcrackserver.model.bean.InfoModel;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.CoreApplication;

/**
 * 添加好友: sends a friend invitation to the user in InfoModel and records it as a FriendRecommendEntry.
 */
public class SendAddFriendActivity extends BaseActivity {

    private UserInfo friend;
    private EditText reasonInput;

    @Override
    protected int getContentId() {
        return R.layout.im_send_add_friend;
    }

    @Override
    protected void onInitView() {
        setActivityTitle("添加好友");
        // friendInfo must already be set in InfoModel before this screen starts; it is read once
        // here and reused by the send handler.
        friend = InfoModel.getInstance().friendInfo;
        String name = TextUtils.isEmpty(friend.getNickname()) ? friend.getUserName() : friend.getNickname();
        ((TextView) findViewById(R.id.add_friend_name)).setText(name);
        reasonInput = findViewById(R.id.add_friend_reason);
        reasonInput.setText("我是" + CoreApplication.getInstance().user.getIdname());
    }

    @Override
    protected void onListener() {
        setRightText("发送", v -> {
            // The user name, app key and reason are read when the button is pressed, so the reason
            // includes the user's edits, and the same three values are sent and then saved.
            String username = friend.getUserName();
            String appKey = friend.getAppKey();
            String reason = reasonInput.getText().toString();
            showProgressDialog("发送中...");
            ContactManager.sendInvitationRequest(username, appKey, reason, new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    // The dialog is hidden before the status is checked, so it closes on both
                    // success and failure.
                    hideProgressDialog();
                    if (status == 0) {
                        // The invitation is stored only after the IM side has accepted it, so a
                        // failed send leaves no local record.
                        FriendRecommendEntry.saveInviting(username, appKey, reason);
                        showShortToast("好友申请已发送");
                        finish();
                    } else {
                        showShortToast("发送失败");
                    }
                }
            });
        });
    }
}
