/*
 * Holds a result response as plain getters and setters: an int code, a message string and a nested
 * DataBean. DataBean carries the paper info, the test-paper settings, this attempt's result info,
 * redo values, several lists and a media timing block. No method computes anything; every getter
 * returns the stored value or reference, so lists come back as the same objects the setter
 * received. Only ActivityTestpaperBean and its FinishConditionBean implement Serializable. That
 * matters because AttachQuestionResultFragment stores an ActivityTestpaperBean in its argument
 * Bundle with putSerializable.
 */
package com.obmetra.compet.ui.exam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, unlike SheetBean, so a whole response cannot go into a Bundle with
 * putSerializable; only the nested settings class can.
 */
public class TestPaperResultBean {

    /**
     * Kept apart from data: a null data alongside a code and msg is a valid state of this object,
     * and nothing here checks the two against each other.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response. Reference fields start null and numeric fields start at zero, so a
     * field that was never set reads as null or 0 rather than failing.
     */
    public static class DataBean {

        private PaperInfoBean paper_info;
        private ActivityTestpaperBean activity_testpaper;
        private ResultInfoBean result_info;
        /**
         * Stored as an int while the related do_again_time is a double; nothing here ties the two
         * together.
         */
        private int do_again;
        /**
         * The only double in DataBean, so it can hold fractional values, unlike the int fields
         * beside it.
         */
        private double do_again_time;
        private int has_redo;
        /**
         * Lists are stored and returned by reference, so a caller that changes the returned list
         * changes the one held here; a list that was never set is null, not empty.
         */
        private List<PaperDataBean> paper_data;
        private List<PersBean> pers;
        private List<AllResultsBean> all_results;
        /**
         * Media timing block; unlike the settings class it is not Serializable.
         */
        private ActivityBean activity;

        public PaperInfoBean getPaper_info() {
            return paper_info;
        }

