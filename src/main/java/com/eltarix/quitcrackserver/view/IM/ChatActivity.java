/*
 * Shows and sends the messages of one JMessage conversation. onInitView resolves the conversation
 * from the intent extras, builds the message list and the function grid, and loads the messages
 * through refresh. onListener then wires the emoji filter and the send and more buttons. A tap in
 * the grid arrives over EventBus as an ImageEvent, and onAppClick turns it into a picker screen.
 * onActivityResult sends that screen's result into the same conversation. Each send, and each
 * incoming message that belongs here, ends in refresh, which reloads the whole list from conv.
 */
package com.eltarix.quitcrackserver.view.IM;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.im.AppsAdapter;
import com.eltarix.quitcrackserver.filter.EmojiFilter;
import com.eltarix.quitcrackserver.model.bean.AppBean;
import com.eltarix.quitcrackserver.util.im.ImageEvent;
import com.eltarix.quitcrackserver.util.im.TimeFormat;
import com.eltarix.quitcrackserver.view.IM.map.MapPickerActivity;
import com.eltarix.quitcrackserver.view.IM.map.MapPickerReceiveActivity;
import com.eltarix.quitcrackserver.view.IM.other.SendFileActivity;

import io.base.xmvp.view.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天: the messages of one conversation ("groupId", or "targetId" + "targetAppKey"); sends text, a location
 * (MapPickerActivity, result 25) and files (SendFileActivity, result 27 with the created message ids).
 */
public class ChatActivity extends BaseActivity {

    /**
     * These are result codes returned by the picker screens, not request codes. onActivityResult
     * tests resultCode against them, so a picker started with request 3 or 4 is recognised only by
     * the code it returns.
     */
    private static final int RESULT_LOCATION = 25;
    private static final int RESULT_FILE = 27;
    /**
     * This is null only when opening fails, and then the activity finishes. Every later method
     * dereferences it without a check.
     */
    private Conversation conv;
    private long groupId;
    private BaseQuickAdapter<Message, BaseViewHolder> adapter;
    private RecyclerView chatList;
    private EditText input;
    private GridView apps;

    @Override
    protected int getContentId() {
        return R.layout.im_chat;
    }

