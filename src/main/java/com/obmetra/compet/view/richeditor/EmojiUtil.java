/*
 * Maps emoji text codes such as "[em_5]" to image resources, and deletes text in an EditText one
 * step backwards, removing a whole code at once when the cursor sits just after one. initView
 * fills the shared static map and must run before getValue, isEmo or deleteEmoText, since all of
 * them read it. isEmo also stores the length of the code it matched in a static field that
 * deleteEmoText reads right after, so those two calls must stay in that order.
 */
package com.obmetra.compet.view.richeditor;

import android.widget.EditText;

import com.obmetra.compet.R;

import java.util.HashMap;
import java.util.Map;

public class EmojiUtil {

    /**
     * Static and shared by every caller; it is null until initView runs, and each call of initView
     * replaces it with a new map holding the same 102 entries.
     */
    private static Map<String, Integer> biMap;
    /**
     * Length of the last code that passed isEmo's bracket checks; deleteEmoText reads it only
     * right after isEmo returns true.
     */
    private static int emojiLength;

    public static void initView() {
        biMap = new HashMap<>();
        biMap.put("[em_1]", R.mipmap.em_1);
        biMap.put("[em_2]", R.mipmap.em_2);
        biMap.put("[em_3]", R.mipmap.em_3);
        biMap.put("[em_4]", R.mipmap.em_4);
        biMap.put("[em_5]", R.mipmap.em_5);
        biMap.put("[em_6]", R.mipmap.em_6);
        biMap.put("[em_7]", R.mipmap.em_7);
        biMap.put("[em_8]", R.mipmap.em_8);
        biMap.put("[em_9]", R.mipmap.em_9);
        biMap.put("[em_10]", R.mipmap.em_10);
        biMap.put("[em_11]", R.mipmap.em_11);
        biMap.put("[em_12]", R.mipmap.em_12);
        biMap.put("[em_13]", R.mipmap.em_13);
        biMap.put("[em_14]", R.mipmap.em_14);
        biMap.put("[em_15]", R.mipmap.em_15);
        biMap.put("[em_16]", R.mipmap.em_16);
        biMap.put("[em_17]", R.mipmap.em_17);
        biMap.put("[em_18]", R.mipmap.em_18);
        biMap.put("[em_19]", R.mipmap.em_19);
        biMap.put("[em_20]", R.mipmap.em_20);
        biMap.put("[em_21]", R.mipmap.em_21);
        biMap.put("[em_22]", R.mipmap.em_22);
        biMap.put("[em_23]", R.mipmap.em_23);
        biMap.put("[em_24]", R.mipmap.em_24);
        biMap.put("[em_25]", R.mipmap.em_25);
        biMap.put("[em_26]", R.mipmap.em_26);
        biMap.put("[em_27]", R.mipmap.em_27);
        biMap.put("[em_28]", R.mipmap.em_28);
        biMap.put("[em_29]", R.mipmap.em_29);
        biMap.put("[em_30]", R.mipmap.em_30);
        biMap.put("[em_31]", R.mipmap.em_31);
        biMap.put("[em_32]", R.mipmap.em_32);
        biMap.put("[em_33]", R.mipmap.em_33);
        biMap.put("[em_34]", R.mipmap.em_34);
        biMap.put("[em_35]", R.mipmap.em_35);
        biMap.put("[em_36]", R.mipmap.em_36);
        biMap.put("[em_37]", R.mipmap.em_37);
        biMap.put("[em_38]", R.mipmap.em_38);
        biMap.put("[em_39]", R.mipmap.em_39);
        biMap.put("[em_40]", R.mipmap.em_40);
        biMap.put("[em_41]", R.mipmap.em_41);
        biMap.put("[em_42]", R.mipmap.em_42);
        biMap.put("[em_43]", R.mipmap.em_43);
        biMap.put("[em_44]", R.mipmap.em_44);
        biMap.put("[em_45]", R.mipmap.em_45);
        biMap.put("[em_46]", R.mipmap.em_46);
        biMap.put("[em_47]", R.mipmap.em_47);
        biMap.put("[em_48]", R.mipmap.em_48);
        biMap.put("[em_49]", R.mipmap.em_49);
        biMap.put("[em_50]", R.mipmap.em_50);
        biMap.put("[em_51]", R.mipmap.em_51);
        biMap.put("[em_52]", R.mipmap.em_52);
        biMap.put("[em_53]", R.mipmap.em_53);
        biMap.put("[em_54]", R.mipmap.em_54);
        biMap.put("[em_55]", R.mipmap.em_55);
        biMap.put("[em_56]", R.mipmap.em_56);
        biMap.put("[em_57]", R.mipmap.em_57);
        biMap.put("[em_58]", R.mipmap.em_58);
        biMap.put("[em_59]", R.mipmap.em_59);
        biMap.put("[em_60]", R.mipmap.em_60);
        biMap.put("[em_61]", R.mipmap.em_61);
        biMap.put("[em_62]", R.mipmap.em_62);
        biMap.put("[em_63]", R.mipmap.em_63);
        biMap.put("[em_64]", R.mipmap.em_64);
        biMap.put("[em_65]", R.mipmap.em_65);
        biMap.put("[em_66]", R.mipmap.em_66);
        biMap.put("[em_67]", R.mipmap.em_67);
        biMap.put("[em_68]", R.mipmap.em_68);
        biMap.put("[em_69]", R.mipmap.em_69);
        biMap.put("[em_70]", R.mipmap.em_70);
        biMap.put("[em_71]", R.mipmap.em_71);
        biMap.put("[em_72]", R.mipmap.em_72);
        biMap.put("[em_73]", R.mipmap.em_73);
        biMap.put("[em_74]", R.mipmap.em_74);
        biMap.put("[em_75]", R.mipmap.em_75);
        biMap.put("[em_76]", R.mipmap.em_76);
        biMap.put("[em_77]", R.mipmap.em_77);
        biMap.put("[em_78]", R.mipmap.em_78);
        biMap.put("[em_79]", R.mipmap.em_79);
        biMap.put("[em_80]", R.mipmap.em_80);
        biMap.put("[em_81]", R.mipmap.em_81);
        biMap.put("[em_82]", R.mipmap.em_82);
        biMap.put("[em_83]", R.mipmap.em_83);
        biMap.put("[em_84]", R.mipmap.em_84);
        biMap.put("[em_85]", R.mipmap.em_85);
        biMap.put("[em_86]", R.mipmap.em_86);
        biMap.put("[em_87]", R.mipmap.em_87);
        biMap.put("[em_88]", R.mipmap.em_88);
        biMap.put("[em_89]", R.mipmap.em_89);
        biMap.put("[em_90]", R.mipmap.em_90);
        biMap.put("[em_91]", R.mipmap.em_91);
        biMap.put("[em_92]", R.mipmap.em_92);
        biMap.put("[em_93]", R.mipmap.em_93);
        biMap.put("[em_94]", R.mipmap.em_94);
        biMap.put("[em_95]", R.mipmap.em_95);
        biMap.put("[em_96]", R.mipmap.em_96);
        biMap.put("[em_97]", R.mipmap.em_97);
        biMap.put("[em_98]", R.mipmap.em_98);
        biMap.put("[em_99]", R.mipmap.em_99);
        biMap.put("[em_100]", R.mipmap.em_100);
        biMap.put("[em_101]", R.mipmap.em_101);
        biMap.put("[em_102]", R.mipmap.em_102);

    }

