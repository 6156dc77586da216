/*
 * Decides, for an exam whose pages cannot be revisited, whether a page or sub-question counts as
 * answered, which hint to show when it does not, and which page or sub-question index to reopen
 * on. The answer checks branch on question type: fill questions look at their choice options and
 * then the text result, essay and attachment at text or documents, translate at text or recorded
 * audio, and every other type at the first result's answer list. Material pages defer to their
 * sons, where pageFullyAnswered needs every son answered and pageHasAnswer needs any one. Both
 * resume finders measure the unbroken answered prefix and pass it to resolveResumeIndex, which
 * limits a requested index to at most one past that prefix.
 */
package com.obmetra.compet.ui.exam.noback;

import android.text.TextUtils;

import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;

import java.util.List;

/**
 * 不可返回答卷：作答完成判定、未完成提示、页/小题起始索引。
 */
public final class NoBackExamHelper {

    public static final String PURPOSE_EXAM = "exam";
    public static final String PURPOSE_ONLY_NEXT = "onlyNext";
    public static final String PURPOSE_NORMAL = "normal";

    private NoBackExamHelper() {
    }

    public static boolean isOnlyNext(String paperUseFor) {
        return PURPOSE_ONLY_NEXT.equals(paperUseFor);
    }

    /**
     * True when the purpose is onlyNext, or for any purpose when submitState is exactly 1; every
     * other state gives false.
     */
    public static boolean isEnabled(String paperUseFor, int submitState) {
        return isOnlyNext(paperUseFor) || submitState == 1;
    }

    public static boolean isMaterialPage(PaperDataBean qust) {
        return qust != null && qust.getType() != null
                && ("material".equals(qust.getType())
                || "material_two".equals(qust.getType()));
    }

    public static boolean isListeningPage(PaperDataBean qust) {
        if (qust == null) {
            return false;
        }
        // An audio URL alone marks a listening page; otherwise the stem is searched for either a
        // raw or an HTML-escaped audio tag.
        if (!TextUtils.isEmpty(qust.getAudioUrl())) {
            return true;
        }
        String stem = qust.getStem();
        return stem != null && (stem.contains("<audio") || stem.contains("&lt;audio"));
    }

    /**
     * audioUrl 不为空且 stem 中尚无 &lt;audio&gt; 标签时，在 stem 前补入 audio 标签。
     */
    public static void ensureListeningAudioInStem(PaperDataBean qust) {
        if (qust == null || TextUtils.isEmpty(qust.getAudioUrl())) {
            return;
        }
        String stem = qust.getStem() != null ? qust.getStem() : "";
        // Returns early when the stem already holds an audio tag or the URL text, so repeated
        // calls do not stack a second player.
        if (stem.contains("<audio") || stem.contains(qust.getAudioUrl())) {
            return;
        }
        String audioTag = "<p><audio src=\"" + qust.getAudioUrl()
                + "\" controls=\"controls\"></audio></p>";
        // The tag is prepended, so the player renders above the question text.
        qust.setStem(audioTag + stem);
    }

    public static boolean pageHasAnswer(PaperDataBean qust) {
        if (qust == null) {
            return false;
        }
        if (isMaterialPage(qust)) {
            List<PaperDataBean> justListData = qust.getSons();
            // A material page with no sons is judged on its own result, like an ordinary question.
            if (justListData == null || justListData.isEmpty()) {
                return questionHasAnswer(qust);
            }
            for (PaperDataBean son : justListData) {
                if (questionHasAnswer(son)) {
                    return true;
                }
            }
            return false;
        }
        return questionHasAnswer(qust);
    }

    public static boolean pageFullyAnswered(PaperDataBean qust) {
        if (qust == null) {
            return false;
        }
        if (isMaterialPage(qust)) {
            List<PaperDataBean> sons = qust.getSons();
            if (sons == null || sons.isEmpty()) {
                return questionHasAnswer(qust);
            }
            for (PaperDataBean son : sons) {
                if (!questionHasAnswer(son)) {
                    return false;
                }
            }
            return true;
        }
        return questionHasAnswer(qust);
    }

    public static int findResumeSonIndex(PaperDataBean qust) {
        return findResumeSonIndex(qust, -1);
    }

    /**
     * 恢复素材大题中应展示的小题下标。
     */
    public static int findResumeSonIndex(PaperDataBean qust, int requestedIndex) {
        if (qust == null) {
            return 0;
        }
        List<PaperDataBean> sons = qust.getSons();
        if (sons == null || sons.isEmpty()) {
            return 0;
        }
        // Ends as the index of the last son in the unbroken answered run from index 0, or -1 if
        // the first son is unanswered; answers yes, yes, no, yes give 1.
        int lastAnswered = -1;
        for (int i = 0; i < sons.size(); i++) {
            if (!questionHasAnswer(sons.get(i))) {
                break;
            }
            lastAnswered = i;
        }
        // Only the son right after the run is checked; this is false when the run is empty or
        // already covers every son.
        boolean nextAnswered = lastAnswered >= 0
                && lastAnswered < sons.size() - 1
                && questionHasAnswer(sons.get(lastAnswered + 1));
        return resolveResumeIndex(sons.size(), lastAnswered, requestedIndex, nextAnswered);
    }

