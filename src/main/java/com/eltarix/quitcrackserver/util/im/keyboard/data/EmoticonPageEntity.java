package com.eltarix.quitcrackserver.util.im.keyboard.data;

import java.util.List;

/**
 * One page of an emoticon keyboard: its emoticons laid out in line rows of row columns, with or
 * without a delete button in the last cell.
 */
public class EmoticonPageEntity {
    private List<EmoticonEntity> emoticonList;
    private int line;
    private int row;
    private boolean showDelBtn;

    public EmoticonPageEntity(List<EmoticonEntity> emoticonList, int line, int row, boolean showDelBtn) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
        this.showDelBtn = showDelBtn;
    }

    public List<EmoticonEntity> getEmoticonList() {
        return emoticonList;
    }

    public int getLine() {
        return line;
    }

    public int getRow() {
        return row;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }
}
