/*
 * Lists the signed-in user's friends for the 通讯录 tab and opens a single chat when one is tapped.
 * onCreateView builds the list and its click handling. onResume fetches the friend list from
 * ContactManager each time the tab is shown, so friends added elsewhere appear on return.
 * onDestroyView clears adapter, and the asynchronous friend callback checks it before touching any
 * view.
 */
package com.eltarix.quitcrackserver.view.IM.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.IM.ChatActivity;

import java.util.List;

/**
 * 通讯录: the signed-in user's friends; tapping one opens the chat with them.
 */
public class MIneContactsFragment extends Fragment {

    private BaseQuickAdapter<UserInfo, BaseViewHolder> adapter;
    private RecyclerView contactList;
    private View empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_contacts, container, false);
        ((TextView) view.findViewById(R.id.title)).setText("通讯录");
        view.findViewById(R.id.left_image).setVisibility(View.GONE);
        contactList = view.findViewById(R.id.contact_list);
        empty = view.findViewById(R.id.contact_empty);
        contactList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each bind starts its own avatar request. The callback shows the bitmap on success and
        // the default user icon on any non-zero status.
        adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.im_contact_item) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfo item) {
                helper.setText(R.id.contact_name, getName(item));
                ImageView avatar = helper.getView(R.id.contact_avatar);
                item.getAvatarBitmap(new GetAvatarBitmapCallback() {
                    @Override
                    public void gotResult(int status, String desc, Bitmap bitmap) {
                        if (status == 0) {
                            avatar.setImageBitmap(bitmap);
                        } else {
                            avatar.setImageResource(R.mipmap.icon_user_default);
                        }
                    }
                });
            }
        };
        // ChatActivity receives no groupId, so it opens a single conversation with targetId and
        // targetAppKey. The same display name used in the row becomes the chat title.
        adapter.setOnItemClickListener((a, v, position) -> {
            UserInfo friend = adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("conv_title", getName(friend));
            intent.putExtra("targetId", friend.getUserName());
            intent.putExtra("targetAppKey", friend.getAppKey());
            startActivity(intent);
        });
        contactList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The friend list is fetched on every resume, not only once.
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int status, String desc, List<UserInfo> friends) {
                // The callback may arrive after the view is gone, when adapter is null, and then
                // the result is dropped. A failed lookup also leaves the current list unchanged.
                if (status == 0 && adapter != null) {
                    adapter.setNewData(friends);
                    // An empty friend list hides the list and shows the contact_empty placeholder.
                    contactList.setVisibility(friends.isEmpty() ? View.GONE : View.VISIBLE);
                    empty.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter is what the friend-list callback checks to avoid touching views
        // that no longer exist.
        adapter = null;
    }

    /**
     * Note name, else nickname, else user name.
     */
    private static String getName(UserInfo user) {
        // Empty strings count as missing. For example, an empty note name with nickname "n1" gives
        // "n1", and both empty fall back to the user name.
        if (!TextUtils.isEmpty(user.getNotename())) {
            return user.getNotename();
        }
        return TextUtils.isEmpty(user.getNickname()) ? user.getUserName() : user.getNickname();
    }
}
