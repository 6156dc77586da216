/*
 * Builds the JSON payload for saving answers, together with the fill-in helpers around it. A
 * SaveAnswersBean holds per-question children and a homework flag. toJson registers the private
 * serializer, which writes a list of question objects in normal mode or two id-keyed maps in
 * homework mode. The fill helpers turn a question's choice list into a child with parallel answer
 * and sort lists, copy those onto a ResultBean, and rebuild blank slots from a result for editing
 * or review. toJsonForFillSave syncs the result before building the payload, so both hold the same
 * values.
 */
package com.obmetra.compet.ui.exam.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SaveAnswersBean {
    /**
     * The constructors replace a null list with an empty one, but setAnswers stores whatever it
     * gets; the serializer writes {} for a null list.
     */
    private List<SaveChildAnswerBean> answers;
    private boolean isHomework;

    public SaveAnswersBean(List<SaveChildAnswerBean> answers) {
        this.answers = answers == null ? new ArrayList<>() : answers;
        this.isHomework = false;
    }

    public SaveAnswersBean(List<SaveChildAnswerBean> answers, boolean isHomework) {
        this.answers = answers == null ? new ArrayList<>() : answers;
        this.isHomework = isHomework;
    }


    public boolean isHomework() {
        return isHomework;
    }

    public void setHomework(boolean homework) {
        isHomework = homework;
    }

    public List<SaveChildAnswerBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<SaveChildAnswerBean> answers) {
        this.answers = answers;
    }

    public static class SaveChildAnswerBean {

        private String id;
        private List<String> sort;
        private List<String> answer;
        private List<DocumentBean> document;
        /** 作业模式序列化时，非空则优先于 answer 作为 answers 中该题的值 */
        private List<Object> homeworkAnswerValue;

        public SaveChildAnswerBean() {
        }

        public SaveChildAnswerBean(String id, List<String> answer) {
            this.id = id;
            this.answer = answer;
        }

        public SaveChildAnswerBean(String id, List<String> sort, List<String> answer) {
            this.id = id;
            this.sort = sort;
            this.answer = answer;
        }


        public List<DocumentBean> getDocument() {
            return document;
        }

        public void setDocument(List<DocumentBean> document) {
            this.document = document;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getSort() {
            return sort;
        }

        public void setSort(List<String> sort) {
            this.sort = sort;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public List<Object> getHomeworkAnswerValue() {
            return homeworkAnswerValue;
        }

        public void setHomeworkAnswerValue(List<Object> homeworkAnswerValue) {
            this.homeworkAnswerValue = homeworkAnswerValue;
        }
    }

    private static class SaveAnswersBeanSerializer implements JsonSerializer<SaveAnswersBean> {

        @Override
        public JsonElement serialize(SaveAnswersBean src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();

            // With no list there is no answers key at all, as opposed to an empty array or map.
            if (src.getAnswers() == null) {
                return jsonObject;
            }

            if (src.isHomework()) {
                JsonObject answersMap = new JsonObject();
                JsonObject sortMap = new JsonObject();
                for (SaveChildAnswerBean child : src.getAnswers()) {
                    // Children without an id are dropped because ids are the map keys; a repeated
                    // id replaces the earlier entry in both maps.
                    if (child == null || child.getId() == null) {
                        continue;
                    }
                    String questionId = child.getId();
                    List<Object> homeworkValue = child.getHomeworkAnswerValue();
                    // Falls back to answer, with numeric strings turned into Longs, so ["1","B"]
                    // is sent as [1,"B"].
                    if (homeworkValue == null && child.getAnswer() != null) {
                        homeworkValue = toObjectList(child.getAnswer());
                    }
                    if (homeworkValue != null) {
                        // A child with neither value gets no answers entry but still gets a sort
                        // entry below.
                        answersMap.add(questionId, context.serialize(homeworkValue));
                    }
                    List<String> sort = child.getSort() != null ? child.getSort() : new ArrayList<>();
                    JsonArray sortArray = new JsonArray();
                    for (String item : sort) {
                        sortArray.add(toJsonPrimitive(item));
                    }
                    // Every kept child gets a sort array, which is empty when sort is null, giving
                    // {"sort":{"12":[]}} for id "12".
                    sortMap.add(questionId, sortArray);
                }
                jsonObject.add("answers", answersMap);
                jsonObject.add("sort", sortMap);
            } else {
                JsonArray jsonArray = new JsonArray();
                for (SaveChildAnswerBean child : src.getAnswers()) {
                    if (child == null) {
                        continue;
                    }
                    JsonObject jsonObject1 = new JsonObject();
                    String childId = child.getId();
                    if (childId != null) {
                        try {
                            // A numeric id is sent as a number, so " 42 " becomes 42, while "q7",
                            // or digits too large for a long, stay as the original text.
                            long idNum = Long.parseLong(childId.trim());
                            jsonObject1.add("id", new JsonPrimitive(idNum));
                        } catch (NumberFormatException e) {
                            jsonObject1.addProperty("id", childId);
                        }
                    }

                    if (child.getAnswer() != null) {
                        JsonArray answerArray = new JsonArray();
                        for (String answerItem : child.getAnswer()) {
                            answerArray.add(toJsonPrimitive(answerItem));
                        }
                        // An empty answer list is still written as []; only a null list leaves the
                        // key out.
                        jsonObject1.add("answer", answerArray);
                    }

                    if (child.getSort() != null) {
                        JsonArray sortArray = new JsonArray();
                        for (String sortItem : child.getSort()) {
                            sortArray.add(toJsonPrimitive(sortItem));
                        }
                        jsonObject1.add("sort", sortArray);
                    }

                    if (child.getDocument() != null && !child.getDocument().isEmpty()) {
                        // Documents go through the Gson context, so DocumentBean is written by
                        // whatever that Gson uses for it; null or empty lists leave the key out.
                        jsonObject1.add("document", context.serialize(child.getDocument()));
                    }

                    jsonArray.add(jsonObject1);
                }
                jsonObject.add("answers", jsonArray);
            }
            return jsonObject;
        }

        /**
         * Converts one value for the answer and sort arrays: "3" becomes 3, "A" stays "A"
         * untrimmed, and null becomes "", so array positions are kept.
         */
        private static JsonPrimitive toJsonPrimitive(String value) {
            if (value == null) {
                return new JsonPrimitive("");
            }
            try {
                return new JsonPrimitive(Long.parseLong(value.trim()));
            } catch (NumberFormatException e) {
                return new JsonPrimitive(value);
            }
        }

        /**
         * Applies the same conversion as toJsonPrimitive but produces Java objects, which
         * context.serialize writes as numbers or strings.
         */
        private static List<Object> toObjectList(List<String> values) {
            if (values == null) {
                return null;
            }
            List<Object> out = new ArrayList<>(values.size());
            for (String value : values) {
                if (value == null) {
                    out.add("");
                    continue;
                }
                try {
                    out.add(Long.valueOf(value.trim()));
                } catch (NumberFormatException e) {
                    out.add(value);
                }
            }
            return out;
        }
    }

    /**
     * Blank options are skipped together with their sort, so both lists stay the same length. The
     * sort is the choice's order, or its index when the order is null. Options "x", " " and "y"
     * with no orders give answers [x, y] and sorts [0, 2].
     */
    public static SaveChildAnswerBean buildFillSaveChild(String questionId, List<ChoiceBean> choice) {
        List<String> answers = new ArrayList<>();
        List<String> sorts = new ArrayList<>();
        if (choice != null) {
            for (int i = 0; i < choice.size(); i++) {
                ChoiceBean item = choice.get(i);
                String value = item != null && item.getOption() != null ? item.getOption() : "";
                if (value.trim().isEmpty()) {
                    continue;
                }
                answers.add(value);
                sorts.add(item != null && item.getOrder() != null ? item.getOrder() : String.valueOf(i));
            }
        }
        return new SaveChildAnswerBean(questionId, sorts, answers);
    }

    /**
     * 填空专用：先按 choice 同步 result，再生成保存用 JSON。
     * 非作业 {"answers":[{"id":"id","answer":["..."],"sort":["..."]}]}；
     * 作业 {"answers":{"id":["值"]},"sort":{"id":["排序"]}}。
     */
    public static String toJsonForFillSave(String questionId, List<ChoiceBean> choice, boolean isHomework, ResultBean resultBean) {
        // The result is overwritten before serializing, so the in-memory result matches what is
        // saved.
        syncFillResult(questionId, resultBean, choice);
        List<SaveChildAnswerBean> answers = new ArrayList<>();
        answers.add(buildFillSaveChild(questionId, choice));
        return toJson(new SaveAnswersBean(answers, isHomework));
    }

    /** 填空：按当前 choice 重建 result（答案值 answer + 位置序号 answerSort） */
    public static void syncFillResult(String questionId, ResultBean resultBean, List<ChoiceBean> choice) {
        // A null result leaves nothing to update; otherwise answer and answerSort are replaced by
        // newly built lists, not merged.
        if (resultBean == null) {
            return;
        }
        SaveChildAnswerBean child = buildFillSaveChild(questionId, choice);
        resultBean.setAnswer(child.getAnswer());
        resultBean.setAnswerSort(child.getSort());
    }

    /**
     * Takes the question id from the result itself; with a null result, the call does nothing.
     */
    public static void syncFillResult(ResultBean resultBean, List<ChoiceBean> choice) {
        syncFillResult(resultBean != null ? resultBean.getQuestionId() : null, resultBean, choice);
    }

    /**
     * 填空空位展示：answerSort 为每空位序号(0,1,2…)。
     * 两者长度一致时用 sort 精确匹配：answerSort[i]==空位 时取 answer[i]；否则取 answer[空位]。
     */
    public static String resolveFillBlankOption(int position, List<String> answers, List<String> sorts) {
        if (answers == null || answers.isEmpty()) {
            return "";
        }
        // For example, answers [x, y] with sorts [0, 2] give "x" for blank 0, "" for blank 1 and
        // "y" for blank 2; the first sort equal to the position wins.
        if (sorts != null && sorts.size() == answers.size()) {
            for (int j = 0; j < sorts.size(); j++) {
                String sort = sorts.get(j);
                if (sort == null) {
                    continue;
                }
                boolean match = false;
                try {
                    // Sorts are trimmed before parsing, so " 1" matches blank 1.
                    match = Integer.parseInt(sort.trim()) == position;
                } catch (NumberFormatException ignored) {
                    match = sort.equals(String.valueOf(position));
                }
                if (match) {
                    String value = answers.get(j);
                    return value != null ? value : "";
                }
            }
            return "";
        }
        // Without sorts of matching length, blanks are filled in list order, and positions past
        // the end give "".
        if (position < answers.size()) {
            String value = answers.get(position);
            return value != null ? value : "";
        }
        return "";
    }

    /**
     * 编辑列表：按 metas 数量生成空位，无 metas 时返回空列表。
     * 优先用 sort 按空位精确匹配。
     */
    public static List<ChoiceBean> buildFillChoiceList(PaperDataBean data) {
        List<ChoiceBean> choiceBeans = new ArrayList<>();
        if (data == null || data.getMetas() == null) {
            return choiceBeans;
        }
        List<String> answers = new ArrayList<>();
        List<String> sorts = new ArrayList<>();
        // A null result list, or a missing answer or sort, is treated as empty, so each slot then
        // comes back with an empty value.
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            ResultBean first = data.getResult().get(0);
            if (first.getAnswer() != null) {
                // The result's own lists are used directly; resolveFillBlankOption only reads
                // them.
                answers = first.getAnswer();
            }
            if (first.getAnswerSort() != null) {
                sorts = first.getAnswerSort();
            }
        }
        // One slot is made per meta, each built from its index text and resolved value, so the
        // blank count follows metas and not the saved answers.
        for (int i = 0; i < data.getMetas().size(); i++) {
            String value = resolveFillBlankOption(i, answers, sorts);
            choiceBeans.add(new ChoiceBean(String.valueOf(i), value));
        }
        return choiceBeans;
    }

    /**
     * 只读预览等需展示所有填空格，且 answer/sort 长度可能与 metas 不一致时使用。
     */
    public static List<ChoiceBean> buildFillChoiceListForReview(PaperDataBean data) {
        List<ChoiceBean> choiceBeans = new ArrayList<>();
        if (data == null) {
            return choiceBeans;
        }
        List<String> answers = new ArrayList<>();
        List<String> sorts = new ArrayList<>();
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            ResultBean first = data.getResult().get(0);
            if (first.getAnswer() != null) {
                answers = first.getAnswer();
            }
            if (first.getAnswerSort() != null) {
                sorts = first.getAnswerSort();
            }
        }
        List<String> metas = data.getMetas() != null ? data.getMetas() : new ArrayList<>();
        // Without metas, the slot count is the larger of the result's answer count and the
        // question's own answer count. Two result answers and three question answers give 3 slots,
        // and the third is "" unless a sort names position 2.
        int slotCount = metas.isEmpty()
                ? Math.max(answers.size(), data.getAnswer() != null ? data.getAnswer().size() : 0)
                : metas.size();
        for (int i = 0; i < slotCount; i++) {
            String value = resolveFillBlankOption(i, answers, sorts);
            choiceBeans.add(new ChoiceBean(String.valueOf(i), value));
        }
        return choiceBeans;
    }

    public static String toJson(SaveAnswersBean save) {
        if (save == null) {
            return "{}";
        }
        // A new Gson is built on each call with the serializer registered; without it, Gson would
        // write the bean's fields by reflection instead of either payload shape.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(SaveAnswersBean.class, new SaveAnswersBeanSerializer())
                .create();
        return gson.toJson(save);
    }
}
