/*
 * Lets the user pick files across five tabbed fragments and sends each one as an IM message in a
 * single or group conversation chosen from the launching Intent. Each fragment gets this activity
 * as its controller and reports picks through onSelected and onUnselected. Those two methods keep
 * the per-type path map, the file count and the byte total, and refresh the send button and size
 * label. Pressing send walks the map: images become ImageContent asynchronously, from the original
 * file or a reduced bitmap, and other types become FileContent synchronously. Every finished file
 * advances the shared counter mIndex, and when it reaches mSize the handler returns the collected
 * message IDs to the caller and closes the screen.
 */
package com.eltarix.quitcrackserver.view.IM.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;
import cn.jpush.im.android.api.model.Conversation;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.ContentPagerAdapter;
import com.eltarix.quitcrackserver.databinding.ActivitySendFileBinding;
import com.eltarix.quitcrackserver.interfaces.UpdateSelectedStateListener;
import com.eltarix.quitcrackserver.model.bean.FileType;
import com.eltarix.quitcrackserver.util.im.BitmapLoader;
import com.eltarix.quitcrackserver.view.IM.fragment.AudioFragment;
import com.eltarix.quitcrackserver.view.IM.fragment.DocumentFragment;
import com.eltarix.quitcrackserver.view.IM.fragment.ImageFragment;
import com.eltarix.quitcrackserver.view.IM.fragment.OtherFragment;
import com.eltarix.quitcrackserver.view.IM.fragment.VideoFragment;

import io.base.xmvp.view.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 发送文件消息界面
 */
public class SendFileActivity extends BaseActivity implements UpdateSelectedStateListener {
    private ActivitySendFileBinding binding;
    private List<String> tabIndicators = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private DocumentFragment mDocumentFragment;
    private VideoFragment mVideoFragment;
    private ImageFragment mImgFragment;
    private AudioFragment mAudioFragment;
    private OtherFragment mOtherFragment;
    /**
     * Selected paths grouped by type. onUnselected drops a type's entry once its list empties, so
     * every key holds at least one path. HashMap order is unspecified, so the send order across
     * types is not fixed.
     */
    private HashMap<FileType, ArrayList<String>> mFileMap = new HashMap<FileType, ArrayList<String>>();

    /**
     * Number of selected paths over all types. It sizes mMsgIds and is the count mIndex must reach
     * before SEND_FILE is posted.
     */
    int mSize = 0;
    Conversation mConv;
    /**
     * Running sum of the byte sizes passed to onSelected, minus those passed to onUnselected; it
     * drives the size label.
     */
    private long mTotalSize;
    /**
     * Shared progress counter and write position into mMsgIds, advanced by both the synchronous
     * file branch and the image callbacks.
     */
    AtomicInteger mIndex = new AtomicInteger(0);
    private final static int SEND_FILE = 16385;
    /**
     * Filled per send with one slot per selected file: a message ID, -1 when image content could
     * not be created, or 0 left untouched when a file threw.
     */
    int[] mMsgIds;

