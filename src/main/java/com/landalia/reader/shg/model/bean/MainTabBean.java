/*
 * Describes the bottom tabs of the main screen. Each entry holds a drawable for the normal state,
 * one for the selected state, and a label. getMainTabs builds a new array of four tabs on each
 * call: 主页, 书架, 分类 and 我的, in that order.
 */
package com.landalia.reader.shg.model.bean;

import androidx.annotation.DrawableRes;

import com.landalia.reader.shg.R;

/**
 * 主页tab封装
 */
public class MainTabBean {

    @DrawableRes
    public int resNormalId;
    @DrawableRes
    public int resSelectedId;
    public String name;

    public MainTabBean(@DrawableRes int resNormalId, @DrawableRes int resSelectedId, String name) {
        this.resNormalId = resNormalId;
        this.resSelectedId = resSelectedId;
        this.name = name;
    }

    /**
     * 获取主页tabs
     */
    public static MainTabBean[] getMainTabs(){
        MainTabBean[] tabBeans={
                new MainTabBean(R.drawable.tab1_normal,R.drawable.tab1_selected,"主页"),
                new MainTabBean(R.drawable.tab2_normal,R.drawable.tab2_selected,"书架"),
                new MainTabBean(R.drawable.tab3_normal,R.drawable.tab3_selected,"分类"),
                new MainTabBean(R.drawable.tab4_normal,R.drawable.tab4_selected,"我的"),
        };
        return tabBeans;
    }
}
