package com.eltarix.quitcrackserver.util.im.keyboard.interfaces;

import android.widget.EditText;

/**
 * Rewrites an EditText's text after a change, e.g. turning emoticon codes into pictures.
 */
public abstract class EmoticonFilter {

    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
