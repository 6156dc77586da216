package com.obmetra.compet.ui.exam.noback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L15, no-back papers: which page an exam resumes on, and when a page counts as answered. */
@RunWith(RobolectricTestRunner.class)
public class NoBackExamHelperTest {

    private static PaperDataBean question(String type, String... answers) {
        PaperDataBean q = new PaperDataBean();
        q.setType(type);
        q.setResult(new ArrayList<>(Collections.singletonList(
                new ResultBean("1", Arrays.asList(answers), null, null, null))));
        return q;
    }

    private static PaperDataBean material(PaperDataBean... sons) {
        PaperDataBean page = new PaperDataBean();
        page.setType("material");
        page.setSons(new ArrayList<>(Arrays.asList(sons)));
        return page;
    }

    @Test
    public void resumesAfterTheFullyAnsweredRunAndIgnoresRequestsBeyondIt() {
        List<PaperDataBean> pages = Arrays.asList(
                question("choice", "A"),
                material(question("choice", "B"), question("choice", " ")),
                question("choice", "C"));
        // page 1 is only half answered: one answered son lets it be reached, not passed
        assertEquals(1, NoBackExamHelper.findResumePageIndex(pages));
        assertEquals(1, NoBackExamHelper.findResumePageIndex(pages, 2));
        assertEquals(0, NoBackExamHelper.findResumePageIndex(pages, 0));
        assertEquals(0, NoBackExamHelper.findResumePageIndex(Arrays.asList(question("choice"), question("choice", "A"))));
    }

    @Test
    public void answeredDependsOnTheQuestionType() {
        PaperDataBean fill = question("fill");
        fill.setChoice(Arrays.asList(new ChoiceBean("1", " "), new ChoiceBean("2", "42")));
        assertTrue(NoBackExamHelper.questionHasAnswer(fill));
        assertFalse(NoBackExamHelper.questionHasAnswer(question("essay", "")));
        assertTrue(NoBackExamHelper.questionHasAnswer(question("essay", "text")));
        // a spoken answer counts by its recording, not by the question's own listening audio
        PaperDataBean spoken = question("translate");
        spoken.setAudioUrl("listen.mp3");
        assertFalse(NoBackExamHelper.questionHasAnswer(spoken));

        PaperDataBean halfDone = material(question("choice", "A"), question("choice"));
        assertTrue(NoBackExamHelper.pageHasAnswer(halfDone));
        assertFalse(NoBackExamHelper.pageFullyAnswered(halfDone));
        assertEquals("请至少完成本大题中的一道小题", NoBackExamHelper.unansweredHint(halfDone));
        assertEquals("请至少填写一个空", NoBackExamHelper.unansweredHint(question("fill")));
        assertEquals("请至少选择一项", NoBackExamHelper.unansweredHint(question("determine")));
    }
}
