// Stand-in for the JMessage IM SDK: an IM account kept in this process (see IMStore).
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserInfo {
    public enum Field { nickname, address }

    private final String userName;
    private String nickname = "";
    private String address = "";
    File avatarFile;
    /** Note names this user gave to other users, by user name. */
    final Map<String, String> noteNames = new HashMap<>();
    final Set<UserInfo> friends = new LinkedHashSet<>();
    final List<Conversation> conversations = new ArrayList<>();

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return IMStore.APP_KEY;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The note name the signed-in user gave this user, or null. */
    public String getNotename() {
        UserInfo me = IMStore.me();
        return me == null ? null : me.noteNames.get(userName);
    }

    public void updateNoteName(String noteName, BasicCallback callback) {
        UserInfo me = IMStore.me();
        if (me == null) {
            IMStore.answer(callback, IMStore.NOT_LOGGED_IN, "not logged in");
            return;
        }
        me.noteNames.put(userName, noteName);
        IMStore.answer(callback, 0, "Success");
    }

    /** Whether this user is a friend of the signed-in user. */
    public boolean isFriend() {
        UserInfo me = IMStore.me();
        return me != null && me.friends.contains(this);
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    /** No-disturb is never switched on in this process. */
    public int getNoDisturb() {
        return 0;
    }

    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final File file = avatarFile;
        new Thread(() -> {
            Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
            IMStore.MAIN.post(() -> {
                if (bitmap != null) {
                    callback.gotResult(0, "Success", bitmap);
                } else {
                    callback.gotResult(871301, "no avatar", null);
                }
            });
        }).start();
    }
}
