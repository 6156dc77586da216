/*
 * Names the two face-verification flows and reads which one an Intent requests from a string
 * extra.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.content.Intent;

public enum FaceVerifyFlowType {
    ACCOUNT_RECOVERY,
    REAL_NAME_AUTH;

    public static final String EXTRA_FLOW_TYPE = "face_verify_flow_type";

    public static FaceVerifyFlowType fromIntent(android.content.Intent intent) {
        if (null == intent) {
            return ACCOUNT_RECOVERY;
        }
        String value = intent.getStringExtra(EXTRA_FLOW_TYPE);
        // Only the exact name REAL_NAME_AUTH selects that flow; a null intent, a missing extra or
        // any other text, such as "real_name_auth", falls back to ACCOUNT_RECOVERY.
        return REAL_NAME_AUTH.name().equals(value) ? REAL_NAME_AUTH : ACCOUNT_RECOVERY;
    }
}
