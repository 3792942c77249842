/*
 * Records one home visit audio clip, or takes an existing file picked in
 * LocalRecordSelectActivity, and hands the result back as a HomeVisitFreshEvent whose source is
 * this class and whose content is the clip as JSON. onInitView prepares a MediaRecorder on a
 * timestamped .m4a path. The start button begins recording, a timer and a 100 ms volume poll;
 * pressing it again stops, measures the file and posts. Leaving through back or the title arrow
 * asks for confirmation, then stops anything running and deletes the file at path. mediaRecorder,
 * mDisposable, isStart and path are shared by all these paths, so each teardown checks or nulls
 * them before finishing.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityRecordAddBinding;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.FileUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.TimerUtil;
import com.eltarix.quitcrackserver.util.record.AudioRecorder;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitFreshEvent;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitRecordBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.LocalRecordSelectActivity;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 录制家访
 */
public class RecordAddActivity extends BaseActivity {
    private ActivityRecordAddBinding binding;
    private TimerUtil timerUtil;
    private MediaRecorder mediaRecorder;
    /**
     * Set once recording starts; it decides whether the start button stops the recording and
     * whether teardown must stop the recorder.
     */
    private boolean isStart;
    private Disposable mDisposable;
    private AudioRecorder audioRecorder;
    /**
     * Output file of the current recording, replaced by the chosen file's path when a local file
     * is picked; teardown deletes whatever it points at.
     */
    private String path;

    @Override
    protected int getContentId() {
        return R.layout.activity_record_add;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        EventBus.getDefault().register(this);
        binding.voiceLine.setVolume(0);
        timerUtil = new TimerUtil(time -> binding.tvSpendTime.setText(time));
        //删除没用的文件
        FileUtil.delRecordCache();
        mediaRecorder = new MediaRecorder();
        // 设置录音的来源
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //设置录音文件的输出格式
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        //设置音频编码
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        //采样率
        mediaRecorder.setAudioSamplingRate(44100);
        //比特率
        mediaRecorder.setAudioEncodingBitRate(128000);
        FileUtil.createDir(Constant.AUDIO_RECORD);
        // The name comes from the current time, so each opening of this screen writes a new file.
        path = Constant.AUDIO_RECORD + DateUtils.TIME_STRING2.format(new Date()) + ".m4a";
        mediaRecorder.setOutputFile(path);
        try {
            // 准备
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the recorder is released and nulled, and the start button then shows a
            // toast instead of starting.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the title arrow rather than closing directly.
        cancelRecord();
    }

    @Override
    protected void onListener() {
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText("家访录音");
        findViewById(R.id.left_image).setOnClickListener(view -> cancelRecord());
        binding.tvStart.setOnClickListener(view -> {
            if (isStart) {
                //停止录音
                stopRecord();
            } else if (mediaRecorder == null) {
                showShortToast("录音准备失败");
            } else {
                isStart = true;
                binding.tvStart.setText("停止");
                binding.tvStart.setIconNormal(getResources().getDrawable(R.mipmap.icon_record_stop));
                timerUtil.start();
                mediaRecorder.start();
                setSoundVoice();
            }
        });
        binding.tvFile.setOnClickListener(view -> startActivity(new Intent(this, LocalRecordSelectActivity.class)));
    }

    private void cancelRecord() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("退出本次录音吗？")
                .positiveText("退出")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    // The recorder is stopped only if recording started, since stop() is valid
                    // only while recording; the file is deleted either way.
                    if (isStart) {
                        timerUtil.stop();
                        mediaRecorder.stop();
                        mediaRecorder.release();
                        mDisposable.dispose();
                        mediaRecorder = null;
                    }
                    FileUtil.delFile(path);
                    finish();
                })
                .show();
    }

    private void setSoundVoice() {
        // Polls the recorder every 100 ms on the main thread; ticks that arrive while the consumer
        // is busy are dropped rather than queued.
        mDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (mediaRecorder != null) {
                        // getMaxAmplitude gives the peak since the previous call. Values of 1 or
                        // less are skipped because log10 of 0 is negative infinity. For example, a
                        // peak of 1000 gives 20 × 3 = 60 dB and a volume of 35.
                        double ratio = mediaRecorder.getMaxAmplitude();
                        double db = 0;
                        if (ratio > 1) {
                            db = 20 * Math.log10(ratio);
                            binding.voiceLine.setVolume((int) db - 25);
                        }
                    }
                });
    }

    private void stopRecord() {
        timerUtil.stop();
        // Stopping before release finalizes the MPEG-4 file, so the size read below covers the
        // whole recording.
        mediaRecorder.stop();
        mediaRecorder.release();
        mDisposable.dispose();
        mediaRecorder = null;
        //文件大小
        String size;
        long fileSize = 0;
        File file = new File(path);
        fileSize = file.length();
        // Whole kilobytes via long division: 2,097,152 bytes gives 2048, then 2.0M.
        double length = fileSize / 1024;
        if (length >= 1024) {
            length = length / 1024;
            size = length + "M";
        } else {
            size = length + "K";
        }
        // The duration is taken from the timer's displayed text rather than read from the file.
        HomeVisitRecordBean bean = new HomeVisitRecordBean(binding.tvSpendTime.getText().toString(), DateUtils.SIMPLE_DATA3.format(new Date()), size, path);
        EventBus.getDefault().post(new HomeVisitFreshEvent(RecordAddActivity.class.getName(), JsonUtil.toJson(bean)));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void mainThread(HomeVisitFreshEvent event) {
        // Reacts only to a file picked in LocalRecordSelectActivity; the event's content is that
        // file's path.
        if (event.getFromActivity().equals(LocalRecordSelectActivity.class.getName())) {
            timerUtil.stop();
            if (isStart) {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            //录过音 删掉
            FileUtil.delFile(path);
            // From here on, path points at the picked file, so the size and bean below describe
            // it, not the discarded recording.
            path = event.getContent();
            if (null != mDisposable) {
                mDisposable.dispose();
            }
            mediaRecorder = null;
            //文件大小
            String size;
            long fileSize = 0;
            File file = new File(path);
            fileSize = file.length();
            // This branch measures in base 1000: 1,500,000 bytes gives 1500, then 1.5M.
            double length = fileSize / 1000;
            if (length >= 1000) {
                length = length / 1000;
                size = length + "M";
            } else {
                size = length + "K";
            }
            MediaPlayer mediaPlayer = new MediaPlayer();
            //时长
            try {
                mediaPlayer.reset();
                //设置数据源
                mediaPlayer.setDataSource(event.getContent());
                //准备播放音频
                mediaPlayer.prepare();
                //获取文件时长
                int duration = mediaPlayer.getDuration();
                //回收资源
                mediaPlayer.release();
                // Unlike a fresh recording, a picked file is given an empty time string.
                HomeVisitRecordBean bean = new HomeVisitRecordBean(DateUtils.timeChange(duration / 1000), "", size, path);
                EventBus.getDefault().post(new HomeVisitFreshEvent(RecordAddActivity.class.getName(), JsonUtil.toJson(bean)));
                finish();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                // If the file can't be read, nothing is posted and the screen closes; the prepared
                // recording has already been deleted.
                showShortToast("无法读取该录音文件");
                finish();
            }
        }
    }
}
