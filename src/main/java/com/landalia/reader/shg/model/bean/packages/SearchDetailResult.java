/*
 * Models a paged search response. Code, message and success sit at the top level, and data holds
 * the page counters and a list of Book records. Every numeric and flag field is a boxed type, so
 * any of them can be null and callers must check before unboxing. Data and Book are static nested
 * classes, so they can be created without a SearchDetailResult, and Book gives each field a plain
 * getter and setter.
 */
package com.landalia.reader.shg.model.bean.packages;

import java.util.List;

public class SearchDetailResult {

	/**
	 * Uses a boxed Integer rather than int, so an absent code stays null instead of reading as 0.
	 */
	public Integer code;
	public Data data;
	public String message;
	/**
	 * Uses Boolean rather than boolean. Using it directly as an if condition throws
	 * NullPointerException when the value is null.
	 */
	public Boolean success;

	public Integer getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Returns the boxed value as-is, with no default applied when success is null.
	 */
	public Boolean getSuccess() {
		return success;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	/**
	 * Static nested page container. Each paging field is boxed and may be null.
	 */
	public static class Data {

		/**
		 * pageNum, pageSize, total and totalPage are stored exactly as given. Nothing here checks
		 * that they agree with one another or with the length of list.
		 */
		public Integer pageNum;
		public Integer pageSize;
		public Integer total;
		public Integer totalPage;
		/**
		 * May be null or empty, and this class treats an empty page and a missing list as distinct
		 * states.
		 */
		public List<Book> list;

		public List<Book> getList() {
			return list;
		}

		public Integer getPageNum() {
			return pageNum;
		}

		public Integer getPageSize() {
			return pageSize;
		}

		public Integer getTotal() {
			return total;
		}

		public Integer getTotalPage() {
			return totalPage;
		}

		/**
		 * Stores the given list itself, so later changes to it show through getList.
		 */
		public void setList(List<Book> list) {
			this.list = list;
		}

		public void setPageNum(Integer pageNum) {
			this.pageNum = pageNum;
		}

		public void setPageSize(Integer pageSize) {
			this.pageSize = pageSize;
		}

		public void setTotal(Integer total) {
			this.total = total;
		}

		public void setTotalPage(Integer totalPage) {
			this.totalPage = totalPage;
		}

	}

	/**
	 * Static nested record for one search hit. Every field is public and also reachable through a
	 * getter and setter that add no checks.
	 */
	public static class Book {

		public String added;
		public String author;
		public Integer billpattern;
		/**
		 * bookid and id are two distinct Long fields, and setting one leaves the other untouched.
		 */
		public Long bookid;
		public String bookstatus;
		public String brief;
		public String cat1;
		public String cat2;
		public String category;
		/**
		 * categoryId and categoryid differ only in letter case but are separate fields, each with
		 * its own getter and setter. A value written to one is not seen through the other.
		 */
		public String categoryId;
		public String categoryid;
		public Integer chaptercount;
		public String completestatus;
		public String cooeeid;
		public String copyrightid;
		public String copyrightname;
		public String cover;
		/**
		 * createTime, updateTime, launchTime and datachangelastTime are plain strings, and this
		 * class does no parsing or format check on them.
		 */
		public String createTime;
		public String datachangelastTime;
		public String displayname;
		public String headtag;
		public Long id;
		public String intro;
		/**
		 * k1price is kept as a String while saleprice and remain are Float, so any arithmetic
		 * across them needs a parse first.
		 */
		public String k1price;
		public String keyword1;
		public String keyword2;
		public String keyword3;
		/**
		 * keywords is a separate field from keyword1 to keyword3, and nothing here derives one
		 * from the others.
		 */
		public String keywords;
		public String launchTime;
		public String maintag;
		public String name;
		public String partnername;
		public Integer readcount;
		/**
		 * remain and saleprice are boxed Float and may be null.
		 */
		public Float remain;
		public Float saleprice;
		public Integer score;
		public Integer searchcount;
		public String source;
		public Integer startchargechapter;
		public String updateTime;
		/**
		 * wordcount, chaptercount, readcount, searchcount and score are boxed Integer and stay
		 * null unless assigned.
		 */
		public Integer wordcount;

		public String getAdded() {
			return added;
		}

		public String getAuthor() {
			return author;
		}

		public Integer getBillpattern() {
			return billpattern;
		}

		public Long getBookid() {
			return bookid;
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

		public String getCompletestatus() {
			return completestatus;
		}

		public String getCooeeid() {
			return cooeeid;
		}

		public String getCopyrightid() {
			return copyrightid;
		}

		public String getCopyrightname() {
			return copyrightname;
		}

		public String getCover() {
			return cover;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getDatachangelastTime() {
			return datachangelastTime;
		}

		public String getDisplayname() {
			return displayname;
		}

		public String getHeadtag() {
			return headtag;
		}

		public Long getId() {
			return id;
		}

		public String getIntro() {
			return intro;
		}

		public String getK1price() {
			return k1price;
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

		public Integer getReadcount() {
			return readcount;
		}

		public Float getRemain() {
			return remain;
		}

		public Float getSaleprice() {
			return saleprice;
		}

		public Integer getScore() {
			return score;
		}

		public Integer getSearchcount() {
			return searchcount;
		}

		public String getSource() {
			return source;
		}

		public Integer getStartchargechapter() {
			return startchargechapter;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public Integer getWordcount() {
			return wordcount;
		}

		public void setAdded(String added) {
			this.added = added;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public void setBillpattern(Integer billpattern) {
			this.billpattern = billpattern;
		}

		public void setBookid(Long bookid) {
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

		/**
		 * Writes only categoryId and leaves the lowercase categoryid field as it was.
		 */
		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId;
		}

		/**
		 * Writes only the lowercase categoryid field, not categoryId.
		 */
		public void setCategoryid(String categoryid) {
			this.categoryid = categoryid;
		}

		public void setChaptercount(Integer chaptercount) {
			this.chaptercount = chaptercount;
		}

		public void setCompletestatus(String completestatus) {
			this.completestatus = completestatus;
		}

		public void setCooeeid(String cooeeid) {
			this.cooeeid = cooeeid;
		}

		public void setCopyrightid(String copyrightid) {
			this.copyrightid = copyrightid;
		}

		public void setCopyrightname(String copyrightname) {
			this.copyrightname = copyrightname;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setDatachangelastTime(String datachangelastTime) {
			this.datachangelastTime = datachangelastTime;
		}

		public void setDisplayname(String displayname) {
			this.displayname = displayname;
		}

		public void setHeadtag(String headtag) {
			this.headtag = headtag;
		}

		/**
		 * Sets id only, and bookid keeps its own value.
		 */
		public void setId(Long id) {
			this.id = id;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public void setK1price(String k1price) {
			this.k1price = k1price;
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

		public void setReadcount(Integer readcount) {
			this.readcount = readcount;
		}

		public void setRemain(Float remain) {
			this.remain = remain;
		}

		public void setSaleprice(Float saleprice) {
			this.saleprice = saleprice;
		}

		public void setScore(Integer score) {
			this.score = score;
		}

		public void setSearchcount(Integer searchcount) {
			this.searchcount = searchcount;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public void setStartchargechapter(Integer startchargechapter) {
			this.startchargechapter = startchargechapter;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public void setWordcount(Integer wordcount) {
			this.wordcount = wordcount;
		}
	}
}
