/*
 * Serializable holder for attachment-upload settings and the uploaded file list; it only stores
 * values through getters and setters.
 */
package com.obmetra.compet.ui.exam.entity;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 上传附件
 */
public class AttachBean implements Serializable {

    /**
     * Java serialization of this object also writes these elements, so FileInfoBean must be
     * Serializable at runtime or writing throws NotSerializableException.
     */
    private List<TestPaperBean.DataBean.FileInfoBean> file_info;

    /**
     * All int settings default to 0 when never set.
     */
    private int fileId;
    private int uploadAttach;
    private int gradeType;
    private int deadline;
    private int isNeedAnswer;
    /**
     * Stored as given; this class does not check uploads against these formats.
     */
    private List<String> fileTypes;//上传限制的 文件格式
    private int uploadMultiple;//是否允许多次上传 0：只能有一个，可替换,1：多个

    public List<TestPaperBean.DataBean.FileInfoBean> getFile_info() {
        return file_info;
    }

    public void setFile_info(List<TestPaperBean.DataBean.FileInfoBean> file_info) {
        this.file_info = file_info;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getUploadAttach() {
        return uploadAttach;
    }

    public void setUploadAttach(int uploadAttach) {
        this.uploadAttach = uploadAttach;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public int getIsNeedAnswer() {
        return isNeedAnswer;
    }

    public void setIsNeedAnswer(int isNeedAnswer) {
        this.isNeedAnswer = isNeedAnswer;
    }

    public List<String> getFileTypes() {
        return fileTypes;
    }

    public void setFileTypes(List<String> fileTypes) {
        this.fileTypes = fileTypes;
    }

    public int getUploadMultiple() {
        return uploadMultiple;
    }

    public void setUploadMultiple(int uploadMultiple) {
        this.uploadMultiple = uploadMultiple;
    }
}