    /**
     * Returns the image resource for a code, or -1 when the code is not in the map, which isEmo
     * uses as its test for plain text. Keys must match exactly, brackets included.
     */
    public static int getValue(String key) {
        if (biMap.containsKey(key)) {
            return biMap.get(key);
        }
        return -1;
    }

    /**
     * Works like a backspace key: a selection is removed as a whole; otherwise one character, or
     * one whole emoji code, is removed before the cursor.
     */
    public static void deleteEmoText(EditText editText) {
        //获取光标所在位置
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        // With the cursor at the very start there is nothing before it, so nothing changes.
        if (selectionEnd > 0) {
            if (selectionStart != selectionEnd) { // 若爲選中狀態,則刪除所選的文字
                editText.getText().delete(selectionStart, selectionEnd);
            } else {
                if (isEmo(selectionEnd, editText)) { //若爲表情圖排，則刪除整個表情文字
                    // Example: with text "hi[em_12]" and the cursor at 9, isEmo sets emojiLength
                    // to 7, so characters 2 to 9 are removed and "hi" remains.
                    editText.getText().delete(selectionEnd - emojiLength, selectionEnd);
                } else {
                    //刪除文本
                    editText.getText().delete(selectionEnd - 1, selectionEnd);
                }
            }
        }
    }

    /**
     * Decides whether the text before the cursor ends in a known code. The last ']' must be the
     * character just before the cursor, and the last '[' must exist and come at least two places
     * before it, so "[]" and a '[' after the last ']' are rejected before any lookup.
     */
    private static boolean isEmo(int selectionEnd, EditText editText) {
        //光标前的字符串
        String textString = editText.getText().subSequence(0, selectionEnd).toString();
        int indexLast = textString.lastIndexOf((int) ']');
        int indexFirst = textString.lastIndexOf((int) '[');
        if (indexLast == selectionEnd - 1//最后一个：〕要与selectionEnd配合使用，才认为是选中表情如果只选中一个字符还是认为是选中普通字符
                && indexFirst >= 0
                && indexLast - indexFirst >= 2) {
            //判断[em_ ] 这种格式
            textString = textString.substring(indexFirst);
            emojiLength = textString.length();
            // The substring runs from the last '[' up to the cursor, so "hi[em_12]" gives
            // "[em_12]". Text such as "[a]" passes the checks above but fails this lookup, so it
            // is deleted one character at a time.
            if (EmojiUtil.getValue(textString) != -1) {
                return true;
            }
        }
        return false;

    }
}
