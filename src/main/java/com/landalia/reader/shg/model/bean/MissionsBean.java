/*
 * Plain data holder for one mission entry: count and id as ints, plus links, name, title, type,
 * radio and reards strings. Each field is public and has a getter and setter that only read or
 * store it. ProfileMineBean.DataBean keeps a list of these.
 */
package com.landalia.reader.shg.model.bean;

public class MissionsBean {

    /**
     * Ints read as 0 and strings as null when nothing sets them, so a count of 0 looks the same as
     * a missing count.
     */
    public int count;
    public int id;
    public String links;
    public String name;
    public String title;
    public String type;
    public String radio;
    public String reards;

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public String getRadio() {
        return radio;
    }

    public String getReards() {
        return reards;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public void setReards(String reards) {
        this.reards = reards;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