    public static boolean questionHasAnswer(PaperDataBean qust) {
        if (qust == null) {
            return false;
        }
        String type = qust.getType();
        // For fill questions, any non-blank choice option counts as an answer before the text
        // result is checked.
        if ("fill".equals(type)) {
            if (hasNonEmptyChoice(qust.getChoice())) {
                return true;
            }
            return hasTextResult(qust);
        }
        if ("essay".equals(type)
                || "attachment".equals(type)) {
            return hasTextResult(qust) || hasDocument(qust);
        }
        if ("translate".equals(type)) {
            return hasTextResult(qust) || hasResultAudio(qust);
        }
        // All choice and determine types, and any unlisted type, fall through to the first
        // result's answer strings.
        return hasChoiceResult(qust);
    }

    public static String unansweredHint(PaperDataBean qust) {
        if (qust == null) {
            return "请先完成本页作答";
        }
        // Material pages get one hint, whatever the types of their sons.
        if (isMaterialPage(qust)) {
            return "请至少完成本大题中的一道小题";
        }
        String type = qust.getType();
        if ("choice".equals(type)
                || "uncertain_choice".equals(type)
                || "single_choice".equals(type)
                || "single_choice_two".equals(type)
                || "determine".equals(type)
                || "determine_two".equals(type)) {
            return "请至少选择一项";
        }
        if ("fill".equals(type)) {
            return "请至少填写一个空";
        }
        if ("essay".equals(type)) {
            return "请先输入作答内容";
        }
        return "请先完成本页作答";
    }

    public static int findResumePageIndex(List<PaperDataBean> pageDataList) {
        return findResumePageIndex(pageDataList, -1);
    }

    /**
     * @param requestedIndex 优先使用的页下标，超出可恢复范围时忽略
     */
    public static int findResumePageIndex(List<PaperDataBean> pageDataList, int requestedIndex) {
        if (pageDataList == null || pageDataList.isEmpty()) {
            return 0;
        }
        // A page that is only partly answered ends the prefix, even if later pages are complete.
        int lastFullyAnswered = -1;
        for (int i = 0; i < pageDataList.size(); i++) {
            if (!pageFullyAnswered(pageDataList.get(i))) {
                break;
            }
            lastFullyAnswered = i;
        }
        // The next page needs only one answered item, not full completion, to be resumed onto.
        boolean nextAnswered = lastFullyAnswered >= 0
                && lastFullyAnswered < pageDataList.size() - 1
                && pageHasAnswer(pageDataList.get(lastFullyAnswered + 1));
        return resolveResumeIndex(pageDataList.size(), lastFullyAnswered, requestedIndex, nextAnswered);
    }

    private static boolean hasChoiceResult(PaperDataBean qust) {
        if (qust.getResult() == null || qust.getResult().isEmpty()) {
            return false;
        }
        // Only the first ResultBean is inspected; any later entries are ignored.
        ResultBean resultBean = qust.getResult().get(0);
        if (resultBean == null || resultBean.getAnswer() == null) {
            return false;
        }
        // Null or whitespace-only answer strings do not count.
        for (String answer : resultBean.getAnswer()) {
            if (answer != null && !answer.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasTextResult(PaperDataBean qust) {
        if (qust.getResult() == null || qust.getResult().isEmpty()) {
            return false;
        }
        ResultBean resultBean = qust.getResult().get(0);
        return resultBean != null && resultBean.hasNonEmptyTextAnswer();
    }

    private static boolean hasResultAudio(PaperDataBean qust) {
        if (qust.getResult() == null || qust.getResult().isEmpty()) {
            return false;
        }
        ResultBean resultBean = qust.getResult().get(0);
        return resultBean != null && !TextUtils.isEmpty(resultBean.getAudioUrl());
    }

    private static boolean hasDocument(PaperDataBean qust) {
        if (qust.getResult() == null || qust.getResult().isEmpty()) {
            return false;
        }
        ResultBean resultBean = qust.getResult().get(0);
        return resultBean != null && resultBean.getDocument() != null
                && !resultBean.getDocument().isEmpty();
    }

    private static boolean hasNonEmptyChoice(List<ChoiceBean> choiceList) {
        if (choiceList == null) {
            return false;
        }
        for (ChoiceBean choice : choiceList) {
            if (choice != null && choice.getOption() != null
                    && !choice.getOption().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static int resolveResumeIndex(int pageCount, int lastFullyAnswered,
                                          int requestedIndex, boolean nextHasAnswer) {
        if (pageCount <= 0) {
            return 0;
        }
        // The furthest index a caller may request: 0 when nothing is answered, otherwise one past
        // the answered prefix, capped at the last index; with pageCount 5 and lastFullyAnswered 2
        // it is 3.
        int maxNavigableIndex;
        if (lastFullyAnswered < 0) {
            maxNavigableIndex = 0;
        } else {
            maxNavigableIndex = lastFullyAnswered >= pageCount - 1
                    ? pageCount - 1 : lastFullyAnswered + 1;
        }
        // A requested index is honoured only within 0..maxNavigableIndex; the -1 passed by the
        // one-argument overloads never matches.
        if (requestedIndex >= 0 && requestedIndex < pageCount && requestedIndex <= maxNavigableIndex) {
            return requestedIndex;
        }
        if (lastFullyAnswered < 0) {
            return 0;
        }
        // When every page is complete, the last page is returned.
        if (lastFullyAnswered >= pageCount - 1) {
            return lastFullyAnswered;
        }
        // Otherwise the next page is chosen only if it has been started: with a prefix ending at 2
        // of 5 and page 3 partly answered this gives 3, else 2.
        return nextHasAnswer ? lastFullyAnswered + 1 : lastFullyAnswered;
    }
}
