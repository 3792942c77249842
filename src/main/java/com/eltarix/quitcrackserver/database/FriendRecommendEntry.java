package com.eltarix.quitcrackserver.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * A friend invitation of one of this phone's accounts (owner): whom it went to, why, and its
 * state (see FriendInvitation).
 */
@Table(name = "friend_recommends")
public class FriendRecommendEntry extends Model {

    @Column(name = "Username")
    public String username;

    @Column(name = "NoteName")
    public String noteName;

    @Column(name = "NickName")
    public String nickName;

    @Column(name = "AppKey")
    public String appKey;

    @Column(name = "Avatar")
    public String avatar;

    @Column(name = "DisplayName")
    public String displayName;

    @Column(name = "Reason")
    public String reason;

    @Column(name = "State")
    public String state;

    @Column(name = "User")
    public UserEntry user;

    @Column(name = "BtnState")
    public int btnState;

    public FriendRecommendEntry() {
    }

    public FriendRecommendEntry(String username, String noteName, String nickName, String appKey, String avatar,
                                String displayName, String reason, String state, UserEntry user, int btnState) {
        this.username = username;
        this.noteName = noteName;
        this.nickName = nickName;
        this.appKey = appKey;
        this.avatar = avatar;
        this.displayName = displayName;
        this.reason = reason;
        this.state = state;
        this.user = user;
        this.btnState = btnState;
    }

    public static FriendRecommendEntry getEntry(UserEntry user, String username, String appKey) {
        return new Select().from(FriendRecommendEntry.class)
                .where("User = ? AND Username = ? AND AppKey = ?", user, username, appKey).executeSingle();
    }
}
