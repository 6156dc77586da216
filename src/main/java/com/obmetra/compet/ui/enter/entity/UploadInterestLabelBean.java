package com.obmetra.compet.ui.enter.entity;

import java.util.List;

public class UploadInterestLabelBean {
    private List<Integer> label_ids;

    public UploadInterestLabelBean() {
    }

    public UploadInterestLabelBean(List<Integer> label_ids) {
        this.label_ids = label_ids;
    }
}
