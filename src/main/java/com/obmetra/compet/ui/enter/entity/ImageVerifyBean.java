package com.obmetra.compet.ui.enter.entity;

import java.util.List;

public class ImageVerifyBean {
    private String image;
    private ConfigBean config;
    private List<String> target_sequence;
    private String captcha_id;

    public String getImage() {
        return image;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public List<String> getTarget_sequence() {
        return target_sequence;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public static class ConfigBean {
        private double width;
        private double height;

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }
    }
}
