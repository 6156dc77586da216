/*
 * Holds one exam question as parsed from paper JSON, including its options, the user's answers and
 * results, and nested child questions for composite items. Besides plain accessors, it builds
 * display HTML for the stem. getPaperStem prefixes the question number, and getNewStem rewrites
 * numbered underline spans into badge markup. The metas list, read through its own adapter, sets
 * how many fill-in blanks the fill helpers in SaveAnswersBean create.
 */
package com.obmetra.compet.ui.exam.entity;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaperDataBean implements Serializable {

    private String id;//题目id
    private String type;//题目类型index
    private String intro;//简介
    private String audioUrl;//音频地址
    /**
     * The JsonAdapter annotation makes Gson read and write this field through MetasTypeAdapter
     * instead of default list handling.
     */
    @JsonAdapter(MetasTypeAdapter.class)
    private List<String> metas;//阅读型 材料snippet
    private List<ChoiceBean> choice;//选项
    private String stem;//问题
    private List<String> answer;//用户答案
    private String analysis;//解释
    private String videoAnalysisUrl;
    private String question_number;//题目序号
    private int score;
    private int exam_type;
    private int timeLimit;
    private int startTimeLimit;
    /**
     * The fill-in helpers in SaveAnswersBean read only the first entry's answer and answerSort.
     */
    private List<ResultBean> result;
    /**
     * Child questions use this same class, so a composite question can nest further composites.
     */
    private List<PaperDataBean> sons;//大题结构
    private List<AttachBean> attach;// 上传类生成后返回地址


    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }


    /**
     * Never returns null: a missing analysis becomes "", which is why hasAnalysisField checks the
     * raw field instead.
     */
    public String getAnalysis() {
        return analysis == null ? "" : analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    /** 解析字段是否存在且非空白 */
    public boolean hasAnalysisField() {
        // Whitespace-only text counts as absent here, unlike getAnalysis, which returns it
        // unchanged.
        return analysis != null && !analysis.trim().isEmpty();
    }

    public String getVideoAnalysisUrl() {
        return videoAnalysisUrl;
    }

    public void setVideoAnalysisUrl(String videoAnalysisUrl) {
        this.videoAnalysisUrl = videoAnalysisUrl;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public List<ChoiceBean> getChoice() {
        return choice;
    }

    public void setChoice(List<ChoiceBean> choice) {
        this.choice = choice;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaperStem() {
        String stem = getStem();
        // When the stem starts with a paragraph tag, the number goes inside that first tag so it
        // renders on the same line: stem "<p>Pick one</p>" with number "4" gives "<p>4、Pick
        // one</p>".
        if (stem != null && stem.startsWith("<p>")) {
            return stem.replaceFirst("<p>", "<p>" + getQuestion_number() + "、");
        } else {
            return getQuestion_number() + "、" + stem;
        }
    }
    public String getNewStem() {
        String stem = getStem();
        if(stem == null){
            stem = "";
        }
        // A null stem is turned into "" first, so the formatter always receives and returns a
        // non-null string.
        stem = formatHTMLWithNumberBackground(stem);
        return stem;
    }

    /**
     * 处理HTML格式化：将数字包装在背景span中
     */
    private String formatHTMLWithNumberBackground(String htmlText) {
        if (htmlText == null || htmlText.isEmpty()) {
            return htmlText;
        }

        try {
            // 匹配包含数字的特定span标签格式
            String spanPattern = "(<span\\s+style\\s*=\\s*[\"']display:\\s*inline-block;\\s*height:\\s*auto;\\s*border-bottom:\\s*2px\\s*solid\\s*#494C5E;?\\s*[\"']\\s*>)\\s*[（(]\\s*(\\d+)\\s*[）)]\\s*(</span>)";
            java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(spanPattern, java.util.regex.Pattern.CASE_INSENSITIVE);

            // This early check returns the input unchanged, without rebuilding it, when no span
            // matches.
            if (!pattern.matcher(htmlText).find()) {
                return htmlText;
            }

            java.util.regex.Matcher matcher = pattern.matcher(htmlText);
            StringBuffer sb = new StringBuffer();
            // Each match is replaced in turn; a match skipped with continue is not appended, so
            // the next appendReplacement or appendTail copies its original text through unchanged.
            while (matcher.find()) {
                try {
                    String number = matcher.group(2);

                    if (number == null) {
                        // 数字为null，保持原状
                        continue;
                    }

                    // 构建替换内容
                    String result = "<span style=\"display:inline-block; vertical-align:middle;\"><span style=\"display:inline-block; position:relative; width:80px; text-align:center;\"><span style=\"display:inline-block; background-color:#3E4750; color:#FFFFFF; padding:2px 4px; border-radius:2px; font-size:10px; line-height:1; margin-bottom:1px; position:relative; z-index:1;\">" + number + "</span><span style=\"position:absolute; left:0; bottom:-2px; width:80px; height:2px; background-color:#494C5E;\"></span></span></span>";

                    // 使用Matcher.quoteReplacement() 确保特殊字符不会导致问题
                    matcher.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(result));
                } catch (Exception e) {
                    // 替换失败，保持原样
                    continue;
                }
            }
            // appendTail copies the text after the last match; without it, the end of the stem
            // would be dropped.
            matcher.appendTail(sb);

            return sb.toString();

        } catch (Exception e) {
            // 如果正则表达式出错，返回原文本
        }

        // Reached only when the pattern or the replacement throws, giving back the unformatted
        // stem.
        return htmlText;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }
    public List<String> getMetas() {
        return metas;
    }

    public void setMetas(List<String> metas) {
        this.metas = metas;
    }
    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getStartTimeLimit() {
        return startTimeLimit;
    }

    public void setStartTimeLimit(int startTimeLimit) {
        this.startTimeLimit = startTimeLimit;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<PaperDataBean> getSons() {
        return sons;
    }

    public void setSons(List<PaperDataBean> sons) {
        this.sons = sons;
    }

    public List<AttachBean> getAttach() {
        return attach;
    }

    public void setAttach(List<AttachBean> attach) {
        this.attach = attach;
    }
}
