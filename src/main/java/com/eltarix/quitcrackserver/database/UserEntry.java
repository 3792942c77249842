package com.eltarix.quitcrackserver.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * An IM account that has logged in on this phone; friend recommendations are kept per account.
 */
@Table(name = "users")
public class UserEntry extends Model {

    @Column(name = "Username")
    public String username;

    @Column(name = "AppKey")
    public String appKey;

    public UserEntry() {
    }

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    public static UserEntry getUser(String username, String appKey) {
        return new Select().from(UserEntry.class).where("Username = ? AND AppKey = ?", username, appKey).executeSingle();
    }
}