        public void setPaper_info(PaperInfoBean paper_info) {
            this.paper_info = paper_info;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public ActivityTestpaperBean getActivity_testpaper() {
            return activity_testpaper;
        }

        public void setActivity_testpaper(ActivityTestpaperBean activity_testpaper) {
            this.activity_testpaper = activity_testpaper;
        }

        public ResultInfoBean getResult_info() {
            return result_info;
        }

        public void setResult_info(ResultInfoBean result_info) {
            this.result_info = result_info;
        }

        public int getDo_again() {
            return do_again;
        }

        public void setDo_again(int do_again) {
            this.do_again = do_again;
        }

        public double getDo_again_time() {
            return do_again_time;
        }

        public void setDo_again_time(double do_again_time) {
            this.do_again_time = do_again_time;
        }

        public int getHas_redo() {
            return has_redo;
        }

        public void setHas_redo(int has_redo) {
            this.has_redo = has_redo;
        }

        public List<PaperDataBean> getPaper_data() {
            return paper_data;
        }

        public void setPaper_data(List<PaperDataBean> paper_data) {
            this.paper_data = paper_data;
        }

        public List<PersBean> getPers() {
            return pers;
        }

        public void setPers(List<PersBean> pers) {
            this.pers = pers;
        }

        public List<AllResultsBean> getAll_results() {
            return all_results;
        }

        public void setAll_results(List<AllResultsBean> all_results) {
            this.all_results = all_results;
        }

        /**
         * startTime, endTime and length are separate ints; no method checks that length matches
         * endTime minus startTime, so each must be read on its own.
         */
        public static class ActivityBean {

            private String mediaType;
            private int startTime;
            private int endTime;
            private int length;

            public String getMediaType() {
                return mediaType;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public int getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }
        }

        /**
         * Must stay Serializable because AttachQuestionResultFragment passes it to
         * Bundle.putSerializable. Java serialization then also writes its finishCondition field,
         * which is why FinishConditionBean implements Serializable too. Any non-serializable field
         * added here would make writing the Bundle fail with NotSerializableException.
         */
        public static class ActivityTestpaperBean implements Serializable {

            private int doTimes;
            private int redoInterval;
            /**
             * limitedTime and paper_limit_time are two independent int fields with separate
             * accessors; nothing here derives one from the other.
             */
            private int limitedTime;
            private String testMode;
            private FinishConditionBean finishCondition;
            /**
             * The display switches are ints, not booleans. AttachQuestionResultFragment treats
             * isShowVideoAnalysis as off only when it equals 0, so for example 1 or 2 both turn
             * the video row on. It hands isShowAnalysis unchanged to
             * ExamAnalysisUiHelper.bindTextAnalysis.
             */
            private int isShowScore;
            private int isShowAnalysis;
            private int isAnswerShowAnalysis;
            private int isShowVideoAnalysis;
            private int paper_limit_time;

            public int getPaper_limit_time() {
                return paper_limit_time;
            }

            public void setPaper_limit_time(int paper_limit_time) {
                this.paper_limit_time = paper_limit_time;
            }

            public int getIsShowVideoAnalysis() {
                return isShowVideoAnalysis;
            }

            public void setIsShowVideoAnalysis(int isShowVideoAnalysis) {
                this.isShowVideoAnalysis = isShowVideoAnalysis;
            }

            public int getDoTimes() {
                return doTimes;
            }

            public void setDoTimes(int doTimes) {
                this.doTimes = doTimes;
            }

            public int getRedoInterval() {
                return redoInterval;
            }

            public void setRedoInterval(int redoInterval) {
                this.redoInterval = redoInterval;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public String getTestMode() {
                return testMode;
            }

            public void setTestMode(String testMode) {
                this.testMode = testMode;
            }

            public FinishConditionBean getFinishCondition() {
                return finishCondition;
            }

            public void setFinishCondition(FinishConditionBean finishCondition) {
                this.finishCondition = finishCondition;
            }

            public int getIsShowScore() {
                return isShowScore;
            }

            public void setIsShowScore(int isShowScore) {
                this.isShowScore = isShowScore;
            }

            public int getIsShowAnalysis() {
                return isShowAnalysis;
            }

            public void setIsShowAnalysis(int isShowAnalysis) {
                this.isShowAnalysis = isShowAnalysis;
            }

            public int getIsAnswerShowAnalysis() {
                return isAnswerShowAnalysis;
            }

            public void setIsAnswerShowAnalysis(int isAnswerShowAnalysis) {
                this.isAnswerShowAnalysis = isAnswerShowAnalysis;
            }

            /**
             * finishScore is held as a String, so any numeric use needs parsing by the reader, and
             * a null or non-numeric value must be handled there.
             */
            public static class FinishConditionBean implements Serializable {

                private String finishScore;
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getFinishScore() {
                    return finishScore;
                }

                public void setFinishScore(String finishScore) {
                    this.finishScore = finishScore;
                }
            }
        }

        /**
         * Scores are ints, so fractional scores cannot be represented. objectiveScore and
         * subjectiveScore are stored next to score without any check that they add up to it.
         */
        public static class ResultInfoBean {

            /**
             * beginTime, endTime and usedTime are independent ints; usedTime is not computed here
             * from endTime minus beginTime.
             */
            private int beginTime;
            private int endTime;
            private String status;
            private int usedTime;
            private int score;
            private int objectiveScore;
            private int subjectiveScore;
            private String teacherSay;
            private int rightItemCount;

            public int getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(int beginTime) {
                this.beginTime = beginTime;
            }

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getUsedTime() {
                return usedTime;
            }

            public void setUsedTime(int usedTime) {
                this.usedTime = usedTime;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getObjectiveScore() {
                return objectiveScore;
            }

            public void setObjectiveScore(int objectiveScore) {
                this.objectiveScore = objectiveScore;
            }

            public int getSubjectiveScore() {
                return subjectiveScore;
            }

            public void setSubjectiveScore(int subjectiveScore) {
                this.subjectiveScore = subjectiveScore;
            }

            public String getTeacherSay() {
                return teacherSay;
            }

            public void setTeacherSay(String teacherSay) {
                this.teacherSay = teacherSay;
            }

            public int getRightItemCount() {
                return rightItemCount;
            }

            public void setRightItemCount(int rightItemCount) {
                this.rightItemCount = rightItemCount;
            }
        }
    }
}
