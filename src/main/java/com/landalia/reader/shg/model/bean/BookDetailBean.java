/*
 * Holds a book's details, including several pairs of fields whose names differ only in case, and a
 * few getters derive a single value from them. getBookid chooses among id, bookid and bookId,
 * getWordcount chooses between wordcount and wordCount, and getBillpattern parses a numeric
 * string. getCollBookBean builds a CollBookBean from these getters on its first call and caches it
 * in the collBookBean field. The class is Serializable, and it implements MultiItemEntity to
 * report a fixed item type to a multi-item list adapter.
 */
package com.landalia.reader.shg.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述：书籍详情
 */

public class BookDetailBean implements Serializable, MultiItemEntity {

    public String added;
    public String author;
    /**
     * Kept as a string, which getBillpattern turns into an int, so a non-numeric value makes that
     * getter throw.
     */
    public String billpattern;
    /**
     * bookid, bookId and id all feed getBookid; that method decides which one is used.
     */
    public String bookid;
    public String bookstatus;
    public String brief;
    public String cat1;
    public String cat2;
    public String category;
    /**
     * categoryId and categoryid are separate fields with separate accessors, and
     * createCollBookBean copies only categoryId.
     */
    public String categoryId;
    public String categoryid;
    /**
     * An Integer rather than an int, so it is null when never set; unboxing the getter's result
     * into an int then throws a NullPointerException.
     */
    public Integer chaptercount;
    public String completestatus;
    public String cover;
    public String createTime;
    public String displayname;
    public String headtag;
    public String id;
    public String keyword1;
    public String keyword2;
    public String keyword3;
    public String keywords;
    public String launchTime;
    public String maintag;
    public String name;
    public String partnername;
    public double price;
    public double saleprice;
    public double score;
    public int searchcount;
    public String source;
    public int startchargechapter;
    public String updateTime;
    public String bookId;
    /**
     * Cache for getCollBookBean. Once it is filled, later changes to the other fields do not reach
     * it unless it is reset to null.
     */
    public CollBookBean collBookBean;
    /**
     * Both wordCount and wordcount exist; getWordcount prefers wordcount when it is positive.
     */
    public int wordCount;
    public int wordcount;
    public int readcount;
    public int favorTime;
    public int favorCount;
    public int favorCal;
    public int favorPlain;
    public double remain;

    public BookDetailBean() {
    }