    /**
     * Created on the thread that builds the activity, so the result is set and the screen finished
     * on that thread even when the last completion comes from an image callback.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEND_FILE) {
                //发送文件成功，返回界面
                Intent intent = new Intent();
                intent.putExtra("msgIDs", mMsgIds);
                // The ID array travels back under the key msgIDs with result code 27 for the
                // launching screen to read.
                setResult(27, intent);
                hideProgressDialog();
                finish();
            }
        }
    };
    @Override
    protected void onInitView() {
        // The binding must exist before initTitle runs, because initTitle reaches the pager and
        // tab through it.
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("文件");
        binding.viewpager.setScroll(true);
        initTitle();
    }

    private void initTitle() {
        // Titles are added in the same order as the fragments below, so the two lists line up by
        // index when handed to ContentPagerAdapter.
        tabIndicators.add(getString(R.string.document));
        tabIndicators.add(getString(R.string.jmui_video));
        tabIndicators.add(getString(R.string.album));
        tabIndicators.add(getString(R.string.audio));
        tabIndicators.add(getString(R.string.other));

        mDocumentFragment = new DocumentFragment();
        mVideoFragment = new VideoFragment();
        mImgFragment = new ImageFragment();
        mAudioFragment = new AudioFragment();
        mOtherFragment = new OtherFragment();

        // Each fragment gets this activity, the selection listener whose onSelected and
        // onUnselected feed mFileMap, mSize and mTotalSize.
        mDocumentFragment.setController(this);
        mVideoFragment.setController(this);
        mImgFragment.setController(this);
        mAudioFragment.setController(this);
        mOtherFragment.setController(this);

        fragmentList.add(mDocumentFragment);
        fragmentList.add(mVideoFragment);
        fragmentList.add(mImgFragment);
        fragmentList.add(mAudioFragment);
        fragmentList.add(mOtherFragment);

        ContentPagerAdapter mAdapter = new ContentPagerAdapter(getSupportFragmentManager(),
                fragmentList, tabIndicators);

        binding.viewpager.setAdapter(mAdapter);
        // With five pages, a limit of four leaves every page inside the retained range whichever
        // tab is showing.
        binding.viewpager.setOffscreenPageLimit(4);
        binding.viewpager.setCurrentItem(0, false);
        //设置底部阴影
        ViewCompat.setElevation(binding.tab, 10f);
        binding.tab.setupWithViewPager(binding.viewpager);

        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        // A missing groupId reads as 0 and selects the single conversation keyed by targetId and
        // targetAppKey. Any non-zero value selects that group's conversation.
        long groupID = getIntent().getLongExtra("groupId", 0);
        if (groupID != 0) {
            mConv = JMessageClient.getGroupConversation(groupID);
        } else {
            mConv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        }
    }

    /**
     * The button text shows the count only when it is non-zero, e.g. Send(3). The second argument
     * is already formatted text.
     */
    public void updateSelectedState(int selectedNum, String totalSizeText) {
        String s = selectedNum != 0 ?
                getString(R.string.jmui_send) + "(" + selectedNum + ")" : getString(R.string.jmui_send);
        binding.sendFileBtn.setText(s);
        binding.sizeDesc.setText(totalSizeText);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_send_file;
    }

