/*
 * Response model for starting an exam, filled from JSON by Gson: code and msg carry the status,
 * and data carries the start conditions. DataBean groups nested beans for the activity, its
 * test-paper rules, the pre-exam check task and the paper details. It also holds flags for redo,
 * screen capture and monitoring limits. Most nested classes only hold values; PaperInfoBean adds
 * derived HTML getters for the explanation and the type description. Int fields stay 0 and object
 * fields stay null when the JSON lacks their keys.
 */
package com.obmetra.compet.ui.exam.entity;

import com.google.gson.annotations.SerializedName;
import com.obmetra.compet.ui.exam.view.ExamExplainHtmlHelper;

import java.util.List;

/**
 *
 * 题目数据
 *
 */
public class ExamInfoBean {

    /**
     * Status code of the response; this class does not interpret it.
     */
    private int code;
    /**
     * Null when the JSON has no data key, so check it before reading nested beans.
     */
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

    public static class DataBean {
        //开始考试需要的
        private ActivityBean activity;
        /**
         * doTimes : 1
         * redoInterval : 0
         * limitedTime : 0
         * testMode : normal
         * finishCondition : {"type":"submit"}
         */

        private ActivityTestpaperBean activity_testpaper;
        /**
         * Pre-exam check settings, including the upload target used by the check.
         */
        private TaskBean task;

        /**
         * Whether the paper may be started; when false, noAllowTestpaperReason carries the reason.
         */
        private boolean canStartTestpaper;
        /**
         * Kept as a String here, unlike ActivityTestpaperBean.doTimes, which is an int; the two
         * are separate fields read from different JSON levels.
         */
        private String doTimes; //做题次数
        private String paperStatus;
        private String paperLastId;
        private String task_url; //任务链接任务
        private PaperInfoBean paper_info;
        /**
         * These flags arrive as strings, so compare them as text, not as numbers.
         */
        private String is_screen; //是否应用答题屏幕截图功能
        private String is_monitor; //是否应用作答限制功能
        /**
         * Integer values for the monitoring feature; their meanings are not defined in this class.
         */
        private List<Integer> monitor_rule;
        private int timer;
        /**
         * With screen_num, this is a count and its ceiling; this class does not enforce screen_num
         * <= max_screen_num.
         */
        private int max_screen_num;//信息收集次数上限
        private int screen_num;//信息收集次数
        /**
         * do_again and has_redo are independent ints and are never reconciled with each other
         * here.
         */
        private int do_again;//再考一次：1可用
        private int do_again_time;
        private int has_redo;//是否已经再考过： 0没有，1有

        private String noAllowTestpaperReason;//不能开始考试的原因

        public int getHas_redo() {
            return has_redo;
        }

        public void setHas_redo(int has_redo) {
            this.has_redo = has_redo;
        }

        public int getDo_again_time() {
            return do_again_time;
        }

        public void setDo_again_time(int do_again_time) {
            this.do_again_time = do_again_time;
        }

        public int getDo_again() {
            return do_again;
        }