    public String getAdded() {
        return added;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * A null or empty value gives 0. Any other value goes to Integer.parseInt, which throws
     * NumberFormatException for text such as "1.5" or " 2" and for numbers beyond int range.
     */
    public int getBillpattern() {
        return TextUtils.isEmpty(billpattern) ? 0 : Integer.parseInt(billpattern);
    }

    public String getBookid() {
        // An id that starts with "100" wins over both book id fields; for example, id "100345" is
        // returned even if bookid is "7". Otherwise bookid is used unless it is null or empty, and
        // in that case bookId is returned, which may itself be null.
        if(!TextUtils.isEmpty(id) && id.startsWith("100")){
            return id;
        }
        return TextUtils.isEmpty(bookid) ? bookId : bookid;
    }

    public String getBookstatus() {
        return bookstatus;
    }

    public String getBrief() {
        return brief;
    }

    public String getCat1() {
        return cat1;
    }

    public String getCat2() {
        return cat2;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public Integer getChaptercount() {
        return chaptercount;
    }

    public CollBookBean getCollBookBean() {
        // Built on the first call and reused afterwards, so it reflects the field values as they
        // were at that first call.
        if(collBookBean==null){
            collBookBean = createCollBookBean();
        }
        return collBookBean;
    }

    public String getCompletestatus() {
        return completestatus;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplayname() {
        return displayname;
    }

    public int getFavorCal() {
        return favorCal;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public int getFavorPlain() {
        return favorPlain;
    }

    public int getFavorTime() {
        return favorTime;
    }

    public String getHeadtag() {
        return headtag;
    }

    public String getId() {
        return id;
    }

    public String getKeyword1() {
        return keyword1;
    }

    public String getKeyword2() {
        return keyword2;
    }

    public String getKeyword3() {
        return keyword3;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public String getMaintag() {
        return maintag;
    }

    public String getName() {
        return name;
    }

    public String getPartnername() {
        return partnername;
    }

    public double getPrice() {
        return price;
    }

    public int getReadcount() {
        return readcount;
    }

    public double getRemain() {
        return remain;
    }

    public double getSaleprice() {
        return saleprice;
    }

    public double getScore() {
        return score;
    }

    public int getSearchcount() {
        return searchcount;
    }

    public String getSource() {
        return source;
    }

    public int getStartchargechapter() {
        return startchargechapter;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getWordcount() {
        // Any wordcount of zero or below falls back to wordCount. For example, wordcount 0 with
        // wordCount 5200 gives 5200, while wordcount 300 gives 300 whatever wordCount holds.
        return wordcount<=0?wordCount:wordcount;
    }

    @Override
    public int getItemType() {
        // Always 0, so every instance maps to the same view type in a multi-item adapter.
        return 0;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBillpattern(String billpattern) {
        this.billpattern = billpattern;
    }

    /**
     * Sets only the lowercase bookid. bookId has no setter and can be set only through its public
     * field.
     */
    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setBookstatus(String bookstatus) {
        this.bookstatus = bookstatus;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCat1(String cat1) {
        this.cat1 = cat1;
    }

    public void setCat2(String cat2) {
        this.cat2 = cat2;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setChaptercount(Integer chaptercount) {
        this.chaptercount = chaptercount;
    }

    public void setCompletestatus(String completestatus) {
        this.completestatus = completestatus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setFavorCal(int favorCal) {
        this.favorCal = favorCal;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    public void setFavorPlain(int favorPlain) {
        this.favorPlain = favorPlain;
    }

    public void setFavorTime(int favorTime) {
        this.favorTime = favorTime;
    }

    public void setHeadtag(String headtag) {
        this.headtag = headtag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword1(String keyword1) {
        this.keyword1 = keyword1;
    }

    public void setKeyword2(String keyword2) {
        this.keyword2 = keyword2;
    }

    public void setKeyword3(String keyword3) {
        this.keyword3 = keyword3;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public void setMaintag(String maintag) {
        this.maintag = maintag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnername(String partnername) {
        this.partnername = partnername;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReadcount(int readcount) {
        this.readcount = readcount;
    }

    public void setRemain(double remain) {
        this.remain = remain;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSearchcount(int searchcount) {
        this.searchcount = searchcount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartchargechapter(int startchargechapter) {
        this.startchargechapter = startchargechapter;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Sets wordcount only; wordCount has no setter and is read only as the fallback in
     * getWordcount.
     */
    public void setWordcount(int wordcount) {
        this.wordcount = wordcount;
    }

    /**
     * 转换为表中的书籍对象
     */
    public CollBookBean createCollBookBean(){
        // Each value is read through the getters, so the copy gets the derived book id, the
        // derived word count and the parsed bill pattern, not the raw fields; a non-numeric
        // billpattern makes this method throw. Fields such as saleprice, score, readcount, cat1,
        // cat2, the tags and remain are not copied.
        CollBookBean collBookBean = new CollBookBean();
        collBookBean.setBrief(getBrief());
        collBookBean.setWordCount(getWordcount());
        collBookBean.setKeywords(getKeywords());
        collBookBean.setPartnerName(getPartnername());
        collBookBean.setDisplayName(getDisplayname());
        collBookBean.setAuthor(getAuthor());
        collBookBean.setStartChargeChapter(getStartchargechapter());
        collBookBean.setUpdateTime(getUpdateTime());
        collBookBean.setBookId(getBookid());
        collBookBean.setCover(getCover());
        collBookBean.setBillPattern(getBillpattern());
        collBookBean.setCreateTime(getCreateTime());
        collBookBean.setPrice(getPrice());
        collBookBean.setName(getName());
        collBookBean.setCompleteStatus(getCompletestatus());
        collBookBean.setCategory(getCategory());
        collBookBean.setCategoryId(getCategoryId());
        return collBookBean;
    }
}
