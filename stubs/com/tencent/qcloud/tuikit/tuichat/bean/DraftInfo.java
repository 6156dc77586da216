// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class DraftInfo {
    private String draftText;
    private long draftTime;

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }

    public void setDraftTime(long draftTime) {
        this.draftTime = draftTime;
    }
}
