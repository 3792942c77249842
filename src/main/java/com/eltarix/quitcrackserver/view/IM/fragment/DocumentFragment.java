/*
 * Supplies FileType.document so BaseFileFragment lists files matching its document MIME types in
 * this tab.
 */
package com.eltarix.quitcrackserver.view.IM.fragment;

import com.eltarix.quitcrackserver.model.bean.FileType;

/**
 * SendFileActivity tab: document files.
 */
public class DocumentFragment extends BaseFileFragment {

    @Override
    protected FileType getFileType() {
        return FileType.document;
    }
}
