/*
 * Groups the users and groups that match one filter string, using the IM SDK's UserInfo and
 * GroupInfo types.
 */
package com.eltarix.quitcrackserver.model.bean;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public class SearchResult {
    private List<UserInfo> mFriendList;
    private List<GroupInfo> mGroupList;
    private String filterStr;

    public void setFilterStr(String filterStr) {
        this.filterStr = filterStr;
    }

    public String getFilterStr() {
        return filterStr;
    }

    public void setGroupList(List<GroupInfo> groupList) {
        // The list reference is stored as given, so later changes to the caller's list show
        // through getGroupList; setFriendList behaves the same way.
        mGroupList = groupList;
    }

    public List<GroupInfo> getGroupList() {
        return mGroupList;
    }

    public void setFriendList(List<UserInfo> friendList) {
        mFriendList = friendList;
    }

    public List<UserInfo> getFriendList() {
        return mFriendList;
    }


}
