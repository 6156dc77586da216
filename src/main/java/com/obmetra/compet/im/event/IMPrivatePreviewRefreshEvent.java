package com.obmetra.compet.im.event;

/**
 * IM 会话变化（新消息、已读）后发出，收到后刷新会话列表与未读角标。
 */
public class IMPrivatePreviewRefreshEvent {
}
