package com.obmetra.compet.ui.moment.view;

/**
 * Text constants of MyTextView: how it finds links in a text, what it shows instead of a link,
 * and the word it draws in red.
 */
public class CHEN {

    /** Shown instead of a link; its first character becomes the link icon. */
    public static final String REPLACEMENT_STRING = " 网页链接";

    /** A web address in plain text. */
    public static final String urlRegex = "(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+";

    /** A word drawn in red wherever it appears; none when empty. */
    public static String toRedWord = "";
}
