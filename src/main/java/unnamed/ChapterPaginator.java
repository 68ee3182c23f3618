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
        return layout.textPaint.breakText(str, true, layout.visibleWidth, null);
    }

    /**
     * Copies the current lines into a new page, so clearing the working list afterwards leaves the
     * page intact. The new page's index is its position in pages.
     */
    public final void addPage(List<TxtPage> pages, List<String> lines, int titleLines, int insertPosition, String title, String chapterId, int chapterIndex) {
        TxtPage txtPage = new TxtPage();
        txtPage.pageIndex = pages.size();
        txtPage.title = title;
        txtPage.lines = new ArrayList<>(lines);
        txtPage.titleLines = titleLines;
        txtPage.insertPosition = insertPosition;
        txtPage.chapterIndex = chapterIndex;
        pages.add(txtPage);
    }

    public int measureFitTitleChars(String str) {
        return layout.titlePaint.breakText(str, true, layout.visibleWidth, null);
    }

    /**
     * Builds the pages of chapter chapterIndex. Chapter 0 gets a leading empty page marked -3.
     * When inserts are enabled, a trailing empty page is marked -1 for even chapterIndex and -2 for
     * odd chapterIndex.
     */
    public List<TxtPage> paginate(BookChapterBean bookChapterBean, BufferedReader bufferedReader, int chapterIndex) {
        if (chapterIndex == 0) {
            addPage(this.pages, this.lines, 0, -3, bookChapterBean.getTitle(), bookChapterBean.getChapterId(), chapterIndex);
        }
        // bottom is the lowest allowed y. y is the running y: it starts at titleTop and restarts
        // at contentTop on each new page.
        float bottom = layout.displayHeight - layout.padding.bottom;
        float y = layout.titleTop;
        String title = bookChapterBean.getTitle();
        while (title.length() > 0) {
            int fit = measureFitTitleChars(title);
            String titleLine = title.substring(0, fit);
            title = title.substring(fit);
            if (!titleLine.equals("\n")) {
                this.lines.add(titleLine);
                this.pageLineCount++;
                y += title.length() > 0 ? this.layout.titleInterval : this.layout.titleParagraphInterval;
            }
        }
        int insertTop = 0;
        try {
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                // All whitespace is removed, inner spaces included. The paragraph then gets a
                // two-space indent and a closing newline.
                String compact = line.replaceAll("\\s", "");
                if (!compact.equals("")) {
                    String paragraph = TextConverter.convert("  " + compact + "\n");
                    while (paragraph.length() > 0) {
                        // Overflow is checked before taking the next line, so a page closes only
                        // once y has passed the bottom. insertTop is the y reserved for an insert on
                        // the closing page, or 0.
                        if (y > bottom) {
                            addPage(this.pages, this.lines, this.pageLineCount, insertTop, bookChapterBean.getTitle(), bookChapterBean.getChapterId(), chapterIndex);
                            this.lines.clear();
                            this.pageLineCount = 0;
                            y = this.layout.contentTop;
                        } else {
                            int fit = measureFitChars(paragraph);
                            String textLine = paragraph.substring(0, fit);
                            paragraph = paragraph.substring(fit);
                            if (textLine.equals("\n")) {
                                continue;
                            }
                            this.lines.add(textLine);
                            this.charCount += fit;
                            // every 500 characters an insert area is reserved when it still fits on the page
                            if (!this.layout.insertEnabled || this.charCount < 500) {
                                y += textLine.endsWith("\n") ? this.layout.textParagraphInterval : this.layout.textInterval;
                                continue;
                            }
                            // insertTop is the insert's top, and belowInsert the y below an insert
                            // of insertHeight plus both margins. If it fits, y jumps past the insert
                            // and the count restarts. If not, the count keeps growing and the next
                            // line tries again.
                            insertTop = (int) (this.layout.padding.bottom + y + this.layout.insertMargin);
                            float belowInsert = this.layout.insertHeight + insertTop + this.layout.insertMargin - this.layout.padding.top;
                            if (!(belowInsert > bottom)) {
                                this.charCount = 0;
                                y = belowInsert;
                                continue;
                            }
                            y += textLine.endsWith("\n") ? this.layout.textParagraphInterval : this.layout.textInterval;
                        }
                        insertTop = 0;
                    }
                }
            }
            // Emits the final, partly filled page, with the insert reserved on it, if any.
            if (this.lines.size() != 0) {
                addPage(this.pages, this.lines, this.pageLineCount, insertTop, bookChapterBean.getTitle(), bookChapterBean.getChapterId(), chapterIndex);
                this.lines.clear();
                this.pageLineCount = 0;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        if (this.layout.insertEnabled) {
            addPage(this.pages, this.lines, 0, chapterIndex % 2 == 0 ? -1 : -2, bookChapterBean.getTitle(), bookChapterBean.getChapterId(), chapterIndex);
        }
        return this.pages;
    }
}
