package com.obmetra.compet.ui.exam.noback;

/**
 * <p>Package: com.obmetra.compet.ui.exam.noback</p>
 * 无返回作答：题型页能力约定
 */
@SuppressWarnings("unused")
public interface INoBackQuestionPage {

    /**
     * 锁定作答区
     */
    void lockAnswers();

    /**
     * 让页面把尚未提交的作答立即上传
     */
    void flushPendingSave();

    /**
     * @param embedded true 表示页面嵌入父级滚动容器中
     */
    void setEmbeddedInParentScroll(boolean embedded);
}
