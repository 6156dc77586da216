package com.obmetra.compet.ui.moment.entity;

import com.obmetra.compet.ui.college.entity.MaterialsBean;

import java.util.List;

public class MomentDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String courseId;
        private String courseSetId;
        private String bannerCover;
        private String title;
        private List<String> tagsName;
        private String video_price;
        private String price;
        private String hitNum;
        private TaskdataBean taskdata;
        private int favoriteCount;
        private String isWriteAddress;
        private int isset_address;
        private boolean is_favorite;
        private boolean is_buy;
        private String toLearnTask;
        private String summary;
        private List<RecommendCourseBean> recommend_course;
        private List<TeacherBean> teacher;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseSetId() {
            return courseSetId;
        }

        public String getBannerCover() {
            return bannerCover;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTagsName() {
            return tagsName;
        }

        public String getVideo_price() {
            return video_price;
        }

        public String getPrice() {
            return price;
        }

        public String getHitNum() {
            return hitNum;
        }

        public TaskdataBean getTaskdata() {
            return taskdata;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public String getIsWriteAddress() {
            return isWriteAddress;
        }

        public int getIsset_address() {
            return isset_address;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public boolean isIs_buy() {
            return is_buy;
        }

        public String getToLearnTask() {
            return toLearnTask;
        }

        public String getSummary() {
            return summary;
        }

        public List<RecommendCourseBean> getRecommend_course() {
            return recommend_course;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public static class RecommendCourseBean {
            private String title;
            private String cover;
            private String courseId;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getCourseId() {
                return courseId;
            }
        }

        public static class TaskdataBean {
            private int total;
            private List<TasksBean> tasks;

            public int getTotal() {
                return total;
            }

            public List<TasksBean> getTasks() {
                return tasks;
            }

            public static class TasksBean {
                private String length;
                private String courseId;
                private String id;
                private String mediaUri;
                private String title;
                private String mediaSource;
                private String startTime;
                private String endTime;
                private String status;
                private String type;
                private String replayStatus;
                private String room_id;
                private String activityId;
                private String isFree;
                private String watchTime;
                private List<MaterialsBean> materials;

                public String getLength() {
                    return length;
                }

                public String getCourseId() {
                    return courseId;
                }

                public String getId() {
                    return id;
                }

                public String getMediaUri() {
                    return mediaUri;
                }

                public String getTitle() {
                    return title;
                }

                public String getMediaSource() {
                    return mediaSource;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getStatus() {
                    return status;
                }

                public String getType() {
                    return type;
                }

                public String getReplayStatus() {
                    return replayStatus;
                }

                public String getRoom_id() {
                    return room_id;
                }

                public String getActivityId() {
                    return activityId;
                }

                public String getIsFree() {
                    return isFree;
                }

                public String getWatchTime() {
                    return watchTime;
                }

                public List<MaterialsBean> getMaterials() {
                    return materials;
                }
            }
        }

        public static class TeacherBean {
            private boolean is_follow;
            private String largeAvatar;
            private String nickname;
            private String signature;
            private String univsName;
            private String saikr_id;

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }

            public String getLargeAvatar() {
                return largeAvatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSignature() {
                return signature;
            }

            public String getUnivsName() {
                return univsName;
            }

            public String getSaikr_id() {
                return saikr_id;
            }
        }
    }
}
