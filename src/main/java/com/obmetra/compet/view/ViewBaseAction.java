package com.obmetra.compet.view;

/**
 * 筛选菜单中各面板的显示、隐藏
 */
public interface ViewBaseAction {

    void show();

    void hide();
}
