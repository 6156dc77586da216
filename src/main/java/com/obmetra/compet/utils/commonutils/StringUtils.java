package com.obmetra.compet.utils.commonutils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.obmetra.compet.api.SKApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String helpers: input checks, masking, number and price formatting, URL query parsing, and
 * reading a text file from the app's assets.
 */
public class StringUtils {

    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Chinese characters, Latin letters and the middle dot · that joins the parts of a name. */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·•]+$");
    /** Length at which cutString shortens a name. */
    private static final int CUT_LENGTH = 5;

    /** True when the text contains at least one Latin letter. */
    public static boolean isAtoz(String text) {
        return text != null && Pattern.compile("[A-Za-z]").matcher(text).find();
    }

    /** True when the text contains at least one digit. */
    public static boolean isNOmber(String text) {
        return text != null && Pattern.compile("[0-9]").matcher(text).find();
    }

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isChinaPhone(String text) {
        return text != null && CHINA_PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** A real name: only Chinese characters, Latin letters and the separator ·. */
    public static boolean inputJudge(String text) {
        return text != null && NAME.matcher(text).matches();
    }

    /** Keeps the first two characters of the mailbox name and masks the rest: ab****@qq.com. */
    public static String forMatEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        String name = email.substring(0, at);
        String shown = name.length() <= 2 ? name.substring(0, 1) : name.substring(0, 2);
        return shown + "****" + email.substring(at);
    }

    /** Masks the middle four digits of an 11-digit number: 138****5678. */
    public static String forMatTel(String tel) {
        if (tel == null || tel.length() < 11) {
            return tel == null ? "" : tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
    }

    /** Shortens a long name to its first characters followed by "...". */
    public static String cutString(String text) {
        if (text == null) {
            return "";
        }
        return text.length() > CUT_LENGTH ? text.substring(0, CUT_LENGTH) + "..." : text;
    }

    /** The text to show as a comment's IP location: the value itself, or nothing when it is unknown. */
    public static String getProvince(String ipAddress) {
        return ipAddress == null ? "" : ipAddress;
    }

    /** Option letter for a 0-based index: 0 is A, 1 is B, and so on. */
    public static String intChangeAlpha(int index) {
        return String.valueOf((char) ('A' + index));
    }

    /** An upload progress from 0 to 1 as a whole percentage, such as "45". */
    public static String doubleToString(double percent) {
        return String.format(Locale.US, "%.0f", percent * 100);
    }

    /** An amount rounded to two decimals, which drops floating-point noise: 0.1 + 0.2 gives "0.3". */
    public static String stringToDouble(String amount) {
        return String.valueOf(new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).doubleValue());
    }

    /** A count with thousands separators: "12345" gives "12,345". Other text stays as it is. */
    public static String thousandSplit(String number) {
        if (number == null || !number.trim().matches("-?\\d{1,18}")) {
            return number;
        }
        return new DecimalFormat("#,###").format(Long.parseLong(number.trim()));
    }

    /** A price with its yuan sign, where the sign and the decimals are drawn smaller than the whole yuan. */
    public static SpannableString changTVsize(String price) {
        String text = "¥" + price;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dot = text.indexOf('.');
        if (dot > 0) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** The text with the characters from start to end (exclusive) in the given colour. */
    public static SpannableString setTextColor(String text, String color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, Math.min(end, text.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** The query parameters of a URL, undecoded, in their order: a=1&b=2 gives {a=1, b=2}. */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        int question = url.indexOf('?');
        if (question < 0) {
            return params;
        }
        String query = url.substring(question + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /** The value of the URL's first query parameter (the id that an order page is opened with). */
    public static String getQueryParams(String url) {
        Map<String, String> params = urlSplit(url);
        return params.isEmpty() ? "" : params.values().iterator().next();
    }

    /** The whole text of a file in the app's assets, or "" when it can't be read. */
    public static String getFromAssets(String fileName) {
        try (InputStream in = SKApp.getInstance().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LogcatUtil.e("StringUtils", "getFromAssets " + fileName + ": " + e);
            return "";
        }
    }
}
