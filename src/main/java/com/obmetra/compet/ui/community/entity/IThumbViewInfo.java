/*
 * Contract for a parcelable image entry that exposes its URL.
 */
package com.obmetra.compet.ui.community.entity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
