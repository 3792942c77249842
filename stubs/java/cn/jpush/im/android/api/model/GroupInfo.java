// Stand-in for the JMessage IM SDK: group of a group conversation (no groups are created in this process).
package cn.jpush.im.android.api.model;

public class GroupInfo {
    private final long groupID;

    GroupInfo(long groupID) {
        this.groupID = groupID;
    }

    public long getGroupID() {
        return groupID;
    }

    public int isGroupBlocked() {
        return 0;
    }

    public int getNoDisturb() {
        return 0;
    }
}
