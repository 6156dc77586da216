package com.obmetra.compet.ui.enter.entity;

import java.io.Serializable;
import java.util.List;

public class AdClassBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String screen_id;
        private List<OpenScreenBean> open_screen;

        public String getScreen_id() {
            return screen_id;
        }

        public List<OpenScreenBean> getOpen_screen() {
            return open_screen;
        }

        public static class OpenScreenBean implements Serializable {
            private int type;
            private String link;
            private int img_type;
            private String img;
            private String source_id;

            public int getType() {
                return type;
            }

            public String getLink() {
                return link;
            }

            public int getImg_type() {
                return img_type;
            }

            public String getImg() {
                return img;
            }

            public String getSource_id() {
                return source_id;
            }
        }
    }
}
