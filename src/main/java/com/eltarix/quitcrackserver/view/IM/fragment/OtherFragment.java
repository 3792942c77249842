/*
 * Supplies FileType.other so BaseFileFragment lists media-less, non-document files in this tab.
 */
package com.eltarix.quitcrackserver.view.IM.fragment;

import com.eltarix.quitcrackserver.model.bean.FileType;

/**
 * SendFileActivity tab: other files.
 */
public class OtherFragment extends BaseFileFragment {

    @Override
    protected FileType getFileType() {
        return FileType.other;
    }
}
