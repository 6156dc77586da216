/*
 * Integer codes for the page actions a web page can ask the app to perform; the handler switches
 * on them and the parser accepts only these.
 */
package com.obmetra.compet.ui.home;

public final class H5InteractionType {
    public static final int GO_BACK = 0;
    public static final int CONTEST_DETAIL = 1;
    public static final int COURSE_DETAIL = 3;
    public static final int QUESTION_DETAIL = 4;
    public static final int BOOK_DETAIL = 7;
    public static final int CONTEST_REGISTRATION = 100;
    public static final int CONTEST_REFUND = 101;

    private H5InteractionType() {
    }
}
