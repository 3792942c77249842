package com.eltarix.quitcrackserver.model.bean;

/**
 * State of a friend invitation as stored in FriendRecommendEntry.state.
 */
public enum FriendInvitation {
    INVITING("inviting");

    private final String value;

    FriendInvitation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
