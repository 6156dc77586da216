/*
 * Immutable conversation-list row that keeps the IM ConversationInfo together with its title,
 * subtitle, time label and unread count, so a list can render it without recomputing.
 */
package com.obmetra.compet.ui.schoolpartner.model;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/** 学友消息会话行，包装 IM 组件的 {@link ConversationInfo}。 */
public final class SchoolPartnerConversationRow {
  public final ConversationInfo conversationInfo;
  public final String title;
  public final String subtitle;
  public final String timeLabel;
  public final int unreadCount;

  public SchoolPartnerConversationRow(
      ConversationInfo conversationInfo,
      String title,
      String subtitle,
      String timeLabel,
      int unreadCount) {
    this.conversationInfo = conversationInfo;
    this.title = title;
    this.subtitle = subtitle;
    this.timeLabel = timeLabel;
    this.unreadCount = unreadCount;
  }
}
