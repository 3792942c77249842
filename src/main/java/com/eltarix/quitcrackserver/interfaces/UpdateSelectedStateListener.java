/*
 * Callback contract for reporting that a file, given by path, size and type, was selected or
 * unselected.
 */
package com.eltarix.quitcrackserver.interfaces;

import com.eltarix.quitcrackserver.model.bean.FileType;

/**
 *   文件更新事件
 */

public interface UpdateSelectedStateListener {
    void onSelected(String path, long length, FileType fileType);

    void onUnselected(String path, long length, FileType fileType);
}
