package com.obmetra.compet.ui.home.promo;

import com.obmetra.compet.utils.commonutils.LoginUtil;

/**
 * Where the 保研讲座 tab sits among Home_Fragment's tabs: after 精选, 竞赛专题 and 活动广场, and after
 * 游学 when this version shows that tab.
 */
public class HomeBaoyanTabHelper {

    public static boolean isBaoyanMomentTabIndex(int tabIndex, String versionName) {
        int baoyanIndex = LoginUtil.getIsShowTour(versionName) == 1 ? 4 : 3;
        return tabIndex == baoyanIndex;
    }
}
