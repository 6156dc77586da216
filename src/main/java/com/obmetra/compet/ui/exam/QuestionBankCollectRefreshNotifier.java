package com.obmetra.compet.ui.exam;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 收藏变更通知。
 * <p>
 * {@link #MUTATION_SEQ} 为变更序号；{@link #sLastMutateCourseSetId} 为最近一次变更的题本 id，
 * 为空或仅空白、无法可靠比较时详情页一律刷新，避免空 id 导致漏刷。
 */
public final class QuestionBankCollectRefreshNotifier {

    /**
     * Each change bumps this counter, so a page that remembers the value it last saw can tell
     * whether anything changed since.
     */
    private static final AtomicLong MUTATION_SEQ = new AtomicLong(0);

    private static volatile String sLastMutateCourseSetId;

    private static final Set<String> sMutatedCourseSetIds =
            Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private QuestionBankCollectRefreshNotifier() {
    }

    /**
     * @param courseSetId 发生变更的题本 id；无法确定时传 null（此时任何详情页都会刷新）
     */
    public static void notifyCollectChanged(String courseSetId) {
        // The counter is bumped before the id is written, so a reader may briefly see the new
        // count with the previous id.
        if (courseSetId != null) {
            sMutatedCourseSetIds.add(courseSetId);
        }
        MUTATION_SEQ.incrementAndGet();
        sLastMutateCourseSetId = courseSetId;
    }

    public static long currentMutationSeq() {
        return MUTATION_SEQ.get();
    }

    /**
     * 详情页是否应重新请求详情。
     */
    public static boolean shouldRefreshDetailFor(String openDetailCourseSetId) {
        // A page with no id of its own never refreshes, even when the last change had no id.
        if (openDetailCourseSetId == null) {
            return false;
        }
        // The volatile field is read once so that the blank check and the comparison use the same
        // value.
        String lastMutateCourseSetId = sLastMutateCourseSetId;
        if (lastMutateCourseSetId == null || lastMutateCourseSetId.trim().isEmpty()) {
            return true;
        }
        // Every changed id is kept, so a change to a different book does not hide an earlier one.
        return sMutatedCourseSetIds.contains(openDetailCourseSetId);
    }
}
