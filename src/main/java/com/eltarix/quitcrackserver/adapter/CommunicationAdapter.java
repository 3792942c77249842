/*
 * Renders IM conversations from the JMessage SDK as list rows, each with a title, an avatar, a
 * time, an unread badge or mute icon, and a preview of either a saved draft or the latest message.
 * Callers feed the adapter drafts through putDraftToMap and mention message ids through
 * putAtConv/putAtAllConv. convert reads these, together with per-row mention flags and the
 * CoreApplication isAtall/isAtMe maps, to build the preview, and passes them to ChatActivity when
 * a row is tapped. A popup bound to each row can pin or delete a conversation. Both change the
 * data list directly, then refresh either at once or through UIHandler after a 200 ms delay.
 */
package com.eltarix.quitcrackserver.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.im.SortConvList;
import com.eltarix.quitcrackserver.util.im.ThreadUtil;
import com.eltarix.quitcrackserver.util.im.TimeFormat;
import com.eltarix.quitcrackserver.view.IM.ChatActivity;
import com.eltarix.quitcrackserver.view.IM.fragment.CommunicationFragment;
import com.eltarix.quitcrackserver.widget.CircleImageView;
import com.eltarix.quitcrackserver.widget.PopupList;

import io.base.xmvp.view.base.CoreApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @explain 沟通界面列表适配器
 */

