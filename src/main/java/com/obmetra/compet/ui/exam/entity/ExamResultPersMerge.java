/*
 * Merges per-type score rows so that paired question types show as one row. Each bean's type is
 * mapped to a shared key, and the first bean seen for a key is copied. Later beans with the same
 * key add their score and get text into that copy. Values are parsed as decimals and summed, and
 * the result keeps the order in which each key first appeared.
 */
package com.obmetra.compet.ui.exam.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计 perms 里各类份值和得分，同类题型合并：
 * choice + uncertain_choice；material + material_two；determine + determine_two；single_choice + single_choice_two。
 */
public class ExamResultPersMerge {

    /**
     * Returns the input list itself when it is null or empty; otherwise it returns a new list, and
     * the input beans are never edited because only the copies change.
     */
    public static List<PersBean> mergeByDisplayType(List<PersBean> perms) {
        if (perms == null || perms.isEmpty()) {
            return perms;
        }
        Map<String, PersBean> map = new LinkedHashMap<>();
        for (PersBean bean : perms) {
            if (bean == null) {
                continue;
            }
            String key = getMergeKey(bean.getType());
            PersBean existing = map.get(key);
            if (existing == null) {
                // The copy keeps the first bean's type and raw text, so a group with one member
                // and score "5.0" still shows "5.0"; only summed values are normalised.
                map.put(key, new PersBean(bean.getScore(), bean.getGet(), bean.getType()));
            } else {
                // Values keep their decimals when summed, so "2.5" + "2.5" gives "5".
                existing.setScore(addScores(existing.getScore(), bean.getScore()));
                existing.setGet(addScores(existing.getGet(), bean.getGet()));
            }
        }
        return new ArrayList<>(map.values());
    }

    /**
     * A null type maps to "", so all beans with a null type merge into one row; any type not
     * listed here is its own key.
     */
    private static String getMergeKey(String type) {
        if (type == null) {
            return "";
        }
        if ("material".equals(type) || "material_two".equals(type)) {
            return "material";
        }
        if ("choice".equals(type) || "uncertain_choice".equals(type)) {
            return "choice";
        }
        if ("determine".equals(type) || "determine_two".equals(type)) {
            return "determine";
        }
        if ("single_choice".equals(type) || "single_choice_two".equals(type)) {
            return "single_choice";
        }
        return type;
    }

    private static BigDecimal parseScore(String score) {
        if (score == null || score.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            // Decimals are kept, so "3.9" gives 3.9. Blank or unparsable text counts as 0.
            return BigDecimal.valueOf(Double.parseDouble(score.trim()));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String addScores(String a, String b) {
        // Trailing zeros are stripped and the plain form avoids exponent notation: 7.5 + 2.5 is
        // 10.0, which strips to 1E+1 and prints as "10".
        return parseScore(a).add(parseScore(b)).stripTrailingZeros().toPlainString();
    }
}
