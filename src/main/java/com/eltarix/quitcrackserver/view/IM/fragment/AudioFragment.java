/*
 * Supplies FileType.audio so BaseFileFragment lists the media store's audio files in this tab.
 */
package com.eltarix.quitcrackserver.view.IM.fragment;

import com.eltarix.quitcrackserver.model.bean.FileType;

/**
 * SendFileActivity tab: audio files.
 */
public class AudioFragment extends BaseFileFragment {

    @Override
    protected FileType getFileType() {
        return FileType.audio;
    }
}
