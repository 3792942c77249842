/*
 * Lets the user pick one audio file from the device and reports the choice back. getAudios queries
 * MediaStore on a background thread, newest first, and keeps the entries that FileUtil.scannerFile
 * accepts. It then signals mHandler, which hides the progress dialog and either attaches the
 * filled adapter or shows a storage-not-ready toast. Tapping a row posts a HomeVisitFreshEvent
 * carrying the file path and closes the screen.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.bean;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.FileItem;
import com.eltarix.quitcrackserver.util.FileUtil;
import com.eltarix.quitcrackserver.view.main.person.homevisit.adapter.LocalRecordSelectAdapter;

import io.base.xmvp.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 录音选择
 */
public class LocalRecordSelectActivity extends BaseActivity {
    private RecyclerView recyclerView; //录音列表

    private LocalRecordSelectAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_local_record_select;
    }

    @Override
    protected void onInitView() {
        setActivityTitle("录音选择");
        // The adapter is created here but attached only after a successful scan, so the list stays
        // empty until then and has no adapter at all on failure.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocalRecordSelectAdapter();
        getAudios();
    }

    @Override
    protected void onListener() {
        // Relies on the adapter that onInitView has already built.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                // position indexes the adapter's data, which is mAudios once SCAN_OK has been
                // handled.
                FileItem audio = adapter.getData().get(position);
                // The sender's class name lets subscribers tell this event apart from
                // HomeVisitFreshEvents sent from elsewhere.
                EventBus.getDefault().post(new HomeVisitFreshEvent(LocalRecordSelectActivity.class.getName(), audio.getFilePath()));
                finish();
            }
        });
    }

    /**
     * Values of msg.what sent from the scan thread to mHandler.
     */
    private static final int SCAN_OK = 1;// sd card scan ok
    private static final int SCAN_ERROR = 0;

    /**
     * Filled only by the scan thread and read on the main thread after SCAN_OK arrives, which is
     * sent once the loop has finished.
     */
    private List<FileItem> mAudios = new ArrayList<FileItem>();

    private void getAudios() {
        showProgressDialog("加载中...");
        // The query and the per-file checks run off the main thread; all UI work waits for the
        // handler message.
        new Thread(() -> {
            ContentResolver cr = getContentResolver();
            String[] filterColumn = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.MIME_TYPE};
            String[] mimeTypes = {"audio/m4a", "audio/mp3", "audio/mpeg", "audio/x-ms-wma", "audio/x-wav", "audio/midi"};
            // Sorting by DATE_MODIFIED descending lists the most recently changed files first.
            Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Audio.Media.DATE_MODIFIED + " desc");
            // A null cursor is treated as storage not available and reported as SCAN_ERROR.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Here we can get more file information in the cursor
                    // file name, path, size, last modified time etc.
                    String fileName = cursor
                            .getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    String fileSize = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    String date = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
                    // Only paths that pass FileUtil.scannerFile become rows.
                    if (FileUtil.scannerFile(filePath)) {
                        FileItem audio = new FileItem(filePath, fileName, fileSize, date);
                        mAudios.add(audio);
                    }
                }
                // The cursor is closed after every row has been read and before the signal is
                // sent.
                cursor.close();
                mHandler.sendEmptyMessage(SCAN_OK);
            } else {
                mHandler.sendEmptyMessage(SCAN_ERROR);
            }
        }).start();
    }

    /**
     * Created without a Looper argument while the activity is constructed, so it binds to the main
     * thread and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCAN_ERROR:
                    hideProgressDialog();
                    showShortToast(R.string.sdcard_not_prepare_toast);
                    break;
                case SCAN_OK:
                    hideProgressDialog();
                    // Setting the adapter and then the data shows the whole scan result at once.
                    recyclerView.setAdapter(adapter);
                    adapter.setNewData(mAudios);
                    break;
            }
        }
    };
}
