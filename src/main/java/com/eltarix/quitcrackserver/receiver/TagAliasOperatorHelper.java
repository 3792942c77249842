/*
 * Pushes tags and aliases to JPush and retries failed requests. Each setter records its value in
 * mapCache under its sequence number. The JPush result callbacks look that sequence up: on success
 * they drop the entry, and on failure they ask RetryActionIfNeeded to post a delayed message.
 * delaySendHandler later resends the value under sequence + 1, so a chain of failures walks 5, 6,
 * 7 and so on. The handler can resend only after init or a result callback has stored a Context.
 */
package com.eltarix.quitcrackserver.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.eltarix.quitcrackserver.util.L;

import io.base.xmvp.view.base.CoreApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class TagAliasOperatorHelper {
    /**
     * These are the message codes for delayed resends; DELAY_CHECK_TAGS_ACTION resends through
     * setTags just as DELAY_SEND_TAGS_ACTION does.
     */
    public static final int DELAY_SEND_TAGS_ACTION = 1;
    public static final int DELAY_SEND_ALIS_ACTION = 2;
    public static final int DELAY_CHECK_TAGS_ACTION = 3;


	private static TagAliasOperatorHelper mInstance;
	private Context context;
    /**
     * Maps each request sequence to the tag or alias string sent with it; an entry stays until a
     * success callback for that sequence removes it.
     */
    private HashMap<Integer, String> mapCache = new HashMap<Integer,String>();
	/**
	 * Double-checked lazy creation of one shared instance.
	 */
	public static TagAliasOperatorHelper getInstance() {
		if (mInstance == null) {
			synchronized (TagAliasOperatorHelper.class) {
				if (mInstance == null) {
					mInstance = new TagAliasOperatorHelper();
				}
			}
		}
		return mInstance;
	}

	public void init(Context context){
		if (context != null) {
			// Keeps only the application context, which the delayed resend uses later.
			this.context = context.getApplicationContext();
		}
	}

	/**
	 * Sends a one-element tag set holding the whole string; reusing a sequence overwrites the
	 * value cached earlier.
	 */
	public void setTags(Context context, int sequence, String tags) {
        mapCache.put(sequence, tags);
		Set<String> tagSet = new HashSet<String>();
		tagSet.add(tags);
		JPushInterface.setTags(context, sequence, tagSet);
	}

	public void setAlias(Context context,int sequence, String alias){
        mapCache.put(sequence,alias);
		JPushInterface.setAlias(context, sequence, alias);
	}


	/**
	 * Returns true only when a retry was scheduled, which needs the network up, error code 6002 or
	 * 6014, and non-null data; any other failure gets no resend. The message waits 60,000 ms.
	 */
	private boolean RetryActionIfNeeded(int action, int errorCode, int sequence, String data) {
        //判断当前网络是否是不可用状态
		if (!CoreApplication.getInstance().mNetWorkState) {
			return false;
		}
        if (errorCode == 6002 || errorCode == 6014) {
			L.d("need retry");
            if(null != data) {
                Message message = new Message();
                message.what = action;
                message.arg1 = sequence;
                message.obj = data;
                delaySendHandler.sendMessageDelayed(message, 1000 * 60);
                return true;
            }
		}
		return false;
	}
    private Handler delaySendHandler = new Handler(){
        public void handleMessage(Message msg) {
            // Skips the resend when no cache entry still holds this value.
            if(null == msg.obj || !mapCache.containsValue(msg.obj)){
                return;
            }
            // A retry of sequence 5 goes out as sequence 6, and setTags or setAlias caches it anew
            // under 6.
            int currentSequence = msg.arg1 + 1;
            // Without a stored context the message is dropped.
            if (context != null) {
                switch (msg.what) {
                    case DELAY_SEND_TAGS_ACTION:
                        setTags(context, currentSequence, (String)msg.obj);
                        break;
                    case DELAY_SEND_ALIS_ACTION:
                        setAlias(context,currentSequence,(String)msg.obj);
                        break;
                    case DELAY_CHECK_TAGS_ACTION:
                        setTags(context, currentSequence, (String)msg.obj);
                        break;
                }
            }
        }
    };

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        // Stores the callback's context so that a later delayed resend has one.
        init(context);
        String tags = mapCache.get(sequence);
        if (null == tags || "".equals(tags)) {
            return;// 该回调可能不是应用内发起的调用
        }
        if (jPushMessage.getErrorCode() == 0) {
            mapCache.remove(sequence);
            L.e("tags check success :" +  tags);
        } else {
            // The retry call below schedules nothing for 6018, so after cleaning, no resend
            // follows.
            if (jPushMessage.getErrorCode() == 6018) {
                // 极光注册 tag 超过限额，先清理 tag
                JPushInterface.cleanTags(context, sequence);
            }
            // A failure leaves the entry for this sequence in the cache, which keeps containsValue
            // true when the retry message arrives.
            RetryActionIfNeeded(DELAY_SEND_TAGS_ACTION, jPushMessage.getErrorCode(), sequence,tags);
        }
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        init(context);
        String tags = mapCache.get(sequence);
        if (null == tags || "".equals(tags)) {
            return;// 该回调可能不是应用内发起的调用
        }
        if (jPushMessage.getErrorCode() == 0) {
            mapCache.remove(sequence);
            L.d("tags check success :" +  tags);
        } else {
            RetryActionIfNeeded(DELAY_CHECK_TAGS_ACTION, jPushMessage.getErrorCode(), sequence,tags);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        L.d("action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jPushMessage.getAlias());
        init(context);
        String alias = mapCache.get(sequence);
        if (null == alias || "".equals(alias)) {
            return;// 该回调可能不是应用内发起的调用
        }
        if (jPushMessage.getErrorCode() == 0) {
            mapCache.remove(sequence);
            L.d(" alias success :" +  alias);
        } else {
            // The alias action code routes the delayed message back to setAlias instead of
            // setTags.
            RetryActionIfNeeded(DELAY_SEND_ALIS_ACTION, jPushMessage.getErrorCode(), sequence,alias);
        }
    }


}
