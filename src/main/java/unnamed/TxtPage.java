package unnamed;

import java.util.List;

/**
 * One page of a chapter: its lines (title lines first), where it sits in the chapter and the
 * book, and the item type that picks the provider drawing it.
 */
public class TxtPage {
    /**
     * Index of this page within its chapter.
     */
    public int pageIndex;
    /**
     * Index of the chapter this page belongs to.
     */
    public int chapterIndex;
    /**
     * Number of pages of the chapter, set once the chapter is paginated.
     */
    public int pageCount;
    public String title;
    /**
     * How many of the first entries of lines are title lines.
     */
    public int titleLines;
    public List<String> lines;
    /**
     * y at which the lines break for an inserted ad, 0 for none.
     */
    public int showHeight;
    /**
     * Top margin of the ad inserted in this page.
     */
    public int adTopMargin;
    /**
     * The ad object bound to this page (a YLH NativeUnifiedADData), null until one is loaded.
     */
    public Object ad;
    /**
     * 0 text page, -1 TT chapter-end ad, -2 YLH chapter-end ad, -3 opening page of the book,
     * -4 text with a TT ad, -5 text with a YLH ad.
     */
    public int pageType;
    /**
     * As cut by the paginators: the y reserved for an insert, or a negative page marker.
     */
    public int insertPosition;

    public int getItemType() {
        // The page type is also the adapter item type, so it must equal a provider's getItemType
        // (-2 is YlhChapterEndProvider).
        return pageType;
    }

    /**
     * 1-based number of this page.
     */
    public int getCurrentPage() {
        // pageIndex 0 is page 1.
        return pageIndex + 1;
    }

    /**
     * The chapter's page count, less the trailing chapter-end page when there is one.
     */
    public int getPageCount(boolean hasExtraPage) {
        // For example, pageCount 12 with a chapter-end page gives 11.
        return hasExtraPage ? pageCount - 1 : pageCount;
    }
}
