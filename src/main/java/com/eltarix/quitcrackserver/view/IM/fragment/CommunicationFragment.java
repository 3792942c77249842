/*
 * Shows the signed-in user's conversations and the total unread count for the 消息 tab. onCreateView
 * builds the list, registers with JMessageClient for message events and loads the list through
 * sortConvList. Each incoming MessageEvent reloads the list the same way. onDestroyView
 * unregisters and clears adapter, which turns sortConvList into a no-op until the view exists
 * again. dealScanResult handles a scanned QR card by looking the user up and opening the
 * add-friend screen.
 */
package com.eltarix.quitcrackserver.view.IM.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.CommunicationAdapter;
import com.eltarix.quitcrackserver.model.bean.InfoModel;
import com.eltarix.quitcrackserver.model.bean.Scan;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.util.im.SortConvList;
import com.eltarix.quitcrackserver.view.IM.friend.SendAddFriendActivity;
import com.google.zxing.integration.android.IntentResult;

import java.util.Collections;
import java.util.List;

/**
 * 消息: the signed-in user's conversations, newest first, with the total unread count in the title.
 */
public class CommunicationFragment extends Fragment {

    /**
     * This is null while no view exists. sortConvList uses it as the sign that the views below can
     * be touched.
     */
    private CommunicationAdapter adapter;
    private TextView title;
    private RecyclerView convList;
    private View empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_communication, container, false);
        title = view.findViewById(R.id.title);
        view.findViewById(R.id.left_image).setVisibility(View.GONE);
        convList = view.findViewById(R.id.conv_list);
        empty = view.findViewById(R.id.conv_empty);
        convList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives this fragment.
        adapter = new CommunicationAdapter(this);
        convList.setAdapter(adapter);
        // Registering lets JMessageClient deliver MessageEvents to onEventMainThread.
        JMessageClient.registerEventReceiver(this);
        sortConvList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JMessageClient.unRegisterEventReceiver(this);
        adapter = null;
    }

    /**
     * Reloads the conversations; does nothing while the view does not exist (MainActivity calls it on every resume).
     */
    public void sortConvList() {
        if (adapter == null) {
            return;
        }
        // The list is reloaded from JMessageClient each time rather than kept in sync
        // incrementally.
        List<Conversation> list = JMessageClient.getConversationList();
        // SortConvList compares last-message times in reverse. For example, conversations last
        // active at 200 and 100 are ordered 200 first.
        Collections.sort(list, new SortConvList());
        adapter.setNewData(list);
        setNullConversation(!list.isEmpty());
        setUnReadMsg(JMessageClient.getAllUnReadMsgCount());
    }

    public void setUnReadMsg(int count) {
        // For example, 3 unread messages give "消息(3)". Zero or a negative count shows plain "消息".
        title.setText(count > 0 ? "消息(" + count + ")" : "消息");
    }

    /**
     * @param haveConversation true when there is at least one conversation to show
     */
    public void setNullConversation(boolean haveConversation) {
        // The list and the empty placeholder are always set to opposite visibilities.
        convList.setVisibility(haveConversation ? View.VISIBLE : View.GONE);
        empty.setVisibility(haveConversation ? View.GONE : View.VISIBLE);
    }

    public void onEventMainThread(MessageEvent event) {
        sortConvList();
    }

    /**
     * A scanned QR card (MineScanActivity: Scan JSON) leads to adding that user as a friend.
     */
    public void dealScanResult(IntentResult result) {
        // The scanned text is parsed as Scan JSON, and its user name and app key identify the user
        // to look up.
        Scan scan = JsonUtil.fromJson(result.getContents(), Scan.class);
        JMessageClient.getUserInfo(scan.getUserName(), scan.getAppKey(), new GetUserInfoCallback() {
            @Override
            public void gotResult(int status, String desc, UserInfo userInfo) {
                // A non-zero status means the lookup failed, which is reported as user not found.
                if (status != 0) {
                    ToastUtil.showShort(getActivity(), "未找到该用户");
                } else if (userInfo.isFriend()) {
                    ToastUtil.showShort(getActivity(), "对方已经是你的好友，无需再添加");
                } else {
                    // The found user is handed to SendAddFriendActivity through InfoModel's shared
                    // friendInfo field rather than through intent extras.
                    InfoModel.getInstance().friendInfo = userInfo;
                    startActivity(new Intent(getActivity(), SendAddFriendActivity.class));
                }
            }
        });
    }
}
