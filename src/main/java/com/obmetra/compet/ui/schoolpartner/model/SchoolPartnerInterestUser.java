/*
 * Holds one recommended user's profile text as final fields, with followed as the only mutable
 * field so follow toggles can update the row in place. The helper methods supply display fallbacks
 * for blank values.
 */
package com.obmetra.compet.ui.schoolpartner.model;

import android.text.TextUtils;

public final class SchoolPartnerInterestUser {
  public final String userId;
  public final String nickname;
  public final String avatarUrl;
  public final String level;
  public final String vipLevel;
  public final String showStr;
  public final String subtitle;
  public boolean followed;

  public SchoolPartnerInterestUser(
      String userId,
      String nickname,
      String avatarUrl,
      String level,
      String vipLevel,
      String showStr,
      String subtitle,
      boolean followed) {
    this.userId = userId;
    this.nickname = nickname;
    this.avatarUrl = avatarUrl;
    this.level = level;
    this.vipLevel = vipLevel;
    this.showStr = showStr;
    this.subtitle = subtitle;
    this.followed = followed;
  }

  /**
   * Prefers the trimmed showStr and falls back to subtitle. Example: showStr "  hi " gives "hi",
   * while a blank showStr with a null subtitle gives "".
   */
  public String displaySubtitle() {
    if (showStr != null && !showStr.trim().isEmpty()) {
      return showStr.trim();
    }
    return subtitle == null ? "" : subtitle;
  }

  /**
   * A null or empty level is returned as "0", and vipLevelOrZero below does the same for the VIP
   * level, so views always receive a number string.
   */
  public String levelOrZero() {
    return TextUtils.isEmpty(level) ? "0" : level;
  }

  public String vipLevelOrZero() {
    return TextUtils.isEmpty(vipLevel) ? "0" : vipLevel;
  }
}
