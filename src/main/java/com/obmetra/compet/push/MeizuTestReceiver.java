package com.obmetra.compet.push;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * Adds no behaviour of its own; every callback comes from MeizuPushReceiver unchanged.
 */
public class MeizuTestReceiver extends MeizuPushReceiver {
}
