package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class ChooseSubjectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ChooseSubjectThirdBean {
        private String name;
        private List<ThirdBean> third;

        public String getName() {
            return name;
        }

        public List<ThirdBean> getThird() {
            return third;
        }

        public static class ThirdBean {
            private String id;
            private String name;
            private boolean isSelected;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }
    }

    public static class DataBean {
        private List<CategoryCoursesBean> category_courses;
        private List<ListBean> list;

        public List<CategoryCoursesBean> getCategory_courses() {
            return category_courses;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class CategoryCoursesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ListBean {
            private List<ChooseSubjectThirdBean> second;
            private String name;
            private String icount;
            private String icon;

            public ListBean() {
            }

            public ListBean(String name, String icount, List<ChooseSubjectThirdBean> second) {
                this.name = name;
                this.icount = icount;
                this.second = second;
            }

            public List<ChooseSubjectThirdBean> getSecond() {
                return second;
            }

            public String getName() {
                return name;
            }

            public String getIcount() {
                return icount;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