        public void setDo_again(int do_again) {
            this.do_again = do_again;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        public String getIs_monitor() {
            return is_monitor;
        }

        public void setIs_monitor(String is_monitor) {
            this.is_monitor = is_monitor;
        }

        public List<Integer> getMonitor_rule() {
            return monitor_rule;
        }

        public void setMonitor_rule(List<Integer> monitor_rule) {
            this.monitor_rule = monitor_rule;
        }

        public int getTimer() {
            return timer;
        }

        public void setTimer(int timer) {
            this.timer = timer;
        }

        public String getDoTimes() {
            return doTimes;
        }

        public void setDoTimes(String doTimes) {
            this.doTimes = doTimes;
        }

        public int getScreen_num() {
            return screen_num;
        }

        public void setScreen_num(int screen_num) {
            this.screen_num = screen_num;
        }

        public int getMax_screen_num() {
            return max_screen_num;
        }

        public void setMax_screen_num(int max_screen_num) {
            this.max_screen_num = max_screen_num;
        }

        public String getTask_url() {
            return task_url;
        }

        public void setTask_url(String task_url) {
            this.task_url = task_url;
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

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public String getPaperStatus() {
            return paperStatus;
        }

        public void setPaperStatus(String paperStatus) {
            this.paperStatus = paperStatus;
        }

        public String getPaperLastId() {
            return paperLastId;
        }

        public void setPaperLastId(String paperLastId) {
            this.paperLastId = paperLastId;
        }

        public boolean isCanStartTestpaper() {
            return canStartTestpaper;
        }

        public void setCanStartTestpaper(boolean canStartTestpaper) {
            this.canStartTestpaper = canStartTestpaper;
        }

        public String getNoAllowTestpaperReason() {
            return noAllowTestpaperReason;
        }

        public void setNoAllowTestpaperReason(String noAllowTestpaperReason) {
            this.noAllowTestpaperReason = noAllowTestpaperReason;
        }

        public PaperInfoBean getPaper_info() {
            return paper_info;
        }

        public void setPaper_info(PaperInfoBean paper_info) {
            this.paper_info = paper_info;
        }

        /**
         * Media activity timing; startTime and endTime are kept as raw strings and are not parsed
         * here.
         */
        public static class ActivityBean {
            private String mediaType;
            private String startTime;
            private String endTime;
            private int length; //视频时长

            public String getMediaType() {
                return mediaType;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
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
         * Answering rules for the test paper, read from the activity_testpaper key.
         */
        public static class ActivityTestpaperBean {
            /**
             * Gson fills isNoBack from whichever of these four keys the JSON uses, so one field
             * serves several server spellings. When serializing, the primary name isNoBack is
             * written.
             */
            @SerializedName(value = "isNoBack", alternate = {"is_no_back", "isForbidBack", "is_forbid_back"})
            private int isNoBack;//是否禁用返回；0 否；1 是
            private int doTimes; //作业最多提交次数
            private int isAudioOne;//是否限制单个音频只播放一次，值为1表示限制，值0表示不限制
            /**
             * A double so that fractional day counts parse; with an int field, Gson would reject a
             * value such as 1.5.
             */
            private double redoInterval;//再次做题的间隔天数（为0表示可重做，为其它则是最小间隔天数，只对考试有用）
            private int limitedTime;//作答时限（单位为分，为0的话表示没时间限制）
            private String testMode;//答题模式(normal为一般模式，realTime为实时答题模式）
            private FinishConditionBean finishCondition;
            private int isAnswerShowAnalysis;//是否允许一答完就查看解析
            private int isShowAnalysis;//是否可查看解析
            /**
             * Boxed so that a missing key stays null instead of 0; the getter turns null into 0.
             */
            private Integer isShowScore;//是否在任务完成后显示成绩

            public int getIsAudioOne() {
                return isAudioOne;
            }

            public void setIsAudioOne(int isAudioOne) {
                this.isAudioOne = isAudioOne;
            }

            public int getIsNoBack() {
                return isNoBack;
            }

            public void setIsNoBack(int isNoBack) {
                this.isNoBack = isNoBack;
            }

            public int getDoTimes() {
                return doTimes;
            }

            public void setDoTimes(int doTimes) {
                this.doTimes = doTimes;
            }

            public double getRedoInterval() {
                return redoInterval;
            }

            public void setRedoInterval(double redoInterval) {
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

            /**
             * Returns int, so callers see 0 both when the key is absent and when the server sends
             * 0.
             */
            public int getIsShowScore() {
                return isShowScore != null ? isShowScore : 0;
            }

            public void setIsShowScore(Integer isShowScore) {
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
             * Completion condition, for example type "submit" as in the sample above. finishScore
             * is a String, so any numeric threshold has to be parsed by the caller.
             */
            public static class FinishConditionBean {
                /**
                 * type : submit
                 */

                private String type;
                private String finishScore;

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
         * Environment-check settings that apply before the exam starts.
         */
        public static class TaskBean {
            private int can_start_check;//1:考试前检测
            private int is_env_check;//1:开启环境检测
            private String env_check_explain;
            private int has_check; //是否接受检测环境的规则，如果未接受，则进入检测环境规则页面
            /**
             * Null when the response sends no upload target.
             */
            private CheckUploadBean check_upload;

            public int getCan_start_check() {
                return can_start_check;
            }

            public void setCan_start_check(int can_start_check) {
                this.can_start_check = can_start_check;
            }

            public int getIs_env_check() {
                return is_env_check;
            }

            public void setIs_env_check(int is_env_check) {
                this.is_env_check = is_env_check;
            }

            public String getEnv_check_explain() {
                return env_check_explain;
            }

            public void setEnv_check_explain(String env_check_explain) {
                this.env_check_explain = env_check_explain;
            }

            public int getHas_check() {
                return has_check;
            }

            public void setHas_check(int has_check) {
                this.has_check = has_check;
            }

            public CheckUploadBean getCheck_upload() {
                return check_upload;
            }

            public void setCheck_upload(CheckUploadBean check_upload) {
                this.check_upload = check_upload;
            }

            /**
             * Upload parameters for the check step; all three are plain strings passed on as
             * received.
             */
            public static class CheckUploadBean {
                /**
                 * token : 上传校验密钥
                 * qn_url : 上传地址
                 * key : 资源的名称和扩展
                 */

                private String token;
                private String qn_url;
                private String key;

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public String getQn_url() {
                    return qn_url;
                }

                public void setQn_url(String qn_url) {
                    this.qn_url = qn_url;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }
            }
        }

        /**
         * Inside DataBean, the simple name PaperInfoBean refers to this nested class, not the
         * top-level PaperInfoBean in the same package, so paper_info uses this type.
         */
        public static class PaperInfoBean {
            /**
             * title : 第1单元
             * purpose : 测验
             * score : 100
             * itemCount : 3
             */

            private String title;
            private String description;
            /**
             * Both raw HTML fields are kept, because the type-description getters choose between
             * them.
             */
            private String descriptions;
            private String purpose;
            private int score;
            private int itemCount;
            private String explain; //考试说明

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDescriptions() {
                return descriptions;
            }

            public void setDescriptions(String descriptions) {
                this.descriptions = descriptions;
            }

            public String getPurpose() {
                return purpose;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getItemCount() {
                return itemCount;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            /** 考试说明 HTML，去除首尾空白；为空时返回空串。 */
            public String getExamExplainHtml() {
                // Surrounding whitespace is removed, so " <p>x</p>\n" yields "<p>x</p>".
                return explain != null ? explain.trim() : "";
            }

            /**
             * 题型说明正文：优先 {@link #getDescriptions()}，其次 {@link #getDescription()}。
             */
            public String getTypeDescriptionHtml() {
                // The choice between the two fields is made by
                // ExamExplainHtmlHelper.firstNonEmpty; this method only passes descriptions first
                // and description second.
                return ExamExplainHtmlHelper.firstNonEmpty(descriptions, description);
            }

            /**
             * 详情区「描述」富文本，与题型说明正文相同。
             */
            public String getRichDescription() {
                // Delegates, so any change to getTypeDescriptionHtml also changes this result.
                return getTypeDescriptionHtml();
            }
        }
    }
}
