package unnamed;

import com.landalia.reader.shg.model.bean.BookChapterBean;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits one chapter into TxtPage objects using the paints and page geometry of the given
 * PageLoader. Lines, pages and the character count live in fields, so they carry over between
 * calls on the same instance.
 */
public class ChapterPaginator {
    public List<String> lines = new ArrayList<>();
    public int charCount = 0;
    public PageLoader layout;
    public int pageLineCount;
    public List<TxtPage> pages = new ArrayList<>();

    public ChapterPaginator(PageLoader layout) {
        this.layout = layout;
    }

    /**
     * Number of leading characters of str that fit into visibleWidth with the content paint.
     */
    public int measureFitChars(String str) {
        PageLoader pageLoader = this.layout;
        return pageLoader.textPaint.breakText(str, true, pageLoader.visibleWidth, null);
    }

    /**
     * Copies the current lines into a new page, so clearing the working list afterwards leaves the
     * page intact. position is the new page's index in list.
     */
    public final void addPage(List<TxtPage> list, List<String> list2, int i, int i2, String str, String str2, int i3) {
        TxtPage txtPage = new TxtPage();
        txtPage.pageIndex = list.size();
        txtPage.title = str;
        txtPage.lines = new ArrayList<>(list2);
        txtPage.titleLines = i;
        txtPage.insertPosition = i2;
        txtPage.chapterIndex = i3;
        list.add(txtPage);
    }

    public int measureFitTitleChars(String str) {
        PageLoader pageLoader = this.layout;
        return pageLoader.titlePaint.breakText(str, true, pageLoader.visibleWidth, null);
    }

    /**
     * Builds the pages of chapter i. Chapter 0 gets a leading empty page marked -3. When inserts
     * are enabled, a trailing empty page is marked -1 for even i and -2 for odd i.
     */
    public List<TxtPage> paginate(BookChapterBean bookChapterBean, BufferedReader bufferedReader, int i) {
        if (i == 0) {
            addPage(this.pages, this.lines, 0, -3, bookChapterBean.getTitle(), bookChapterBean.getChapterId(), i);
        }
        PageLoader pageLoader = this.layout;
        // f2 is the lowest allowed y. f3 is the running y: it starts at titleTop and restarts
        // at contentTop on each new page.
        float f2 = pageLoader.displayHeight - pageLoader.padding.bottom;
        float f3 = pageLoader.titleTop;
        String title = bookChapterBean.getTitle();
        while (title.length() > 0) {
            int fit = measureFitTitleChars(title);
            String substring = title.substring(0, fit);
            title = title.substring(fit);
            if (!substring.equals("\n")) {
                this.lines.add(substring);
                this.pageLineCount++;
                f3 += (float) (title.length() > 0 ? this.layout.titleInterval : this.layout.titleParagraphInterval);
            }
        }
        int i2 = 0;
        try {
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                // All whitespace is removed, inner spaces included. The paragraph then gets a
                // two-space indent and a closing newline.
                String compact = line.replaceAll("\\s", "");
                if (!compact.equals("")) {
                    String paragraph = TextConverter.convert("  " + compact + "\n");
                    while (paragraph.length() > 0) {
                        // Overflow is checked before taking the next line, so a page closes only
                        // once y has passed the bottom. i2 is the y reserved for an insert on the
                        // closing page, or 0.
                        if (f3 > f2) {
                            addPage(this.pages, this.lines, this.pageLineCount, i2, bookChapterBean.getTitle(), bookChapterBean.getChapterId(), i);
                            this.lines.clear();
                            this.pageLineCount = 0;
                            f3 = this.layout.contentTop;
                        } else {
                            int a2 = measureFitChars(paragraph);
                            String substring2 = paragraph.substring(0, a2);
                            paragraph = paragraph.substring(a2);
                            if (substring2.equals("\n")) {
                                continue;
                            }
                            this.lines.add(substring2);
                            this.charCount += a2;
                            // every 500 characters an insert area is reserved when it still fits on the page
                            if (!this.layout.insertEnabled || this.charCount < 500) {
                                f3 += (float) (substring2.endsWith("\n") ? this.layout.textParagraphInterval : this.layout.textInterval);
                                continue;
                            }
                            // i2 is the insert's top, and f4 the y below an insert of insertHeight
                            // plus both margins. If it fits, y jumps past the insert and the count
                            // restarts. If not, the count keeps growing and the next line tries
                            // again.
                            i2 = (int) (this.layout.padding.bottom + f3 + this.layout.insertMargin);
                            float f4 = this.layout.insertHeight + i2 + this.layout.insertMargin - this.layout.padding.top;
                            if (!(f4 > f2)) {
                                this.charCount = 0;
                                f3 = f4;
                                continue;
                            }
                            f3 += (float) (substring2.endsWith("\n") ? this.layout.textParagraphInterval : this.layout.textInterval);
                        }
                        i2 = 0;
                    }
                }
            }
            // Emits the final, partly filled page, with the insert reserved on it, if any.
            if (this.lines.size() != 0) {
                addPage(this.pages, this.lines, this.pageLineCount, i2, bookChapterBean.getTitle(), bookChapterBean.getChapterId(), i);
                this.lines.clear();
                this.pageLineCount = 0;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        if (this.layout.insertEnabled) {
            addPage(this.pages, this.lines, 0, i % 2 == 0 ? -1 : -2, bookChapterBean.getTitle(), bookChapterBean.getChapterId(), i);
        }
        return this.pages;
    }
}
