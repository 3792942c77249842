package com.eltarix.quitcrackserver.util.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds emoji characters in text and shows them with the app's emoji pictures, named
 * "emoji_0x" + the lowercase hex code point (e.g. emoji_0x1f600). Emoji without a picture stay
 * text.
 */
public class EmojiDisplay {

    private static final Pattern EMOJI = Pattern.compile(
            "[\\x{1F300}-\\x{1F6FF}\\x{1F900}-\\x{1F9FF}\\x{2600}-\\x{27BF}]");

    public static Matcher getMatcher(String text) {
        return text == null ? null : EMOJI.matcher(text);
    }

    public static void emojiDisplay(Context context, Spannable spannable, String hex, int size, int start, int end) {
        String name = "emoji_0x" + hex;
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        if (id != 0) {
            spannable.setSpan(new EmojiSpan(context, id, size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