    @Override
    protected void onInitView() {
        EventBus.getDefault().register(this);
        // The default of 0 means "not a group". An intent carrying only targetId and targetAppKey,
        // as MIneContactsFragment sends, therefore takes the single-chat branch.
        groupId = getIntent().getLongExtra("groupId", 0);
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        // Group conversations are only looked up, never created, so an unknown group id leaves
        // conv null and closes the screen.
        if (groupId != 0) {
            conv = JMessageClient.getGroupConversation(groupId);
        } else {
            // For single chats a missing conversation is created locally, so opening a chat with a
            // friend never fails only because no message has been exchanged yet.
            conv = JMessageClient.getSingleConversation(targetId, targetAppKey);
            if (conv == null) {
                conv = Conversation.createSingleConversation(targetId, targetAppKey);
            }
        }
        // EventBus is already registered at this point. It is still unregistered in onDestroy,
        // which finish leads to, so registration stays balanced even on this early exit.
        if (conv == null) {
            showShortToast("无法打开会话");
            finish();
            return;
        }
        String title = getIntent().getStringExtra("conv_title");
        // A caller's conv_title, such as a friend's note name, takes precedence over the title
        // stored in the conversation.
        setActivityTitle(title != null ? title : conv.getTitle());

        chatList = findViewById(R.id.chat_list);
        input = findViewById(R.id.chat_input);
        apps = findViewById(R.id.chat_apps);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.im_chat_item) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                // Sent messages are right-aligned on a green background (0xFFA0E75A). Received
                // ones are left-aligned on white. The time row uses TimeFormat, so a message from
                // today shows only hours and minutes.
                boolean send = item.getDirect() == MessageDirect.send;
                ((LinearLayout) helper.itemView).setGravity(send ? Gravity.END : Gravity.START);
                helper.setText(R.id.chat_item_time, new TimeFormat(mContext, item.getCreateTime()).getTime());
                TextView content = helper.getView(R.id.chat_item_content);
                content.setBackgroundColor(send ? 0xFFA0E75A : 0xFFFFFFFF);
                content.setText(getContentText(item.getContent()));
            }
        };
        // Only location messages react to a tap. Their coordinates and address open the read-only
        // map screen, and taps on any other content type are ignored.
        adapter.setOnItemClickListener((a, v, position) -> {
            MessageContent content = adapter.getData().get(position).getContent();
            if (content instanceof LocationContent) {
                LocationContent location = (LocationContent) content;
                Intent intent = new Intent(this, MapPickerReceiveActivity.class);
                intent.putExtra("latitude", location.getLatitude());
                intent.putExtra("longitude", location.getLongitude());
                intent.putExtra("locDesc", location.getAddress());
                startActivity(intent);
            }
        });
        chatList.setAdapter(adapter);

        // The grid order is 位置 then 文件. AppsAdapter turns these cells into ImageEvents carrying
        // flags 3 and 4, which onAppClick expects.
        ArrayList<AppBean> appBeans = new ArrayList<>();
        appBeans.add(new AppBean(android.R.drawable.ic_menu_mylocation, "位置"));
        appBeans.add(new AppBean(android.R.drawable.ic_menu_upload, "文件"));
        apps.setAdapter(new AppsAdapter(this, appBeans));

        // A saved draft is restored into the input before the first refresh.
        String draft = getIntent().getStringExtra("draft");
        if (draft != null) {
            input.setText(draft);
        }
        refresh();
    }

    @Override
    protected void onListener() {
        // This mirrors the early return in onInitView. When no conversation could be opened, input
        // was never looked up and the listeners below would fail.
        if (conv == null) {
            return;
        }
        EmojiFilter emojiFilter = new EmojiFilter();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emojiFilter.filter(input, s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.chat_more).setOnClickListener(v ->
                apps.setVisibility(apps.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.chat_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            // Whitespace-only input is not sent. Otherwise the untrimmed text is sent, so leading
            // and trailing spaces are kept. For example, " hi " is sent as " hi ", while "   "
            // sends nothing.
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            // The message is created in conv before it is sent, which is why refresh right after
            // it already shows the message.
            JMessageClient.sendMessage(conv.createSendMessage(new TextContent(text)));
            input.setText("");
            refresh();
        });
    }

    private String getContentText(MessageContent content) {
        // Maps each content type to a one-line summary. Only text is shown as its own text;
        // location and file add their address or file name after a label string, and image and
        // every other type show only a label.
        switch (content.getContentType()) {
            case text:
                return ((TextContent) content).getText();
            case location:
                return getString(R.string.type_location) + ((LocationContent) content).getAddress();
            case file:
                return getString(R.string.type_file) + ((FileContent) content).getFileName();
            case image:
                return getString(R.string.type_picture);
            default:
                return getString(R.string.type_custom);
        }
    }

    private void refresh() {
        // Opening or updating the chat marks all its messages read, so the unread counts shown in
        // the conversation list drop.
        conv.resetUnreadCount();
        // The whole list is replaced each time rather than appended to, so each refresh rebinds
        // every row.
        adapter.setNewData(conv.getAllMessage());
        // This guard prevents scrolling to position -1 when the conversation is still empty.
        if (adapter.getItemCount() > 0) {
            chatList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 位置 (3) and 文件 (4) of the function grid (AppsAdapter).
     */
    @Subscribe
    public void onAppClick(ImageEvent event) {
        Intent intent;
        // The flag doubles as the request code, so the map picker is started with request 3 and
        // the file picker with request 4.
        if (event.getFlag() == 3) {
            intent = new Intent(this, MapPickerActivity.class);
        } else if (event.getFlag() == 4) {
            intent = new Intent(this, SendFileActivity.class);
        } else {
            return;
        }
        intent.putExtra("targetId", conv.getTargetId());
        intent.putExtra("targetAppKey", conv.getTargetAppKey());
        // groupId is 0 for single chats. The picker receives the same three extras ChatActivity
        // itself reads, so it can open the same conversation.
        intent.putExtra("groupId", groupId);
        startActivityForResult(intent, event.getFlag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so this relies on the map picker always returning an
        // intent along with code 25. The scale defaults to 16 when "mapview" is missing.
        if (resultCode == RESULT_LOCATION) {
            LocationContent content = new LocationContent(data.getDoubleExtra("latitude", 0),
                    data.getDoubleExtra("longitude", 0), data.getIntExtra("mapview", 16), data.getStringExtra("street"));
            JMessageClient.sendMessage(conv.createSendMessage(content));
            refresh();
        } else if (resultCode == RESULT_FILE) {
            // The file screen has already created these messages in the conversation and returns
            // only their ids. Each id is looked up in conv, and ids with no message are skipped
            // instead of being sent.
            for (int id : data.getIntArrayExtra("msgIDs")) {
                Message message = conv.getMessage(id);
                if (message != null) {
                    JMessageClient.sendMessage(message);
                }
            }
            refresh();
        }
    }

    /**
     * A message received by the signed-in user; shown when it belongs to this conversation.
     */
    public void onEventMainThread(MessageEvent event) {
        // The message counts as this chat's only if conv can find it by id. Messages from other
        // conversations leave the list untouched.
        if (conv.getMessage(event.getMessage().getId()) != null) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call at the very start of onInitView.
        EventBus.getDefault().unregister(this);
    }
}
