package com.eltarix.quitcrackserver.util.im.keyboard.interfaces;

/**
 * A cell of an emoticon page was tapped: the emoticon (may be null), the kind of page and whether
 * it was the delete button.
 */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
