/*
 * Serializable record for one entry of an exam answer sheet: a question id, two int positions, a
 * type string, a status string and two flags. Implementing Serializable lets an instance travel
 * through Java serialization as a whole. The two full constructors differ in one field: one fills
 * isDoing and leaves status null, the other fills status and leaves isDoing false. isCurrent
 * starts false in every constructor and changes only through setCurrent.
 */
package com.obmetra.compet.ui.exam.entity;

import java.io.Serializable;

public class SheetBean implements Serializable {

    private String questionId;
    private int fatherPosition;
    private int sonPosition;
    private String fatherType;
    private String status;
    private boolean isDoing;

    private boolean isCurrent;

    /**
     * Leaves every field at its default: null strings, zero positions, false flags.
     */
    public SheetBean() {
    }

    public SheetBean(String questionId, int fatherPosition, int sonPosition, String fatherType, boolean isDoing) {
        this.questionId = questionId;
        this.fatherPosition = fatherPosition;
        this.sonPosition = sonPosition;
        this.fatherType = fatherType;
        this.isDoing = isDoing;
    }

    public SheetBean(String questionId, int fatherPosition, int sonPosition, String fatherType, String status) {
        this.questionId = questionId;
        this.fatherPosition = fatherPosition;
        this.sonPosition = sonPosition;
        this.fatherType = fatherType;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFatherType() {
        return fatherType;
    }

    public void setFatherType(String fatherType) {
        this.fatherType = fatherType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getFatherPosition() {
        return fatherPosition;
    }

    public void setFatherPosition(int fatherPosition) {
        this.fatherPosition = fatherPosition;
    }

    public int getSonPosition() {
        return sonPosition;
    }

    public void setSonPosition(int sonPosition) {
        this.sonPosition = sonPosition;
    }

    public boolean isDoing() {
        return isDoing;
    }

    public void setDoing(boolean doing) {
        isDoing = doing;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }
}