    @Override
    protected void onListener() {
        binding.sendFileBtn.setOnClickListener(view -> {
            // One send per screen: a failed file hides the dialog while the others are still sent.
            binding.sendFileBtn.setEnabled(false);
            showProgressDialog("发送中...");
            // The ID array length equals mSize at the moment of the tap, and the counter writes
            // into it from 0 upward.
            Iterator<Map.Entry<FileType, ArrayList<String>>> iterator = mFileMap.entrySet().iterator();
            mMsgIds = new int[mSize];
            while (iterator.hasNext()) {
                Map.Entry<FileType, ArrayList<String>> entry = iterator.next();
                ArrayList<String> value = entry.getValue();
                switch (entry.getKey()) {
                    case image:
                        for (String path : value) {
                            // verifyPictureSize picks the branch: true sends the original file,
                            // false sends a reduced bitmap.
                            boolean verifyRet = BitmapLoader.verifyPictureSize(path);
                            //判断原图的宽高值是否在限制范围内，决定是否创建原图。
                            if (verifyRet) {
                                //原图大小符合限制之内，直接通过文件地址创建 ImageContent
                                ImageContent.createImageContentAsync(new File(path), new ImageContent.CreateImageContentCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage,
                                                          ImageContent content) {
                                        // Response code 0 is success, and the new message's ID
                                        // goes into the next slot. Otherwise -1 marks the failed
                                        // image. Either way the counter advances.
                                        if (responseCode == 0) {
                                            cn.jpush.im.android.api.model.Message imgMsg = mConv
                                                    .createSendMessage(content);
                                            mMsgIds[mIndex.get()] = imgMsg.getId();
                                        } else {
                                            mMsgIds[mIndex.get()] = -1;
                                        }
                                        mIndex.incrementAndGet();
                                        // Whichever completion brings the counter to mSize posts
                                        // SEND_FILE, so the screen closes once the number of
                                        // finished files reaches the number selected.
                                        if (mIndex.get() >= mSize) {
                                            myHandler.sendEmptyMessage(SEND_FILE);
                                        }
                                    }
                                });
                            } else {
                                //原图太大，需要获取压缩图发送。
                                Bitmap bitmap = BitmapLoader.getBitmapFromFile(path, 720, 1280);
                                // Content is built from the decoded bitmap rather than the file,
                                // and the callback handles results exactly as in the branch above.
                                ImageContent.createImageContentAsync(bitmap, new ImageContent.CreateImageContentCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage, ImageContent content) {
                                        if (responseCode == 0) {
                                            cn.jpush.im.android.api.model.Message imgMsg = mConv
                                                    .createSendMessage(content);
                                            mMsgIds[mIndex.get()] = imgMsg.getId();
                                        } else {
                                            mMsgIds[mIndex.get()] = -1;
                                        }
                                        mIndex.incrementAndGet();
                                        if (mIndex.get() >= mSize) {
                                            myHandler.sendEmptyMessage(SEND_FILE);
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    default:
                        for (String path : value) {
                            File file = new File(path);
                            String fileName;
                            // Only paths with a '/' after the first character are sent, and the
                            // name is everything after the last '/'.
                            int index = path.lastIndexOf('/');
                            if(index > 0){
                                fileName = path.substring(index + 1);
                                // For /sdcard/a/report.pdf the name is report.pdf and the fileType
                                // extra is pdf. A path with no '.' gives the whole path as
                                // fileType, because lastIndexOf returns -1.
                                try {
                                    //发送文件消息
                                    String fileType = path.substring(path.lastIndexOf(".") + 1, path.length());
                                    FileContent content = new FileContent(file, fileName);
                                    content.setStringExtra("fileType", fileType);
                                    // The fileSize extra carries the byte length read from the
                                    // file system, alongside the type string, on the message
                                    // content.
                                    content.setNumberExtra("fileSize", file.length());
                                    cn.jpush.im.android.api.model.Message fileMsg = mConv.createSendMessage(content);
                                    // The bound check keeps the write inside mMsgIds even if more
                                    // paths are walked than mSize counted.
                                    if (mIndex.get() < mSize) {
                                        //不能超过这次发送文件数量
                                        mMsgIds[mIndex.get()] = fileMsg.getId();
                                        mIndex.incrementAndGet();
                                        if (mIndex.get() >= mSize) {
                                            myHandler.sendEmptyMessage(SEND_FILE);
                                        }
                                    }
                                } catch (FileNotFoundException e) {
                                    // A missing file still counts as finished, so the counter can
                                    // reach mSize and close the screen; its slot in mMsgIds stays
                                    // 0.
                                    hideProgressDialog();
                                    showShortToast(R.string.jmui_file_not_found_toast);
                                    if (mIndex.incrementAndGet() >= mSize) {
                                        myHandler.sendEmptyMessage(SEND_FILE);
                                    }
                                    e.printStackTrace();
                                }catch (JMFileSizeExceedException e) {
                                    // Same handling when the SDK rejects the file as too large:
                                    // show the toast, count the file, and leave its slot at 0.
                                    hideProgressDialog();
                                    showShortToast(R.string.file_size_over_limit_hint);
                                    if (mIndex.incrementAndGet() >= mSize) {
                                        myHandler.sendEmptyMessage(SEND_FILE);
                                    }
                                    e.printStackTrace();
                                }
                            }

                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onSelected(String path, long size, FileType type) {
        mSize++;
        if (mFileMap.containsKey(type)) {
            mFileMap.get(type).add(path);
        } else {
            ArrayList<String> newList = new ArrayList<String>();
            newList.add(path);
            mFileMap.put(type, newList);
        }
        mTotalSize += size;
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        String sizeText;
        if (mTotalSize > 1048576d) {
            sizeText = numberFormat.format(mTotalSize / 1048576d) + "M";
        } else if (mTotalSize > 1024) {
            sizeText = numberFormat.format(mTotalSize / 1024) + "K";
        } else {
            sizeText = numberFormat.format(mTotalSize) + "B";
        }

        updateSelectedState(mSize, sizeText);
    }

    @Override
    public void onUnselected(String path, long size, FileType type) {
        if (mTotalSize > 0) {
            mSize--;
            mFileMap.get(type).remove(path);
            if (mFileMap.get(type).size() == 0) {
                mFileMap.remove(type);
            }
            mTotalSize -= size;
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            String sizeText = null;
            if (mTotalSize > 1048576d) {
                sizeText = numberFormat.format(mTotalSize / 1048576d) + "M";
            } else if (mTotalSize > 1024) {
                sizeText = numberFormat.format(mTotalSize / 1024) + "K";
            } else {
                sizeText = numberFormat.format(mTotalSize) + "B";
            }
            updateSelectedState(mSize, sizeText);
        }
    }

    /**
     * Count and byte total as currently held, read by callers outside this class.
     */
    public int getPathListSize() {
        return mSize;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

}
