package com.obmetra.compet.recordvoice;

/**
 * A concrete class with empty bodies rather than an interface. A listener overrides only the
 * callbacks it needs, and any callback it leaves alone does nothing when invoked.
 */
public class StatusListener {

    /**
     * 开始录音
     */
    public void onStartRecording() {
    }

    /**
     * 停止录音
     */
    public void onStopRecording() {

    }

    /**
     * 录音出错
     */
    public void onRecordError(int code, String msg) {

    }

    /**
     * 录音数据 (short类型buffer)
     * buffer 数据
     *
     * @param length buffer的有效数据长度
     */
    public void onRecordData(short[] buffer, int length) {

    }

    /**
     * 在工作线程中录音数据 (short类型buffer)
     * buffer 数据
     *
     * @param length buffer的有效数据长度
     */
    public void onRecordDataOnWorkerThread(short[] buffer, int length) {

    }

    /**
     * 录音数据 (byte类型)
     * data 录制的全部数据
     */
    public void onRecordedAllData(byte[] data) {

    }

    /**
     * 文件保存成功
     * path 文件路径
     */
    public void onFileSaveSuccess(String path) {

    }

    /**
     * 文件保存失败
     * path 文件路径
     */
    public void onFileSaveFailed(String path) {

    }

    /**
     * 音量大小
     * volume 音量大小
     */
    public void onVoiceVolume(int volume) {

    }

}
