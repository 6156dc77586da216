package com.obmetra.compet.ui.mine.util;

import static org.junit.Assert.assertEquals;

import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P8: a registered activity's related contest offers to apply, to reselect once it ended, or the entry once enrolled. */
@RunWith(RobolectricTestRunner.class)
public class RelatedContestUiHelperTest {

    private static MyApplyActiveBean.DataBean.EnterActivesBean entry(int enrolled, double endTs) {
        MyApplyActiveBean.DataBean.EnterActivesBean bean = new MyApplyActiveBean.DataBean.EnterActivesBean();
        bean.setContest_name("数学建模");
        bean.setIs_enrolled_related_contest(enrolled);
        bean.setEnd_ts(endTs);
        return bean;
    }

    @Test
    public void actionFollowsEnrolmentFirstThenTheDeadline() {
        double pastMillis = 1_600_000_000_000d;
        double future = System.currentTimeMillis() / 1000d + 86400;
        assertEquals(RelatedContestUiHelper.ActionType.VIEW_DETAIL, RelatedContestUiHelper.getActionType(entry(1, pastMillis)));
        assertEquals(RelatedContestUiHelper.ActionType.RESELECT, RelatedContestUiHelper.getActionType(entry(0, pastMillis)));
        assertEquals(RelatedContestUiHelper.ActionType.APPLY_NOW, RelatedContestUiHelper.getActionType(entry(0, future)));
        assertEquals(RelatedContestUiHelper.ActionType.APPLY_NOW, RelatedContestUiHelper.getActionType(entry(0, 0)));
        assertEquals("重新参与选拔", RelatedContestUiHelper.actionButtonText(RelatedContestUiHelper.ActionType.RESELECT));
        assertEquals("恭喜你可以报名数学建模（截止时间2020年09月13日） 已过期",
                RelatedContestUiHelper.buildNoticeSpanned(RuntimeEnvironment.getApplication(), entry(0, pastMillis)).toString());
    }
}