public class CommunicationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
    /**
     * Popup labels; their order fixes the positions that onPopupListClick switches on: 0 pins, 1
     * deletes.
     */
    private List<String> listString = new ArrayList<>();
    /**
     * Message code that UIHandler answers by calling notifyDataSetChanged.
     */
    private static final int REFRESH_CONVERSATION_LIST = 12291;
    private UIHandler mUIHandler = new UIHandler(this);
    /**
     * Drafts keyed by conversation id. A non-empty entry replaces the latest-message preview, and
     * the same value is sent to ChatActivity as "draft".
     */
    private Map<String, String> mDraftMap = new HashMap<>();
    /**
     * Keyed by layout position, not by conversation, so a flag belongs to whatever conversation is
     * at that row. It is set while the latest message's @-me is unread and deleted once isRead is
     * true.
     */
    private SparseBooleanArray mAtMe = new SparseBooleanArray();
    private SparseBooleanArray mAtAll = new SparseBooleanArray();
    /**
     * Conversation to @-me message id, sent to ChatActivity as "atMsgId"; an entry is removed once
     * the latest message reads as read, or in delDraftFromMap.
     */
    private HashMap<Conversation, Integer> mAtConvMap = new HashMap<>();
    /**
     * Conversation to @-all message id, sent as "atAllMsgId"; removed when isReadAtAll is true or
     * in delDraftFromMap.
     */
    private HashMap<Conversation, Integer> mAtAllConv = new HashMap<>();
    /**
     * Scratch values overwritten in each convert call; the badge code later in the same call reads
     * the one matching the row's type.
     */
    private GroupInfo mGroupInfo;
    private UserInfo mUserInfo;
    private CommunicationFragment mFragment;

    /**
     * Rows use view_communication_item; the fragment receives the unread total and the empty or
     * non-empty list state.
     */
    public CommunicationAdapter(CommunicationFragment mFragment) {
        super(R.layout.view_communication_item);
        listString.add("置顶");
        listString.add("删除");
        this.mFragment = mFragment;
    }

    /**
     * Runs for each bound row: fills the preview, title, avatar and badge, then rebinds the popup
     * and click listener so they capture this row's item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Conversation item) {
        // 删除反馈账号的单聊会话
        if (item.getType().equals(ConversationType.single)) {
            // A single chat with feedback_Android is deleted in the SDK and dropped from the list
            // while it is being bound; the queued refresh then redraws the list without it.
            // Removal by layout position assumes that position still matches this item in
            // getData().
            final UserInfo userInfo = (UserInfo) item.getTargetInfo();
            if (userInfo.getUserName().equals("feedback_Android")) {
                JMessageClient.deleteSingleConversation(
                        "feedback_Android",
                        userInfo.getAppKey()
                );
                getData().remove(helper.getLayoutPosition());
                mUIHandler.sendEmptyMessage(REFRESH_CONVERSATION_LIST);
                return;
            }
        }
        // Sends the SDK's total unread count to the fragment on every bind.
        mFragment.setUnReadMsg(JMessageClient.getAllUnReadMsgCount());
        // 初始化界面
        TextView msgContent = helper.getView(R.id.msg_item_content);
        TextView msgTitle = helper.getView(R.id.conv_item_name);
        TextView msgDate = helper.getView(R.id.msg_item_date);
        TextView msgNumber = helper.getView(R.id.new_msg_number);
        final CircleImageView headIcon = helper.getView(R.id.msg_item_head_icon);
        ImageView ivIsNoDisturb = helper.getView(R.id.new_msg_disturb);
        ImageView block = helper.getView(R.id.iv_groupBlocked);
        // A missing entry gives null, and TextUtils.isEmpty treats null and "" alike, so only a
        // non-empty draft takes priority.
        String draft = mDraftMap.get(item.getId());
        if (TextUtils.isEmpty(draft)) {
            final Message message = item.getLatestMessage();
            if (message != null) {
                msgDate.setText(new TimeFormat(mContext,message.getCreateTime()).getTime());
                String msgString;
                // Media types get fixed labels. Text and any type not listed are read as
                // TextContent.
                switch (message.getContentType()) {
                    case image:
                        msgString = mContext.getString(R.string.type_picture);
                        break;
                    case voice:
                        msgString = mContext.getString(R.string.type_voice);
                        break;
                    case video:
                        msgString = mContext.getString(R.string.type_video);
                        break;
                    case location:
                        msgString = mContext.getString(R.string.type_location);
                        break;
                    case custom:
                        CustomContent content = (CustomContent) message.getContent();
                        // A custom message shows the blacklist notice only when its "blackList"
                        // value is true; null counts as false.
                        Boolean isBlackListHint = content.getBooleanValue("blackList");
                        if (isBlackListHint != null && isBlackListHint) {
                            msgString = mContext.getString(R.string.jmui_server_803008);
                        } else {
                            msgString = mContext.getString(R.string.type_custom);
                        }
                        break;
                    case file:
                        MessageContent fileContent = message.getContent();
                        // A file message with a non-empty "video" string extra is labelled as a
                        // short video instead of a file.
                        String videoExtra = fileContent.getStringExtra("video");
                        if (!TextUtils.isEmpty(videoExtra)) {
                            msgString = mContext.getString(R.string.type_smallvideo);
                        } else {
                            msgString = mContext.getString(R.string.type_file);
                        }
                        break;
                    case eventNotification:
                        EventNotificationContent eventContent = (EventNotificationContent) message.getContent();
                        if (eventContent.getEventNotificationType() == EventNotificationContent.EventNotificationType.group_info_updated) {
                            msgString = mContext.getString(R.string.group_msg_change);
                        } else {
                            msgString = mContext.getString(R.string.group_notification);
                        }
                        break;
                    case prompt:
                        msgString = ((PromptContent)message.getContent()).getPromptText();
                        break;
                    default:
                        msgString = ((TextContent) message.getContent()).getText();
                        break;
                }
                MessageContent messageContent = message.getContent();
                // Read markers stored as content extras; null or false means the mention is still
                // unread.
                final Boolean isRead = messageContent.getBooleanExtra("isRead");
                final Boolean isReadAtAll = messageContent.getBooleanExtra("isReadAtAll");
                if (message.isAtMe()) {
                    if (isRead != null && isRead) {
                        mAtMe.delete(helper.getLayoutPosition());
                        mAtConvMap.remove(item);
                    } else {
                        mAtMe.put(helper.getLayoutPosition(), true);
                    }
                }
                if (message.isAtAll()) {
                    if (isReadAtAll != null && isReadAtAll) {
                        mAtAll.delete(helper.getLayoutPosition());
                        mAtAllConv.remove(item);
                    } else {
                        mAtAll.put(helper.getLayoutPosition(), true);
                    }
                }
                // Stays 0 for single chats, so the CoreApplication isAtall/isAtMe lookups use key
                // 0 for them.
                long groupId = 0;
                if (item.getType().equals(ConversationType.group)) {
                    groupId = Long.parseLong(item.getTargetId());
                }
                // @all takes priority over @me. Each needs both the row flag and a true
                // CoreApplication entry for the group. Both prefixes, "[@所有人]" and "[有人@我]", are 6
                // characters long, so the red span over 0..6 colours exactly the prefix.
                if (mAtAll.get(helper.getLayoutPosition()) && CoreApplication.isAtall.get(groupId) != null && CoreApplication.isAtall.get(groupId)) {
                    String atMsg = "[@所有人]" + msgString;
                    SpannableStringBuilder builder = new SpannableStringBuilder(atMsg);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(redSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    msgContent.setText(builder);
                } else if (mAtMe.get(helper.getLayoutPosition()) && CoreApplication.isAtMe.get(groupId) != null && CoreApplication.isAtMe.get(groupId)) {
                    String atMsg = "[有人@我]" + msgString;
                    SpannableStringBuilder builder = new SpannableStringBuilder(atMsg);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(redSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    msgContent.setText(builder);
                } else {
                    // Group previews, except the literal "[群成员变动]", name the sender. The name is
                    // the note name if set, else the nickname, else the username.
                    if (message.getTargetType() == ConversationType.group && !msgString.equals("[群成员变动]")) {
                        UserInfo fromUser = message.getFromUser();
                        String name = fromUser.getNotename();
                        if (TextUtils.isEmpty(name)) {
                            name = fromUser.getNickname();
                            if (TextUtils.isEmpty(name)) {
                                name = fromUser.getUserName();
                            }
                        }
                        // Without the row flag, a true CoreApplication entry still adds an
                        // uncoloured prefix followed by a space.
                        if (CoreApplication.isAtall.get(groupId) != null && CoreApplication.isAtall.get(groupId)) {
                            msgContent.setText("[@所有人] " + name + ": " + msgString);
                        } else if (CoreApplication.isAtMe.get(groupId) != null && CoreApplication.isAtMe.get(groupId)) {
                            msgContent.setText("[有人@我] " + name + ": " + msgString);
                        } else {
                            // Prompts and the user's own messages are shown without a sender name.
                            if (messageContent.getContentType() == ContentType.prompt) {
                                msgContent.setText(msgString);
                            } else if (fromUser.getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                                msgContent.setText(msgString);
                            } else{
                                msgContent.setText(name + ": " + msgString);
                            }
                        }
                    } else {
                        if (CoreApplication.isAtall.get(groupId) != null && CoreApplication.isAtall.get(groupId)) {
                            msgContent.setText("[@所有人] " + msgString);
                        } else if (CoreApplication.isAtMe.get(groupId) != null && CoreApplication.isAtMe.get(groupId)) {
                            msgContent.setText("[有人@我] " + msgString);
                        } else {
                            msgContent.setText(msgString);
                        }
                    }
                }
            } else {
                // With no latest message, the time comes from the conversation's last message date
                // and the preview is blank.
                msgDate.setText(new TimeFormat(mContext,item.getLastMsgDate()).getTime());
                msgContent.setText("");
            }
        } else {
            String draftBegin = mContext.getString(R.string.draft);
            String draftMsg = draftBegin + draft;
            SpannableStringBuilder builder = new SpannableStringBuilder(draftMsg);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // The red span covers the first 4 characters of the combined text, so it matches the
            // label only when R.string.draft is 4 characters long.
            builder.setSpan(redSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgContent.setText(builder);
        }
        if (item.getType().equals(ConversationType.single)) {
            block.setVisibility(View.GONE);
            msgTitle.setText(item.getTitle());
            // Avatar loads asynchronously; callback status 0 sets the bitmap, any other status the
            // default icon.
            mUserInfo = (UserInfo) item.getTargetInfo();
            if (mUserInfo != null) {
                mUserInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                    @Override
                    public void gotResult(int status, String desc, Bitmap bitmap) {
                        if (status == 0) {
                            headIcon.setImageBitmap(bitmap);
                        } else {
                            headIcon.setImageResource(R.mipmap.icon_user_default);
                        }
                    }
                });
            } else {
                headIcon.setImageResource(R.mipmap.icon_user_default);
            }
        } else {
            // When the group info is null, the block icon's visibility is not set in this call.
            mGroupInfo = (GroupInfo) item.getTargetInfo();
            if (mGroupInfo != null) {
                if (mGroupInfo.isGroupBlocked() == 1) {
                    block.setVisibility(View.VISIBLE);
                } else {
                    block.setVisibility(View.GONE);
                }
            }
            headIcon.setImageResource(R.mipmap.group);
            msgTitle.setText(item.getTitle());
        }
        // When no-disturb is 1, the muted icon is shown instead of the number badge, and the other
        // one is hidden. The badge text is still updated.
        if (item.getUnReadMsgCnt() > 0) {
            if (item.getType().equals(ConversationType.single)) {
                if (mUserInfo != null && mUserInfo.getNoDisturb() == 1) {
                    ivIsNoDisturb.setVisibility(View.VISIBLE);
                    msgNumber.setVisibility(View.GONE);
                } else {
                    msgNumber.setVisibility(View.VISIBLE);
                    ivIsNoDisturb.setVisibility(View.GONE);
                }
            } else {
                if (mGroupInfo != null && mGroupInfo.getNoDisturb() == 1) {
                    ivIsNoDisturb.setVisibility(View.VISIBLE);
                    msgNumber.setVisibility(View.GONE);
                } else {
                    msgNumber.setVisibility(View.VISIBLE);
                    ivIsNoDisturb.setVisibility(View.GONE);
                }
            }
            // Counts from 1 to 99 are shown as numbers; 100 or more shows "99+", so 150 appears as
            // "99+".
            if (item.getUnReadMsgCnt() < 100) {
                msgNumber.setText(String.valueOf(item.getUnReadMsgCnt()));
            } else {
                msgNumber.setText("99+");
            }
        } else {
            ivIsNoDisturb.setVisibility(View.GONE);
            msgNumber.setVisibility(View.GONE);
        }
        //弹窗置顶或删除会话item
        PopupList popupList = new PopupList(mContext);
        // A new PopupList is created and bound on every bind. showPopupList returns true, so the
        // popup is allowed for every row.
        popupList.bind(helper.itemView, listString, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                switch (position) {
                    case 0:
                        //设为置顶项
                        setToTop(item);
                        break;
                    case 1:
                        deleteConversation(item);
                        break;
                    default:
                        break;
                }
            }
        });
        // Layout position is -1 when the holder is no longer bound, so the click is then ignored.
        // Groups pass groupId and any stored mention ids; single chats pass the target username
        // and app key.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (helper.getLayoutPosition() >= 0) {
                intent.putExtra("conv_title", item.getTitle());
                if (item.getType().equals(ConversationType.group)) {
                    if (includeAtMsg(item)) {
                        intent.putExtra("atMsgId", mAtConvMap.get(item));
                    }
                    if (includeAtAllMsg(item)) {
                        intent.putExtra("atAllMsgId", mAtAllConv.get(item));
                    }
                    intent.putExtra("groupId", ((GroupInfo) item.getTargetInfo()).getGroupID());
                } else {
                    intent.putExtra("targetId", ((UserInfo) item.getTargetInfo()).getUserName());
                    intent.putExtra("targetAppKey", item.getTargetAppKey());
                }
                intent.putExtra("draft", mDraftMap.get(item.getId()));
                intent.setClass(mContext, ChatActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Records the @-me message id for a conversation; a later call for the same key replaces it.
     */
    public void putAtConv(Conversation conversation, int msgId){
        this.mAtConvMap.put(conversation, msgId);
    }
    public void putAtAllConv(Conversation conversation, int msgId){
        this.mAtAllConv.put(conversation, msgId);
    }
    /**
     * Inserts at the top, so the list is non-empty by the time of the size check, and refreshes at
     * once.
     */
    public void addNewConversation(Conversation conversation){
        getData().add(0,conversation);
        if (getData().size() > 0) {
            mFragment.setNullConversation(true);
        } else {
            mFragment.setNullConversation(false);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends, then re-sorts the whole list with SortConvList before refreshing.
     */
    public void addAndSort(Conversation conversation) {
        getData().add(conversation);
        SortConvList comparator = new SortConvList();
        Collections.sort(getData(), comparator);
        notifyDataSetChanged();
    }
    /**
     * Deletes in the SDK by username or group id, removes the row, and reports the resulting empty
     * or non-empty state to the fragment.
     */
    public void deleteConversation(Conversation conversation) {
        if (conversation.getType() == ConversationType.single) {
            JMessageClient.deleteSingleConversation(((UserInfo) conversation.getTargetInfo()).getUserName());
        } else {
            JMessageClient.deleteGroupConversation(((GroupInfo) conversation.getTargetInfo()).getGroupID());
        }
        getData().remove(conversation);
        if (getData().size() > 0) {
            mFragment.setNullConversation(true);
        } else {
            mFragment.setNullConversation(false);
        }
        notifyDataSetChanged();
    }
    /**
     * Stores the draft under the conversation id, replacing any earlier draft for it.
     */
    public void putDraftToMap(Conversation conversation, String draft) {
        this.mDraftMap.put(conversation.getId(), draft);
    }
    /**
     * Besides the draft, clears the row's @-me flag at the conversation's current index and both
     * stored mention ids; mAtAll is left as is.
     */
    public void delDraftFromMap(Conversation conversation) {
        mAtMe.delete(getData().indexOf(conversation));
        mAtConvMap.remove(conversation);
        mAtAllConv.remove(conversation);
        this.mDraftMap.remove(conversation.getId());
        notifyDataSetChanged();
    }
    /**
     * Compares keys with == rather than equals, so it matches only the same Conversation object
     * that was stored with putAtConv.
     */
    public boolean includeAtMsg(Conversation conversation) {
        boolean isAtMe = false;
        if (mAtConvMap.size() > 0) {
            Iterator iter = mAtConvMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Conversation conv = (Conversation) entry.getKey();
                if (conversation == conv) {
                    isAtMe = true;
                    break;
                }
            }
        }
        return isAtMe;
    }

    /**
     * Same identity test as includeAtMsg, over the @-all map.
     */
    public boolean includeAtAllMsg(Conversation conversation) {
        boolean isAtMe = false;
        if (mAtAllConv.size() > 0) {
            Iterator iter = mAtAllConv.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Conversation conv = (Conversation) entry.getKey();
                if (conversation == conv) {
                    isAtMe = true;
                    break;
                }
            }
        }
        return isAtMe;
    }

    /**
     * A conversation with the same id is replaced by this instance at index 0. The method returns
     * right after changing the list, so the for-each never iterates the modified list. Otherwise
     * the conversation is added first and the fragment is told, on the UI thread, that the list is
     * not empty.
     */
    public void setToTop(Conversation conv) {
        for(Conversation topConv:getData()){
            if(conv.getId().equals(topConv.getId())){
                getData().remove(topConv);
                getData().add(0,conv);
                // Debounce: dropping the pending refresh before rescheduling it 200 ms later turns
                // quick repeated pins into one notifyDataSetChanged.
                mUIHandler.removeMessages(REFRESH_CONVERSATION_LIST);
                mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200);
                return;
            }
        }
        ThreadUtil.runInUiThread(()->{
            mFragment.setNullConversation(true);
        });
        getData().add(0,conv);
        mUIHandler.removeMessages(REFRESH_CONVERSATION_LIST);
        mUIHandler.sendEmptyMessageDelayed(REFRESH_CONVERSATION_LIST, 200);
    }

    /**
     * Static, so it holds no implicit adapter reference; the adapter is held weakly, a delayed
     * message does not keep it alive, and a collected adapter simply drops the message. The
     * no-argument Handler uses the Looper of the thread that builds the adapter.
     */
    static class UIHandler extends Handler {
        private final WeakReference<CommunicationAdapter> mAdapter;

        public UIHandler(CommunicationAdapter adapter) {
            this.mAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            CommunicationAdapter adapter = mAdapter.get();
            if (adapter != null) {
                switch (msg.what) {
                    case REFRESH_CONVERSATION_LIST:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }

    }
}
