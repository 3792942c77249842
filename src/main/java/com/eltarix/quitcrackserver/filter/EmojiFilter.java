/*
 * Finds emoji in edited EditText text and hands each match to EmojiDisplay at the editor's font
 * height. On every change it first removes the EmojiSpans from the change start to the end of the
 * text. It then matches the text from that start and passes each emoji on, keyed by its first code
 * point in lowercase hex, for example 1f600.
 */
package com.eltarix.quitcrackserver.filter;

import android.text.Spannable;
import android.widget.EditText;

import com.eltarix.quitcrackserver.util.emoji.EmojiDisplay;
import com.eltarix.quitcrackserver.util.emoji.EmojiSpan;
import com.eltarix.quitcrackserver.util.im.keyboard.interfaces.EmoticonFilter;
import com.eltarix.quitcrackserver.util.im.keyboard.utils.EmoticonsKeyboardUtils;

import java.util.regex.Matcher;

public class EmojiFilter extends EmoticonFilter{

    /**
     * The value -1 means the height is not yet measured; it is read once, on the first filter
     * call, and reused after that.
     */
    private int emojiSize = -1;

    @Override
    public void filter(EditText ev, CharSequence text, int start, int before, int count) {
        if(emojiSize == -1){
            emojiSize = EmoticonsKeyboardUtils.getFontHeight(ev);
        }
        clearSpan(ev.getText(), start, text.toString().length());
        String tail = text.toString().substring(start,(text.toString().length()));
        Matcher localMatcher = EmojiDisplay.getMatcher(tail);
        if (localMatcher != null) {
            while (localMatcher.find()) {
                String emoji = localMatcher.group();
                int codePoint = Character.codePointAt(emoji, 0);
                String hex = Integer.toHexString(codePoint);
                // Match offsets are relative to tail, so start is added back: with start 5, a
                // match at 2..4 in tail lands at 7..9 in the whole text.
                EmojiDisplay.emojiDisplay(ev.getContext(), ev.getText(), hex, emojiSize, start + localMatcher.start(), start + localMatcher.end());
            }
        }
    }

    private void clearSpan(Spannable span, int start, int length){
        if(start == length) return;
        EmojiSpan[] spans = span.getSpans(start, length, EmojiSpan.class);
        for(int i=0; i<spans.length; i++){
            span.removeSpan(spans[i]);
        }
    }
}
