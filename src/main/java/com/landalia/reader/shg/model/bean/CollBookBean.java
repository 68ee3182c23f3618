/*
 * Holds one shelf book as 29 plain fields plus its chapter list, and moves it in two ways. An
 * attached database session lets getBookChapters fetch the chapters by bookId the first time they
 * are asked for. writeToParcel and the Parcel constructor copy every field and the list in one
 * fixed order. Identity rests on bookId alone, so copies that arrived by either path count as the
 * same book. The session is never parceled, so a rebuilt copy has only the chapters already in the
 * list when it was written.
 */
package com.landalia.reader.shg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.reader.shg.model.gen.BookChapterBeanDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.DaoSession;

/**
 * A book on the shelf: the 29 columns of table COLL_BOOK_BEAN (see CollBookBeanDao for their
 * order) and its chapters, which are kept in BOOK_CHAPTER_BEAN by bookId and loaded on first use
 * when the book came from the database. Parcelable, so screens hand it on in an Intent.
 */
public class CollBookBean implements Parcelable {
    /**
     * The fields from here to score share one order with the all-args constructor's parameters and
     * with the writes in writeToParcel. Keep all three in step when a field is added.
     */
    public int latelyFollower;
    public double retentionRatio;
    /**
     * This is the only field equals and hashCode read, and the key getBookChapters filters
     * chapters by. When it is null, the bean equals only itself.
     */
    public String bookId;
    public String brief;
    public String author;
    public String cover;
    public int wordCount;
    public String keywords;
    public String partnerName;
    public String displayName;
    public int startChargeChapter;
    public String updateTime;
    public int billPattern;
    public String createTime;
    public double price;
    public String name;
    public String completeStatus;
    public String category;
    public String categoryId;
    public boolean showCheckBox;
    public boolean isSeleted;
    public String lastRead;
    public int chaptersCount;
    public boolean isUpdate;
    public boolean isLocal;
    public boolean isInRead;
    public boolean isCollected;
    public boolean isRecommend;
    public String score;

    /**
     * Null until set or loaded; a book not read from the database has no session to load from.
     */
    public List<BookChapterBean> bookChapterList;
    /**
     * Transient, so Java serialization skips it, and writeToParcel leaves it out too. While it is
     * null, getBookChapters cannot query and only returns the list already held.
     */
    public transient DaoSession daoSession;

    /**
     * Leaves every field at its default: numbers 0, booleans false, and strings and the chapter
     * list null.
     */
    public CollBookBean() {
    }

    /**
     * Sets the 29 columns only. The chapter list and session stay null, so getBookChapters returns
     * null until setBookChapters or __setDaoSession is called.
     */
    public CollBookBean(int latelyFollower, double retentionRatio, String bookId, String brief, String author, String cover, int wordCount, String keywords, String partnerName, String displayName, int startChargeChapter, String updateTime, int billPattern, String createTime, double price, String name, String completeStatus, String category, String categoryId, boolean showCheckBox, boolean isSeleted, String lastRead, int chaptersCount, boolean isUpdate, boolean isLocal, boolean isInRead, boolean isCollected, boolean isRecommend, String score) {
        this.latelyFollower = latelyFollower;
        this.retentionRatio = retentionRatio;
        this.bookId = bookId;
        this.brief = brief;
        this.author = author;
        this.cover = cover;
        this.wordCount = wordCount;
        this.keywords = keywords;
        this.partnerName = partnerName;
        this.displayName = displayName;
        this.startChargeChapter = startChargeChapter;
        this.updateTime = updateTime;
        this.billPattern = billPattern;
        this.createTime = createTime;
        this.price = price;
        this.name = name;
        this.completeStatus = completeStatus;
        this.category = category;
        this.categoryId = categoryId;
        this.showCheckBox = showCheckBox;
        this.isSeleted = isSeleted;
        this.lastRead = lastRead;
        this.chaptersCount = chaptersCount;
        this.isUpdate = isUpdate;
        this.isLocal = isLocal;
        this.isInRead = isInRead;
        this.isCollected = isCollected;
        this.isRecommend = isRecommend;
        this.score = score;
    }

    public int getLatelyFollower() {
        return latelyFollower;
    }

    public void setLatelyFollower(int latelyFollower) {
        this.latelyFollower = latelyFollower;
    }

    public double getRetentionRatio() {
        return retentionRatio;
    }

