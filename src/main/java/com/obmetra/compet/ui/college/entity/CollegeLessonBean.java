package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;
import java.util.List;

public class CollegeLessonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CategoryCoursesBean> categoryCourses;

        public List<CategoryCoursesBean> getCategoryCourses() {
            return categoryCourses;
        }

        public static class CategoryCoursesBean implements Serializable {
            private List<CoursesBean> courses;
            private String name;
            private CategoryBean category;

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public String getName() {
                return name;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public static class CategoryBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class CoursesBean implements Serializable {
                private String defaultCourseId;
                private String title;
                private String studentNum;
                private String maxCoursePrice;
                private String cover;
                private List<String> tagsName;

                public String getDefaultCourseId() {
                    return defaultCourseId;
                }

                public String getTitle() {
                    return title;
                }

                public String getStudentNum() {
                    return studentNum;
                }

                public String getMaxCoursePrice() {
                    return maxCoursePrice;
                }

                public String getCover() {
                    return cover;
                }

                public List<String> getTagsName() {
                    return tagsName;
                }
            }
        }
    }
}
