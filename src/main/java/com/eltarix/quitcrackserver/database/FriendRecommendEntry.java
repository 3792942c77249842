/*
 * Stores one ActiveAndroid row per friend invitation, keyed by owning account, invitee username
 * and app key. getEntry finds that row by the three values. saveInviting resolves the signed-in IM
 * user through JMessageClient to its UserEntry. It then creates the row in the INVITING state, or
 * updates the state and reason of an existing row, and saves it.
 */
package com.eltarix.quitcrackserver.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.eltarix.quitcrackserver.model.bean.FriendInvitation;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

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

    /**
     * Holds a value taken from FriendInvitation, such as INVITING.getValue().
     */
    @Column(name = "State")
    public String state;

    /**
     * The owning account; getEntry matches on it, so the same invitee can have separate rows under
     * different accounts.
     */
    @Column(name = "User")
    public UserEntry user;

    @Column(name = "BtnState")
    public int btnState;

    /**
     * No-argument constructor used by ActiveAndroid when it loads rows.
     */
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

    /**
     * Returns the first matching row, or null when none exists.
     */
    public static FriendRecommendEntry getEntry(UserEntry user, String username, String appKey) {
        return new Select().from(FriendRecommendEntry.class)
                .where("User = ? AND Username = ? AND AppKey = ?", user, username, appKey).executeSingle();
    }

    /**
     * Records that the signed-in account has just invited username, creating or updating its entry.
     */
    public static void saveInviting(String username, String appKey, String reason) {
        UserInfo me = JMessageClient.getMyInfo();
        // ownerEntry is null when no UserEntry row exists for the account; the code passes it on
        // without checking.
        UserEntry ownerEntry = UserEntry.getUser(me.getUserName(), me.getAppKey());
        FriendRecommendEntry entry = getEntry(ownerEntry, username, appKey);
        if (entry == null) {
            // New row: empty note name, username used as both nick name and display name, no
            // avatar, and btnState 100.
            entry = new FriendRecommendEntry(username, "", username, appKey, null, username, reason, FriendInvitation.INVITING.getValue(), ownerEntry, 100);
        } else {
            // An existing row keeps its names, avatar and btnState; only the state and reason are
            // replaced.
            entry.state = FriendInvitation.INVITING.getValue();
            entry.reason = reason;
        }
        // Inserts a new row or updates the loaded one.
        entry.save();
    }
}
