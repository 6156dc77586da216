// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.play, a modified source module over the LiteAV player; not served).
// What to play: the URL, where to start and how the player's chrome shows.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String videoURL;
    public String seekPosition;
    public long judgeValue;
    public boolean isShowShare;
    public boolean isShowPortTop;
    public int deviceModel;
}
