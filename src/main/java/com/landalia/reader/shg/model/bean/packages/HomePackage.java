/*
 * Models a BaseBean response whose data holds a list of Item sections along with pops, a round and
 * a change set. Each Item keeps a raw lines string, a style name and its books. getValidLines
 * turns lines into a non-negative count, and setValidSize combines that count with the style to
 * decide how many books the section shows. Only setValidSize computes validSize, so getValidSize
 * returns 0 until that call is made.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.PopBean;
import com.landalia.reader.shg.model.bean.RoundBean;

import java.util.List;

public class HomePackage extends BaseBean
{

	public Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * This is an inner (non-static) class, so creating one directly needs an enclosing HomePackage
	 * instance, unlike the static Item.
	 */
	public class Data{
		public List<Item> items;
		public List<PopBean> pops;
		public RoundBean round;
		public String name;
		public ItemChangeBean changes;

		public ItemChangeBean getChanges() {
			return changes;
		}

		public List<Item> getItems() {
			return items;
		}

		public String getName() {
			return name;
		}

		public List<PopBean> getPops() {
			return pops;
		}

		public RoundBean getRound() {
			return round;
		}

		public void setChanges(ItemChangeBean changes) {
			this.changes = changes;
		}

		public void setItems(List<Item> items) {
			this.items = items;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPops(List<PopBean> pops) {
			this.pops = pops;
		}

		public void setRound(RoundBean round) {
			this.round = round;
		}
	}

	public static class Item {
		public String lines;
		public String styleName;
		public String title, subTitle;
		public boolean favor, words, score, completeness;
		public int index;
		public boolean couldChange;
		public List<BookDetailBean> books;
		public int validSize;

		public List<BookDetailBean> getBooks() {
			return books;
		}

		public int getIndex() {
			return index;
		}

		public String getLines() {
			return lines;
		}

		public String getStyleName() {
			return styleName;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Parses lines as a decimal int and clamps the result to zero. "3" gives 3 and "-2" gives
		 * 0, while "abc" or null throw NumberFormatException inside and give 0.
		 */
		public int getValidLines() {
			int ret = 0;
			try {
				ret = Integer.parseInt(lines);
				if (ret < 0) {
					ret = 0;
				}
			} catch (NumberFormatException e) {
				ret = 0;
			}
			return ret;
		}

		public int getValidSize() {
			return validSize;
		}

		public boolean isCompleteness() {
			return completeness;
		}

		public boolean isCouldChange() {
			return couldChange;
		}

		public boolean isFavor() {
			return favor;
		}

		public boolean isScore() {
			return score;
		}

		public boolean isWords() {
			return words;
		}

		public void setBooks(List<BookDetailBean> books) {
			this.books = books;
		}

		public void setCompleteness(boolean completeness) {
			this.completeness = completeness;
		}

		public void setCouldChange(boolean couldChange) {
			this.couldChange = couldChange;
		}

		public void setFavor(boolean favor) {
			this.favor = favor;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setLines(String lines) {
			this.lines = lines;
		}

		public void setScore(boolean score) {
			this.score = score;
		}

		public void setStyleName(String styleName) {
			this.styleName = styleName;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		/**
		 * Takes a flag, not a size. The cap starts at getValidLines and is tripled for
		 * "RecomandConverItem", quadrupled for "RecomandConverItem2" and fixed at 5 for "One4".
		 * For any other style with useBookCount set, it becomes the book count. For example, lines
		 * "2" with RecomandConverItem gives a cap of 6.
		 */
		public void setValidSize(boolean useBookCount) {
			int sum = getValidLines();
			if ("RecomandConverItem".equals(styleName)) {
				sum = sum*3;
			} else if ("RecomandConverItem2".equals(styleName)) {
				sum = sum*4;
			} else if ("One4".equals(styleName)) {
				sum = 5;
			} else if (useBookCount) {
				sum = (null == books)?sum : books.size();
			}
			// With a cap of 6, 10 books give 6 and 4 books give 4. A cap of 0 or less uses the
			// full book count, and null books leave validSize equal to the cap.
			validSize = ((null == books) || ((sum > 0) && (books.size() > sum)))? sum : books.size();
		}

		public void setWords(boolean words) {
			this.words = words;
		}
	}
}