    public void setRetentionRatio(double retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getStartChargeChapter() {
        return startChargeChapter;
    }

    public void setStartChargeChapter(int startChargeChapter) {
        this.startChargeChapter = startChargeChapter;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getBillPattern() {
        return billPattern;
    }

    public void setBillPattern(int billPattern) {
        this.billPattern = billPattern;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean getShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean getIsSeleted() {
        return isSeleted;
    }

    public void setIsSeleted(boolean isSeleted) {
        this.isSeleted = isSeleted;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean getIsInRead() {
        return isInRead;
    }

    public void setIsInRead(boolean isInRead) {
        this.isInRead = isInRead;
    }

    public boolean getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * isUpdate, isLocal, isInRead and isCollected read the same fields as getIsUpdate, getIsLocal,
     * getIsInRead and getIsCollected. setLocal writes the same field as setIsLocal, so either name
     * has the same effect.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean isInRead() {
        return isInRead;
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * On a book read from the database the chapters are loaded once from BOOK_CHAPTER_BEAN; a
     * detached book without chapters set gives null.
     */
    public List<BookChapterBean> getBookChapters() {
        // Loads only when no list is held and a session exists. An empty query result is still a
        // non-null list, so a book with no stored chapters is not queried again.
        if (bookChapterList == null && daoSession != null) {
            // The query runs outside the lock, so two threads that both saw null can both query.
            // The lock below only decides which result is kept.
            List<BookChapterBean> chapters = daoSession.getBookChapterBeanDao().queryBuilder()
                    .where(BookChapterBeanDao.Properties.BookId.eq(bookId)).list();
            synchronized (this) {
                // Checked again under the lock. If another thread or setBookChapters filled the
                // list while this query ran, that list is kept and this result is dropped, so
                // every caller gets the same list.
                if (bookChapterList == null) {
                    bookChapterList = chapters;
                }
            }
        }
        return bookChapterList;
    }

    /**
     * Stores the list as given, without copying. Setting null on a bean that has a session makes
     * the next getBookChapters read the database again.
     */
    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapterList = bookChapters;
    }

    /**
     * Sets the chapters and whether the book counts as updated.
     */
    public void setBookChapters(List<BookChapterBean> bookChapters, boolean isUpdate) {
        // Unlike the one-argument form, this also overwrites isUpdate, which writeToParcel carries
        // along with the list.
        this.bookChapterList = bookChapters;
        this.isUpdate = isUpdate;
    }

    /**
     * Two beans are the same book when their book ids are equal, wherever each came from.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once, even when bookId is null.
        if (this == o) {
            return true;
        }
        // Any object that is not a CollBookBean, null included, is unequal. Because the test is
        // instanceof, a subclass instance can also compare equal.
        if (!(o instanceof CollBookBean)) {
            return false;
        }
        // For example, two beans that both have bookId "1001" are equal even if one has a name and
        // chapters and the other is empty.
        return bookId != null && bookId.equals(((CollBookBean) o).bookId);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0. Changing bookId
        // while the bean is in a hash set or used as a map key leaves it filed under its old hash.
        return bookId != null ? bookId.hashCode() : 0;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Once this is set, getBookChapters can fetch the chapters stored for this bookId.
        this.daoSession = daoSession;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in declaration order. The Parcel constructor must read them back in
        // exactly this order and with the same types, because a parcel carries no field names and
        // a single shift misreads every later value.
        dest.writeInt(this.latelyFollower);
        dest.writeDouble(this.retentionRatio);
        dest.writeString(this.bookId);
        dest.writeString(this.brief);
        dest.writeString(this.author);
        dest.writeString(this.cover);
        dest.writeInt(this.wordCount);
        dest.writeString(this.keywords);
        dest.writeString(this.partnerName);
        dest.writeString(this.displayName);
        dest.writeInt(this.startChargeChapter);
        dest.writeString(this.updateTime);
        dest.writeInt(this.billPattern);
        dest.writeString(this.createTime);
        dest.writeDouble(this.price);
        dest.writeString(this.name);
        dest.writeString(this.completeStatus);
        dest.writeString(this.category);
        dest.writeString(this.categoryId);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte(this.showCheckBox ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastRead);
        dest.writeInt(this.chaptersCount);
        dest.writeByte(this.isUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCollected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeString(this.score);
        // Copied into an ArrayList, which is Serializable, whatever List type is held. Every
        // BookChapterBean inside must also be Serializable or the write fails. A null list is
        // written as null.
        dest.writeSerializable(bookChapterList == null ? null : new ArrayList<>(bookChapterList));
    }

    /**
     * The unchecked cast is on the chapter list. Fields are read back in writeToParcel's order,
     * and this constructor is reached only through CREATOR.
     */
    @SuppressWarnings("unchecked")
    protected CollBookBean(Parcel in) {
        this.latelyFollower = in.readInt();
        this.retentionRatio = in.readDouble();
        this.bookId = in.readString();
        this.brief = in.readString();
        this.author = in.readString();
        this.cover = in.readString();
        this.wordCount = in.readInt();
        this.keywords = in.readString();
        this.partnerName = in.readString();
        this.displayName = in.readString();
        this.startChargeChapter = in.readInt();
        this.updateTime = in.readString();
        this.billPattern = in.readInt();
        this.createTime = in.readString();
        this.price = in.readDouble();
        this.name = in.readString();
        this.completeStatus = in.readString();
        this.category = in.readString();
        this.categoryId = in.readString();
        this.showCheckBox = in.readByte() != 0;
        this.isSeleted = in.readByte() != 0;
        this.lastRead = in.readString();
        this.chaptersCount = in.readInt();
        this.isUpdate = in.readByte() != 0;
        this.isLocal = in.readByte() != 0;
        this.isInRead = in.readByte() != 0;
        this.isCollected = in.readByte() != 0;
        this.isRecommend = in.readByte() != 0;
        this.score = in.readString();
        // Returns null when null was written, leaving the bean without chapters. The rebuilt bean
        // has no session either, so getBookChapters will not load them from the database.
        Serializable chapters = in.readSerializable();
        this.bookChapterList = (List<BookChapterBean>) chapters;
    }

    /**
     * Android rebuilds the bean from a parcel through this field, which must be public, static and
     * named CREATOR.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel source) {
            return new CollBookBean(source);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a parcel holds an array
            // of these beans.
            return new CollBookBean[size];
        }
    };
}
