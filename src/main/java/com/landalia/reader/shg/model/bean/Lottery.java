/*
 * Defines a fixed table of draw prizes and picks one at random. Each prize has a category (gold
 * coins or ad-free time), a display name, a value and a cumulative bound out of 10000.
 * getLotteries builds the table, and it runs once to fill mLotteries. randomLottery draws a number
 * below 10000 and returns the first prize in list order whose bound is above that number.
 */
package com.landalia.reader.shg.model.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.LogUtils;

/**
 * 抽奖实体
 */
public class Lottery {
    public static final String GOLD="gold";
    public static final String NO_AD="no_ad";
    public String category;
    public String name;
    public int value;
    /**
     * Cumulative upper bound from 0 to 10000. A prize's chance is its bound minus the bound before
     * it. For example, 金币*666 wins for draws 1309 to 2175, which is 867 out of 10000.
     */
    public int bound;

    public Lottery(String category, String name, int value, int bound) {
        this.category = category;
        this.name = name;
        this.value = value;
        this.bound = bound;
    }

    /**
     * Filled once when the class is initialized. The list itself is mutable, so reordering it or
     * changing a bound changes every later draw.
     */
    public static final List<Lottery> mLotteries = getLotteries();

    /**
     * Returns a new list on each call. Bounds must rise in list order and the last must be 10000,
     * so that every draw from 0 to 9999 matches one prize.
     */
    public static List<Lottery> getLotteries(){
        Lottery l1=new Lottery(GOLD,"金币*88",88,1309);
        Lottery l2=new Lottery(GOLD,"金币*666",666,2176);
        Lottery l3=new Lottery(GOLD,"金币*1288",1288,2802);
        Lottery l4=new Lottery(GOLD,"金币*6666",6666,2976);
        Lottery l5=new Lottery(NO_AD,"免广告5分钟",5,4481);
        Lottery l6=new Lottery(NO_AD,"免广告10分钟",10,5980);
        Lottery l7=new Lottery(NO_AD,"免广告15分钟",15,7373);
        Lottery l8=new Lottery(NO_AD,"免广告20分钟",20,8661);
        Lottery l9=new Lottery(NO_AD,"免广告60分钟",60,9803);
        // 24*60 = 1440, the 24-hour entry expressed in the same unit as the other no-ad values.
        Lottery l10=new Lottery(NO_AD,"免广告24小时",24*60,10000);
        List<Lottery> list=new ArrayList();
        list.add(l1);
        list.add(l2);
        list.add(l3);
        list.add(l4);
        list.add(l5);
        list.add(l6);
        list.add(l7);
        list.add(l8);
        list.add(l9);
        list.add(l10);
        return list;
    }

    /**
     * 随机获取一个抽奖
     */
    public static Lottery randomLottery(){
        Random random=new Random();
        // Yields 0 to 9999. For example, 4000 is not below 1309, 2176, 2802 or 2976, but it is
        // below 4481, so 免广告5分钟 is returned.
        int i=random.nextInt(10000);
        for (Lottery lottery1 : mLotteries) {
            if(i<lottery1.bound){
                LogUtils.log(lottery1.name);
                return lottery1;
            }
        }
        // Reached only when no bound is above the draw. The table's last bound of 10000 rules that
        // out, so this is a fallback to the first prize.
        return mLotteries.get(0);
    }

    public int getBound() {
        return bound;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setBound(int bound) {
        this.bound = bound;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
