package com.obmetra.compet.ui.exam.entity;

import java.util.List;

public class DocumentDownloadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MaterialBean> material;

        public List<MaterialBean> getMaterial() {
            return material;
        }

        public static class MaterialBean {
            private String id;
            private String title;
            private long fileSize;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public long getFileSize() {
                return fileSize;
            }
        }
    }
}
