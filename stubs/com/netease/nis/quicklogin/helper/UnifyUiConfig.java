// Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin, not served by any registry).
// The login page is never shown here (no SIM number can be had), so the builder only keeps what is handed to it.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnifyUiConfig {
    private final Map<String, Object> settings;

    private UnifyUiConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            return put("statusBarColor", statusBarColor);
        }

        public Builder setStatusBarDarkColor(boolean statusBarDarkColor) {
            return put("statusBarDarkColor", statusBarDarkColor);
        }

        public Builder setHideNavigation(boolean hideNavigation) {
            return put("hideNavigation", hideNavigation);
        }

        public Builder setNavigationIcon(String navigationIcon) {
            return put("navigationIcon", navigationIcon);
        }

        public Builder setNavigationIconDrawable(Drawable navigationIconDrawable) {
            return put("navigationIconDrawable", navigationIconDrawable);
        }

        public Builder setNavigationTitle(String navigationTitle) {
            return put("navigationTitle", navigationTitle);
        }

        public Builder setNavigationBackIconWidth(int navigationBackIconWidth) {
            return put("navigationBackIconWidth", navigationBackIconWidth);
        }

        public Builder setNavigationBackIconHeight(int navigationBackIconHeight) {
            return put("navigationBackIconHeight", navigationBackIconHeight);
        }

        public Builder setHideLogo(boolean hideLogo) {
            return put("hideLogo", hideLogo);
        }

        public Builder setMaskNumberColor(int maskNumberColor) {
            return put("maskNumberColor", maskNumberColor);
        }

        public Builder setMaskNumberSize(int maskNumberSize) {
            return put("maskNumberSize", maskNumberSize);
        }

        public Builder setLoginBtnText(String loginBtnText) {
            return put("loginBtnText", loginBtnText);
        }

        public Builder setLoginBtnTextSize(int loginBtnTextSize) {
            return put("loginBtnTextSize", loginBtnTextSize);
        }

        public Builder setLoginBtnWidth(int loginBtnWidth) {
            return put("loginBtnWidth", loginBtnWidth);
        }

        public Builder setLoginBtnHeight(int loginBtnHeight) {
            return put("loginBtnHeight", loginBtnHeight);
        }

        public Builder setLoginBtnBackgroundDrawable(Drawable loginBtnBackgroundDrawable) {
            return put("loginBtnBackgroundDrawable", loginBtnBackgroundDrawable);
        }

        public Builder setSloganColor(int sloganColor) {
            return put("sloganColor", sloganColor);
        }

        public Builder setSloganSize(int sloganSize) {
            return put("sloganSize", sloganSize);
        }

        public Builder setPrivacyTextStart(String privacyTextStart) {
            return put("privacyTextStart", privacyTextStart);
        }

        public Builder setProtocolText(String protocolText) {
            return put("protocolText", protocolText);
        }

        public Builder setProtocolLink(String protocolLink) {
            return put("protocolLink", protocolLink);
        }

        public Builder setProtocol2Text(String protocol2Text) {
            return put("protocol2Text", protocol2Text);
        }

        public Builder setProtocol2Link(String protocol2Link) {
            return put("protocol2Link", protocol2Link);
        }

        public Builder setPrivacyTextEnd(String privacyTextEnd) {
            return put("privacyTextEnd", privacyTextEnd);
        }

        public Builder setPrivacyTextColor(int privacyTextColor) {
            return put("privacyTextColor", privacyTextColor);
        }

        public Builder setPrivacyProtocolColor(int privacyProtocolColor) {
            return put("privacyProtocolColor", privacyProtocolColor);
        }

        public Builder setPrivacyState(boolean privacyState) {
            return put("privacyState", privacyState);
        }

        public Builder setHidePrivacyCheckBox(boolean hidePrivacyCheckBox) {
            return put("hidePrivacyCheckBox", hidePrivacyCheckBox);
        }

        public Builder setCheckedImageDrawable(Drawable checkedImageDrawable) {
            return put("checkedImageDrawable", checkedImageDrawable);
        }

        public Builder setUnCheckedImageDrawable(Drawable unCheckedImageDrawable) {
            return put("unCheckedImageDrawable", unCheckedImageDrawable);
        }

        public Builder setCheckBoxGravity(int checkBoxGravity) {
            return put("checkBoxGravity", checkBoxGravity);
        }

        public Builder setPrivacyTextGravityCenter(boolean privacyTextGravityCenter) {
            return put("privacyTextGravityCenter", privacyTextGravityCenter);
        }

        public Builder setProtocolPageNavTitle(String protocolPageNavTitle) {
            return put("protocolPageNavTitle", protocolPageNavTitle);
        }

        public Builder setProtocolPageNavBackIconDrawable(Drawable protocolPageNavBackIconDrawable) {
            return put("protocolPageNavBackIconDrawable", protocolPageNavBackIconDrawable);
        }

        public Builder setProtocolPageNavColor(int protocolPageNavColor) {
            return put("protocolPageNavColor", protocolPageNavColor);
        }

        public Builder setProtocolPageNavBackIconWidth(int protocolPageNavBackIconWidth) {
            return put("protocolPageNavBackIconWidth", protocolPageNavBackIconWidth);
        }

        public Builder setProtocolPageNavBackIconHeight(int protocolPageNavBackIconHeight) {
            return put("protocolPageNavBackIconHeight", protocolPageNavBackIconHeight);
        }

        public Builder setPrivacyCheckBoxWidth(int privacyCheckBoxWidth) {
            return put("privacyCheckBoxWidth", privacyCheckBoxWidth);
        }

        public Builder setPrivacyCheckBoxHeight(int privacyCheckBoxHeight) {
            return put("privacyCheckBoxHeight", privacyCheckBoxHeight);
        }

        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            return put("customView:" + viewId, view);
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(new LinkedHashMap<>(settings));
        }
    }
}
