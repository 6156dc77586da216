package com.obmetra.compet.im.chat;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** I2: the 1:1 chat header names the peer and shows last login, school and major, and distance. */
@RunWith(RobolectricTestRunner.class)
public class ChatNavSubtitleFormatterTest {

    private static final ChatNavSubtitleFormatter.LocationProvider HERE = new ChatNavSubtitleFormatter.LocationProvider() {
        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public double getLatitude() {
            return 39.9;
        }

        @Override
        public double getLongitude() {
            return 116.3;
        }
    };

    private static OtherCenterBean.UserInfoBean peer(String json) {
        return new Gson().fromJson(json, OtherCenterBean.UserInfoBean.class);
    }

    @Test
    public void headerShowsWhatThePeerProfileHolds() {
        long twoHoursAgoMillis = System.currentTimeMillis() - 2 * 3600 * 1000L - 5000;
        OtherCenterBean.UserInfoBean full = peer("{\"nick_name\":\"小林\",\"real_name\":\" \",\"univs_name\":\"北京大学\","
                + "\"major\":\"数学\",\"lastlogin\":\"" + twoHoursAgoMillis + "\",\"lat\":\"39.911\",\"lng\":\"116.3\"}");
        assertEquals("2小时前·北京大学 数学（1.2km）", ChatNavSubtitleFormatter.formatNavSubtitle(full, HERE));
        assertEquals("小林", ChatNavSubtitleFormatter.displayName(full, "对方"));

        OtherCenterBean.UserInfoBean bare = peer("{\"lastlogin\":\"0\",\"lat\":\"39.9\",\"lng\":\"116.3\"}");
        assertEquals("1m", ChatNavSubtitleFormatter.formatNavSubtitle(bare, HERE));
        assertEquals("", ChatNavSubtitleFormatter.formatNavSubtitle(peer("{\"lat\":\"north\",\"lng\":\"1\"}"), HERE));
        assertEquals("私信", ChatNavSubtitleFormatter.displayName(bare, null));
    }
}
