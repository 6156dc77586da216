// Stand-in for Tencent's TUIKit common module (com.tencent.qcloud.tuikit.timcommon, a source module not served by any registry).
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT
    }
}
