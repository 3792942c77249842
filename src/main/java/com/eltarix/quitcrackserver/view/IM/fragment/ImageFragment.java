/*
 * Supplies FileType.image so BaseFileFragment lists the media store's images in this tab.
 */
package com.eltarix.quitcrackserver.view.IM.fragment;

import com.eltarix.quitcrackserver.model.bean.FileType;

/**
 * SendFileActivity tab: image files.
 */
public class ImageFragment extends BaseFileFragment {

    @Override
    protected FileType getFileType() {
        return FileType.image;
    }
}
