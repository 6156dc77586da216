package com.obmetra.compet.model;

import java.util.List;

public class CompeteCategoryBean {
    public static class DataBean {
        private List<ClassListBean> class_list;

        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public static class ClassListBean {
            private String name;
            private List<ClassListTwoBean> class2;

            public String getName() {
                return name;
            }

            public List<ClassListTwoBean> getClass2() {
                return class2;
            }
        }

        public static class ClassListTwoBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
