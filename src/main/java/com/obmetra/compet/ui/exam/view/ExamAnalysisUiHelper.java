/*
 * Decides whether a question's text analysis is shown and fills it into a white card. The show
 * flag comes from the hosting ExamActivity. The analysis appears only when that flag is 1 and the
 * bean's analysis text is not blank; the card background is then applied, and the text is wrapped
 * into a white-background HTML document and loaded into the web view. reapplyAnalysisCardFromRoot
 * walks a view tree to restore the same background on analysis areas that are already visible.
 */
package com.obmetra.compet.ui.exam.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

public final class ExamAnalysisUiHelper {

    private static final int ANALYSIS_CARD_BG_COLOR = Color.WHITE;

    private ExamAnalysisUiHelper() {
    }

    public static boolean hasAnalysisContent(PaperDataBean paperData) {
        return paperData != null && ExamExplainHtmlHelper.hasText(paperData.getAnalysis());
    }

    public static boolean shouldShowTextAnalysis(PaperDataBean paperData, int answerShowAnalysisFlag) {
        return answerShowAnalysisFlag == 1 && hasAnalysisContent(paperData);
    }

    /**
     * Any other activity, including null, yields 0, which hides the analysis.
     */
    public static int answerShowAnalysisFlagFrom(Activity activity) {
        if (activity instanceof ExamActivity) {
            return ((ExamActivity) activity).getAnswerShowAnalysisFlag();
        }
        return 0;
    }

    public static void applyAnalysisCardStyle(LinearLayout layout, WebViewFontScaleText webView) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setColor(ANALYSIS_CARD_BG_COLOR);
        // Either view may be null; each non-null one gets the same drawable and then the same
        // solid color.
        if (layout != null) {
            layout.setBackground(bg);
            layout.setBackgroundColor(ANALYSIS_CARD_BG_COLOR);
        }
        if (webView != null) {
            webView.setBackground(bg);
            webView.setBackgroundColor(ANALYSIS_CARD_BG_COLOR);
        }
    }

    public static void bindTextAnalysis(LinearLayout llAnswerAnalysis,
                                        WebViewFontScaleText wfsAnalysis,
                                        Activity activity,
                                        PaperDataBean paperData,
                                        int answerShowAnalysisFlag) {
        if (llAnswerAnalysis == null) {
            return;
        }
        if (!shouldShowTextAnalysis(paperData, answerShowAnalysisFlag)) {
            llAnswerAnalysis.setVisibility(View.GONE);
            return;
        }
        // The container is made visible and styled before the web view is checked, so with a null
        // web view the card still shows but nothing is loaded into it.
        llAnswerAnalysis.setVisibility(View.VISIBLE);
        applyAnalysisCardStyle(llAnswerAnalysis, wfsAnalysis);
        if (wfsAnalysis == null || paperData == null) {
            return;
        }
        wfsAnalysis.setCustomFont();
        // The analysis goes through htmlDocumentForAnalysisBody, so plain text is escaped and
        // every result carries a white page background.
        wfsAnalysis.loadDataWithBaseURL(null,
                ExamExplainHtmlHelper.htmlDocumentForAnalysisBody(paperData.getAnalysis()),
                "text/html", "utf-8", null);
    }

    /**
     * 从给定根视图起递归查找可见的解析区域，重新套用白底卡片样式。
     */
    public static void reapplyAnalysisCardFromRoot(View view) {
        // Leaf views end the recursion.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // findViewById returns only the first match in this subtree; the recursion below repeats
        // the lookup in each child, so analysis areas in separate subtrees, such as several
        // question pages, are each reached.
        LinearLayout llAnswerAnalysis = view.findViewById(R.id.ll_answer_analysis);
        WebViewFontScaleText wfsAnalysis = view.findViewById(R.id.wfs_answer_analysis);
        if (llAnswerAnalysis != null && llAnswerAnalysis.getVisibility() == View.VISIBLE) {
            applyAnalysisCardStyle(llAnswerAnalysis, wfsAnalysis);
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            reapplyAnalysisCardFromRoot(group.getChildAt(i));
        }
    }
}
