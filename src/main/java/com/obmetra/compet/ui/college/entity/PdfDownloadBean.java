package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for a materials list. Each MaterialsBean is serialized with it and must be
 * Serializable too.
 */
public class PdfDownloadBean implements Serializable {

    private List<MaterialsBean> materialsBean;

    public PdfDownloadBean() {
    }

    public PdfDownloadBean(List<MaterialsBean> materialsBean) {
        this.materialsBean = materialsBean;
    }

    public List<MaterialsBean> getMaterialsBean() {
        return materialsBean;
    }

    public void setMaterialsBean(List<MaterialsBean> materialsBean) {
        this.materialsBean = materialsBean;
    }
}
