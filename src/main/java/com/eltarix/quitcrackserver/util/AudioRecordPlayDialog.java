package com.eltarix.quitcrackserver.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

/**
 * Plays an audio record in a dialog: playing starts when it opens and stops when it closes; it
 * closes by itself at the end. Use: new AudioRecordPlayDialog().Builder(context).paly(path).
 */
public class AudioRecordPlayDialog {
    private Context context;

    public AudioRecordPlayDialog Builder(Context context) {
        this.context = context;
        return this;
    }

    public void paly(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            player.release();
            ToastUtil.showShort(context, "无法播放该录音");
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("录音播放")
                .content(path.substring(path.lastIndexOf("/") + 1) + "    " + DateUtils.timeChange(player.getDuration() / 1000))
                .negativeText("关闭")
                .dismissListener(d -> player.release())
                .show();
        player.setOnCompletionListener(mp -> dialog.dismiss());
        player.start();
    }
}
