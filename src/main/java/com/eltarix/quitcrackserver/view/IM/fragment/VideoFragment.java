/*
 * Supplies FileType.video so BaseFileFragment lists the media store's videos in this tab.
 */
package com.eltarix.quitcrackserver.view.IM.fragment;

import com.eltarix.quitcrackserver.model.bean.FileType;

/**
 * SendFileActivity tab: video files.
 */
public class VideoFragment extends BaseFileFragment {

    @Override
    protected FileType getFileType() {
        return FileType.video;
    }
}
