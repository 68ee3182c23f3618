/*
 * Flattens a home-page response into an ordered list of typed HomeListItem rows plus a header
 * count, for a list screen to render. buildHomeData walks the response's round banner, then its
 * icons, then each section, and picks the rows for each section by its style name. It hands off to
 * toBookItems, pickRandom, chunkBooksByGender and buildCategoryRows, and chunkBooksByGender uses
 * partition and limitList. pickRandom reorders the lists it samples from, so a build can change
 * the order of the response's book and category lists in place. buildItemRows makes the same
 * per-style choice of book rows for a single section.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.HomeCategoryBean;
import com.landalia.reader.shg.model.bean.RoundBean;
import com.landalia.reader.shg.model.bean.StoreTabItemBean;
import com.landalia.reader.shg.model.bean.StoreTabTopBean;
import com.landalia.reader.shg.model.bean.packages.HomeDataPackage;
import com.landalia.reader.shg.model.bean.packages.HomePackage;
import com.landalia.reader.shg.model.bean.packages.ItemChangeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeDataAssembler {
    /**
     * Returns null when the response or its data is missing, or when there is neither a round
     * banner nor any section. Otherwise the package's count is the number of icons shown, or 0
     * when icons are hidden or absent.
     */
    public static HomeDataPackage buildHomeData(HomePackage pak, StoreTabTopBean storeTabTopBean) {
        int headSize = 0;

        if (pak != null && pak.getData() != null) {
            RoundBean round = pak.getData().getRound();
            List<HomePackage.Item> items = pak.getData().getItems();
            ItemChangeBean changes = pak.getData().getChanges();
            if (round == null && (items == null || items.size() == 0)) {
                return null;
            }
            String type = pak.getData().getName();
            List<HomeListItem> list = new ArrayList<>();
            if (round != null) {
                // All pictures go into one row, while each icon becomes its own row that carries
                // the total icon count.
                if (round.isShowPic() && round.getPics() != null && round.getPics().size() > 0) {
                    list.add(new HomeListItem(round.getPics(), type));
                }

                if (round.isShowIcon() && round.getIcons() != null && round.getIcons().size() > 0) {
                    headSize = round.getIcons().size();
                    for (RoundBean.IconsBean icon : round.getIcons()) {
                        list.add(new HomeListItem(icon, headSize, type));
                    }
                }
            }

            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    HomePackage.Item item = items.get(i);
                    // A section with no books is still handled when the response carries changes,
                    // so the style branches below can receive null or empty books.
                    if ((item.getBooks() != null && item.getBooks().size() != 0) || changes != null) {
                        // Only the last section counts as the end: the default branch shows all of
                        // its books without sampling, and a type-6 row follows it.
                        boolean isEnd = (i == items.size() - 1);
                        item.setValidSize(isEnd);
                        // Sections styled list and bookTop skip this generic heading row because
                        // their branches add heading rows of their own.
                        if (!"list".equals(item.getStyleName()) && !"bookTop".equals(item.getStyleName())) {
                            list.add(new HomeListItem(item));
                        }

                        if ("RecomandConverItem".equals(item.getStyleName()) && item.getBooks() != null) {
                            list.addAll(toBookItems(pickRandom(item.getBooks(), item.getValidSize()), 3, item, type));
                        } else if ("RecomandConverItem2".equals(item.getStyleName()) && item.getBooks() != null) {
                            list.addAll(toBookItems(pickRandom(item.getBooks(), item.getValidSize()), 4, item, type));
                        } else if ("One4".equals(item.getStyleName()) && item.getBooks() != null && item.getBooks().size() > 0) {
                            // The first sampled book becomes a single type-5 row and the rest
                            // become type-4 rows. The sample is copied, so remove(0) leaves the
                            // item's own books whole when no sampling happens.
                            List<BookDetailBean> books = new ArrayList<>(pickRandom(item.getBooks(), item.getValidSize()));
                            list.add(new HomeListItem(books.get(0), 5, item, type));
                            books.remove(0);
                            list.addAll(toBookItems(books, 4, item, type));
                        } else if ("list".equals(item.getStyleName()) && item.getBooks() != null) {
                            HomeListItem tmp = new HomeListItem(7);
                            // The books are grouped into rows of six; chunkBooksByGender decides
                            // how many books are kept.
                            tmp.bookRows = chunkBooksByGender(item.getBooks(), pak.getData().getName());
                            tmp.title = pak.getData().getName();
                            tmp.item = item;
                            list.add(tmp);

                            tmp = new HomeListItem(changes);
                            tmp.item = item;
                            list.add(tmp);
                        } else if ("bookTop".equals(item.getStyleName()) && storeTabTopBean != null && storeTabTopBean.getMeta() != null && storeTabTopBean.getItems() != null && storeTabTopBean.getItems().size() > 0) {
                            // The shared top bean's meta is changed in place so its heading row
                            // takes the bookTop style and this section's couldChange flag.
                            storeTabTopBean.getMeta().setStyleName("bookTop");
                            storeTabTopBean.getMeta().setCouldChange(item.isCouldChange());
                            list.add(new HomeListItem(storeTabTopBean.getMeta()));

                            // At most the first ten entries are shown, ranked from 1: the entry
                            // at index 0 gets 1.
                            for (int i1 = 0; i1 < storeTabTopBean.getItems().size() && i1 <= 9; ++i1) {
                                StoreTabItemBean datas = storeTabTopBean.getItems().get(i1);
                                if (datas.getBook() != null) {
                                    HomeListItem tmp = new HomeListItem(datas.getBook(), 10, item, type);
                                    tmp.rank = i1 + 1;
                                    if (datas.getItem() != null) {
                                        datas.getItem().getCount();
                                    }

                                    list.add(tmp);
                                }
                            }
                        } else if ("cat".equals(item.getStyleName()) && changes != null && changes.male.size() >= 2 && changes.female.size() >= 2) {
                            changes.type = pak.getData().getName();
                            list.addAll(buildCategoryRows(changes));
                            list.add(new HomeListItem(changes));
                        } else {
                            if (item.getBooks() != null) {
                                // Example: with three sections, sections 0 and 1 get a random
                                // sample of validSize books, and section 2 gets every book.
                                if (isEnd) {
                                    list.addAll(toBookItems(item.getBooks(), 5, item, type));
                                } else {
                                    list.addAll(toBookItems(pickRandom(item.getBooks(), item.getValidSize()), 5, item, type));
                                }
                            }
                        }

                        if (isEnd) {
                            list.add(new HomeListItem(6));
                        }
                    }
                }
            }

            return new HomeDataPackage(list, headSize);
        } else {
            return null;
        }
    }

    /**
     * Returns the list itself when it has at most count elements, or else a subList view of its
     * first count elements, so writes through either one show in the other.
     */
    public static <T> List<T> limitList(List<T> list, int count) {
        return list.size() > count ? list.subList(0, count) : list;
    }

    /**
     * Makes one row per book, in list order, all with the same row type, section and store name;
     * an empty list gives an empty result.
     */
    public static List<HomeListItem> toBookItems(List<BookDetailBean> books, int type, HomePackage.Item item, String storeHouse) {
        List<HomeListItem> list = new ArrayList<>();

        for (BookDetailBean t : books) {
            list.add(new HomeListItem(t, type, item, storeHouse));
        }
        return list;
    }

    // 随机取出 count 个不重复的元素，并把它们移到原列表末尾
    public static <T> List<T> pickRandom(List<T> list, int count) {
        // When count is zero or less, or the list has no more than count elements, nothing is
        // sampled and the same list object is returned.
        if (count > 0 && list.size() > count) {
            Random r = new Random();

            List<T> result = new ArrayList<>();
            List<T> repeated = new ArrayList<>();
            while (result.size() < count && list.size() > 0) {
                // Each pick is removed from the list, so later picks never take the same position
                // again. An element equal to one already picked is set aside and put back, so
                // with too few distinct elements fewer than count are returned.
                int index = r.nextInt(list.size());
                T tmp = list.remove(index);
                if (!result.contains(tmp)) {
                    result.add(tmp);
                } else {
                    repeated.add(tmp);
                }
            }

            // Afterwards the list holds the never-drawn elements first, then the duplicates that
            // were set aside, then the picks. Example: [a,b,c,d,e] with count 2 that draws c and
            // then a ends as [b,d,e,c,a] and returns [c,a].
            list.addAll(repeated);
            list.addAll(result);
            return result;
        } else {
            return list;
        }
    }

    /**
     * Chooses book rows for one section by style after sampling validSize books. The two cover
     * styles give type-3 or type-4 rows, One4 gives one type-5 row followed by type-4 rows, and
     * any other style gives type-5 rows.
     */
    public static List<HomeListItem> buildItemRows(HomePackage.Item item, String storeHouse) {

        List<BookDetailBean> books = pickRandom(item.getBooks(), item.getValidSize());

        if ("RecomandConverItem".equals(item.getStyleName())) {
            return toBookItems(books, 3, item, storeHouse);
        } else if ("RecomandConverItem2".equals(item.getStyleName())) {
            return toBookItems(books, 4, item, storeHouse);
        } else if ("One4".equals(item.getStyleName())) {
            List<HomeListItem> list = new ArrayList<>();
            list.add(new HomeListItem(books.get(0), 5, item, storeHouse));
            books.remove(0);
            list.addAll(toBookItems(books, 4, item, storeHouse));
            return list;
        } else {
            return toBookItems(books, 5, item, storeHouse);
        }
    }

    /**
     * For male or female, keeps only the first six books as a single row. For any other name,
     * keeps the first 18 books in rows of six. Example: 14 books under another name give rows of
     * 6, 6 and 2.
     */
    public static List<List<BookDetailBean>> chunkBooksByGender(List<BookDetailBean> books, String name) {
        if (!"male".equals(name) && !"female".equals(name)) {
            return partition(books, 18, 6);
        } else {
            return partition(books, 6, 6);
        }
    }

    /**
     * Picks two category names of the gender named in changes.type, or one of each gender for any
     * other type, and titles every row with that type. The mixed case needs at least one name per
     * gender. When a list holds more names than are picked, pickRandom moves the picks to its end.
     */
    public static List<HomeListItem> buildCategoryRows(ItemChangeBean changes) {
        List<HomeListItem> list = new ArrayList<>();
        List<String> tmp;
        if ("male".equals(changes.type)) {
            tmp = pickRandom(changes.male, 2);

            for (String t : tmp) {
                HomeListItem sm = new HomeListItem(new HomeCategoryBean("male", t));
                sm.title = changes.type;
                list.add(sm);
            }
        } else if ("female".equals(changes.type)) {
            tmp = pickRandom(changes.female, 2);

            for (String sex : tmp) {
                HomeListItem sm = new HomeListItem(new HomeCategoryBean("female", sex));
                sm.title = changes.type;
                list.add(sm);
            }
        } else {
            List<String> males = pickRandom(changes.male, 1);
            List<String> females = pickRandom(changes.female, 1);
            HomeListItem sm = new HomeListItem(new HomeCategoryBean("male", males.get(0)));
            sm.title = changes.type;
            list.add(sm);
            sm = new HomeListItem(new HomeCategoryBean("female", females.get(0)));
            sm.title = changes.type;
            list.add(sm);
        }

        return list;
    }

    /**
     * Cuts the first totalLength elements into back-to-back views of size elements each, the last
     * one possibly shorter. size must be positive: with zero, the index never advances on a
     * non-empty list.
     */
    public static <T> List<List<T>> partition(List<T> list, int totalLength, int size) {
        list = limitList(list, totalLength);
        List<List<T>> result = new ArrayList<>();

        for (int i = 0; i < list.size(); i += size) {
            int toIndex = i + size;
            if (toIndex > list.size()) {
                toIndex = list.size();
            }
            result.add(list.subList(i, toIndex));
        }

        return result;
    }
}
