/*
 * Holds permission name strings scoped to the app's own package, as constants that other code can
 * reference instead of repeating the literals; the nested class only groups them, and nothing here
 * is instantiated or changed.
 */
package com.obmetra.compet;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.obmetra.compet.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.obmetra.compet.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.obmetra.compet.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG =
        "com.obmetra.compet.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.obmetra.compet.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER =
        "com.obmetra.compet.permission.PUSH_WRITE_PROVIDER";
  }
}
