package com.obmetra.compet.im.event;

/**
 * 关注状态变化：userId 被当前用户关注（followed 为 true）或取消关注。
 */
public class UserFollowStateEvent {

    public final String userId;
    public final boolean followed;

    public UserFollowStateEvent(String userId, boolean followed) {
        this.userId = userId;
        this.followed = followed;
    }
}
