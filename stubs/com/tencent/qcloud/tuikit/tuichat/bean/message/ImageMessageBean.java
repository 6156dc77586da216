// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
// An image message: its local path and its image at each size (0 original, 1 large, 2 thumbnail).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class ImageMessageBean extends TUIMessageBean {
    private String path;
    private final List<ImageBean> imageBeanList = new ArrayList<>();

    public static class ImageBean {
        private final int type;
        private final String url;

        public ImageBean(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    public ImageMessageBean(V2TIMMessage message) {
        super(message);
    }

    public String getPath() {
        return path;
    }

    public List<ImageBean> getImageBeanList() {
        return imageBeanList;
    }

    public ImageBean getImageBean(int type) {
        for (ImageBean bean : imageBeanList) {
            if (bean.getType() == type) {
                return bean;
            }
        }
        return null;
    }
}
