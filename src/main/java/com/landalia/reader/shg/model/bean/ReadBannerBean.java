/*
 * Carries one book shown in a carousel and lets it pass between Android components as a
 * Parcelable. It extends the banner library's SimpleBannerInfo, whose getXBannerUrl hook returns
 * null here. createBookDetailBean copies part of its fields into a new BookDetailBean.
 * writeToParcel and the Parcel constructor write and read all eighteen fields in one fixed order,
 * and CREATOR links the constructor to the framework.
 */
package com.landalia.reader.shg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * 轮播bean
 */
public class ReadBannerBean extends SimpleBannerInfo implements Parcelable {

    public String author;
    public int billPattern;
    public String bookId;
    public String brief;
    public String category;
    /**
     * categoryId and category_id are separate fields. Both go through the parcel, but only
     * categoryId reaches BookDetailBean.
     */
    public String categoryId;
    public String category_id;
    public String completeStatus;
    public String cover;
    public String createTime;
    public String displayName;
    public String keywords;
    public String name;
    public String partnerName;
    /**
     * price is a float and is parceled with writeFloat and readFloat.
     */
    public float price;
    public int startChargeChapter;
    public String updateTime;
    public int wordCount;

    /**
     * Copies twelve fields into a new bean on each call. billPattern, category_id, displayName,
     * partnerName, startChargeChapter and wordCount are not carried over. The strings are shared
     * by reference, which is harmless because Java strings are immutable.
     */
    public BookDetailBean createBookDetailBean() {
        BookDetailBean bookDetailBean = new BookDetailBean();
        bookDetailBean.setBrief(getBrief());
        bookDetailBean.setKeywords(getKeywords());
        bookDetailBean.setAuthor(getAuthor());
        bookDetailBean.setUpdateTime(getUpdateTime());
        // bookId becomes the detail bean's id.
        bookDetailBean.setId(getBookId());
        bookDetailBean.setCover(getCover());
        bookDetailBean.setCreateTime(getCreateTime());
        bookDetailBean.setPrice(getPrice());
        bookDetailBean.setName(getName());
        bookDetailBean.setCompletestatus(getCompleteStatus());
        bookDetailBean.setCategory(getCategory());
        bookDetailBean.setCategoryId(getCategoryId());
        return bookDetailBean;
    }

    /**
     * Assigns all eighteen fields in declaration order, with no null checks.
     */
    public ReadBannerBean(String author, int billPattern, String bookId, String brief, String category, String categoryId, String category_id, String completeStatus, String cover, String createTime, String displayName, String keywords, String name, String partnerName, float price, int startChargeChapter, String updateTime, int wordCount) {
        this.author = author;
        this.billPattern = billPattern;
        this.bookId = bookId;
        this.brief = brief;
        this.category = category;
        this.categoryId = categoryId;
        this.category_id = category_id;
        this.completeStatus = completeStatus;
        this.cover = cover;
        this.createTime = createTime;
        this.displayName = displayName;
        this.keywords = keywords;
        this.name = name;
        this.partnerName = partnerName;
        this.price = price;
        this.startChargeChapter = startChargeChapter;
        this.updateTime = updateTime;
        this.wordCount = wordCount;
    }

    /**
     * Leaves strings null and numbers 0 until the setters or public fields fill them.
     */
    public ReadBannerBean() {
    }

    public String getAuthor() {
        return author;
    }

    public int getBillPattern() {
        return billPattern;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBrief() {
        return brief;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getName() {
        return name;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public float getPrice() {
        return price;
    }

    public int getStartChargeChapter() {
        return startChargeChapter;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBillPattern(int billPattern) {
        this.billPattern = billPattern;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCompleteStatus(String completestatus) {
        this.completeStatus = completestatus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStartChargeChapter(int startChargeChapter) {
        this.startChargeChapter = startChargeChapter;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }


    @Override
    public Object getXBannerUrl() {
        // Returns null, so none of the fields, cover included, is given to the banner as its image
        // source from this method.
        return null;
    }

    @Override
    public int describeContents() {
        // 0 tells the Parcelable contract that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, because a
        // Parcel stores no field names. For example, swapping brief and category here would put
        // each one in the other's place when the bean is restored.
        dest.writeString(this.author);
        dest.writeInt(this.billPattern);
        dest.writeString(this.bookId);
        dest.writeString(this.brief);
        dest.writeString(this.category);
        dest.writeString(this.categoryId);
        dest.writeString(this.category_id);
        dest.writeString(this.completeStatus);
        dest.writeString(this.cover);
        dest.writeString(this.createTime);
        dest.writeString(this.displayName);
        dest.writeString(this.keywords);
        dest.writeString(this.name);
        dest.writeString(this.partnerName);
        // Each write must use the same type as its matching read. One int written where a string
        // is read would misalign every field after it.
        dest.writeFloat(this.price);
        dest.writeInt(this.startChargeChapter);
        dest.writeString(this.updateTime);
        dest.writeInt(this.wordCount);
    }

    /**
     * Reads fields back in the sequence writeToParcel used. A field added to one method must be
     * added at the same position in the other.
     */
    public ReadBannerBean(Parcel in) {
        this.author = in.readString();
        this.billPattern = in.readInt();
        this.bookId = in.readString();
        this.brief = in.readString();
        this.category = in.readString();
        this.categoryId = in.readString();
        this.category_id = in.readString();
        this.completeStatus = in.readString();
        this.cover = in.readString();
        this.createTime = in.readString();
        this.displayName = in.readString();
        this.keywords = in.readString();
        this.name = in.readString();
        this.partnerName = in.readString();
        this.price = in.readFloat();
        this.startChargeChapter = in.readInt();
        this.updateTime = in.readString();
        this.wordCount = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild beans from a Parcel.
     */
    public static final Creator<ReadBannerBean> CREATOR = new Creator<ReadBannerBean>() {
        @Override
        public ReadBannerBean createFromParcel(Parcel source) {
            return new ReadBannerBean(source);
        }

        @Override
        public ReadBannerBean[] newArray(int size) {
            // Returns an array of the given size holding nulls, which the framework fills.
            return new ReadBannerBean[size];
        }
    };
}
