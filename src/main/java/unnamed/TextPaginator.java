/*
 * Splits a chapter into pages of text lines. The title is laid out first, then each line read from
 * the reader, and a Measurer decides how many characters each output line takes. PageState carries
 * the remaining page width, the collected lines and the first-line flag through the whole call.
 * PageConfig supplies the widths and the indent Measure values, and Segment cuts one piece off the
 * pending text per step. When the remaining width falls to zero or below, the page is emitted
 * through addPage and the state is reset.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Text paginator breaks plain text to pages.
 *
 */
public class TextPaginator {

    public Measurer measurer;
    public PageConfig config;

    public TextPaginator(Measurer measurer, PageConfig config) {
        this.measurer = measurer;
        this.config = config;
    }

    public List<TxtPage> paginate(TxtChapter chapter, BufferedReader reader, int startPage) {
        PageState state = new PageState(chapter.getTitle(), PageConfig.getWidth(config));
        try {
            // Only a call with startPage 0 gets an empty leading page, so its text pages have
            // pageIndex values starting at 1.
            if (startPage == 0) {
                addPage(state.pages, state.lines, state.lineCount, state.lastOffset, chapter.getTitle(), chapter.getChapterId(), startPage);
            }

            // the first pass handles the title, later passes read lines from the reader
            while (state.firstLine || (state.text = reader.readLine()) != null) {
                // trim text; skip blank lines
                if (state.trimText(config)) {
                    // trimText never returns true while firstLine is set, so the title pass always
                    // reaches advanceLine and clears the flag; otherwise the loop condition would
                    // never call readLine.
                    continue;
                }

                if (PageConfig.isJustify(config)) {
                    state.updateBreak(config);
                }

                final Segment segment = new Segment();
                while (state.text.length() > 0) {
                    state.subtractMargin(config);

                    // This check follows subtractMargin, so each pass is charged the indent scale.
                    // When the page is full, the pending text is kept and retried on the fresh
                    // page.
                    if (state.remainingWidth <= 0) {
                        // add current page to page list
                        addPage(state.pages, state.lines, state.lineCount, state.lastOffset, chapter.getTitle(), chapter.getChapterId(), startPage);

                        state.reset(config);
                    } else {
                        // The measurer must return a split between 1 and the text length: with 0
                        // the text never shrinks, and a larger value throws and ends pagination in
                        // the catch below.
                        segment.consume(state, measurer, config);
                    }
                }
                state.advanceLine(config);
            }

            // the remaining lines form the last page
            if (state.lines.size() != 0) {
                addPage(state.pages, new ArrayList<>(state.lines), state.lineCount, state.lastOffset, chapter.getTitle(), chapter.getChapterId(), startPage);
                state.reset(config);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }

        return state.pages;
    }

    /**
     * pageIndex is the list position at the time of insertion, and the lines are copied, so a
     * later reset does not empty the page. Every page from one call gets the caller's startPage as
     * its chapterIndex.
     */
    public final void addPage(List<TxtPage> pages, List<String> lines, int lineCount, int lastOffset, String title, String chapterId, int startPage) {
        TxtPage txtPage = new TxtPage();
        txtPage.pageIndex = pages.size();
        txtPage.title = title;
        txtPage.lines = new ArrayList<>(lines);
        txtPage.titleLines = lineCount;
        txtPage.insertPosition = lastOffset;
        txtPage.chapterIndex = startPage;
        pages.add(txtPage);
    }

    public interface Measurer {
        int measureFirst(String text);

        int measureRest(String text);
    }

    /**
     * Indent metrics: offset is charged per paragraph, length for each emitted line, and scale on
     * every inner step.
     */
    public static class Measure {

        public int offset;
        public int length;
        public float scale;

        public Measure(int offset, int length, float scale) {
            this.offset = offset;
            this.length = length;
            this.scale = scale;
        }

        public static int getOffset(Measure measure) {
            return measure.offset;
        }

        public static int getLength(Measure measure) {
            return measure.length;
        }

        public static float getScale(Measure measure) {
            return measure.scale;
        }
    }

    public static class Segment {
        public String segment = null;
        public int splitIndex = 0;

        /**
         * Title passes use measureRest, raise lineCount and cost the first indent's length; body
         * passes use measureFirst and cost the rest indent's length. A bare "\n" piece uses
         * neither a line nor any width.
         */
        public void consume(PageState state, Measurer measurer, PageConfig config) {
            if (state.firstLine) {
                this.splitIndex = measurer.measureRest(state.text);
            } else {
                this.splitIndex = measurer.measureFirst(state.text);
            }

            this.segment = state.text.substring(0, this.splitIndex);

            if (!(this.segment.equals("\n"))) {
                state.lines.add(this.segment);
                if (state.firstLine) {
                    state.lineCount++;
                    state.remainingWidth -= Measure.getLength(PageConfig.getFirstIndent(config));
                } else {
                    state.remainingWidth -= Measure.getLength(PageConfig.getRestIndent(config));
                }
            }

            state.text = state.text.substring(this.splitIndex);
        }
    }

    /**
     * internal page configuration
     */
    public static class PageConfig {
        public Measure firstIndent;
        public Measure restIndent;
        public int width;
        public boolean justify;
        public int spacing;
        public int margin;

        public PageConfig(Measure firstIndent, Measure restIndent, int width, boolean justify, int spacing, int margin) {
            this.firstIndent = firstIndent;
            this.restIndent = restIndent;
            this.width = width;
            this.justify = justify;
            this.spacing = spacing;
            this.margin = margin;
        }

        public static int getWidth(PageConfig config) {
            return config.width;
        }

        public static int getSpacing(PageConfig config) {
            return config.spacing;
        }

        public static int getMargin(PageConfig config) {
            return config.margin;
        }

        public static Measure getFirstIndent(PageConfig config) {
            return config.firstIndent;
        }

        public static Measure getRestIndent(PageConfig config) {
            return config.restIndent;
        }

        public static boolean isJustify(PageConfig config) {
            return config.justify;
        }
    }

    public static class PageState {
        public List<TxtPage> pages = new ArrayList<>();
        public List<String> lines = new ArrayList<>();
        public int remainingWidth = 0;
        public int lineCount = 0;
        public boolean firstLine = true;
        public String text;
        public int charCount = 0;
        public int lastOffset = 0;

        public PageState(String text, int width) {
            remainingWidth = width;
            this.text = text;
        }

        /**
         * Example: with remaining 500 and restIndent offset 30, length 40, a body paragraph leaves
         * 510. After the title, firstIndent.offset is taken off here again, on top of its
         * subtraction in trimText.
         */
        public void advanceLine(PageConfig config) {
            if (!firstLine && lines.size() != 0) {
                remainingWidth -= Measure.getOffset(PageConfig.getRestIndent(config));
                remainingWidth += Measure.getLength(PageConfig.getRestIndent(config));
            }
            if (firstLine) {
                remainingWidth -= Measure.getOffset(PageConfig.getFirstIndent(config));
                remainingWidth += Measure.getLength(PageConfig.getRestIndent(config));
                firstLine = false;
            }
        }

        /**
         * Example: with width 1000, remaining 600, margin 20 and spacing 10, the gap is 50 and the
         * used width is 400. Once charCount reaches 800, lastOffset becomes 600, remaining becomes
         * 550 and charCount goes back to 0.
         */
        public void updateBreak(PageConfig config) {
            charCount += text.length();
            int oldWidth = remainingWidth;
            int curWidth = PageConfig.getWidth(config) - remainingWidth;
            int gap = PageConfig.getMargin(config) * 2 + PageConfig.getSpacing(config);
            final int rateThreshold = 800;
            if (oldWidth >= gap && curWidth >= gap && charCount >= rateThreshold) {
                lastOffset = remainingWidth;
                remainingWidth -= gap;
                charCount = 0;
            }
        }

        public void reset(PageConfig config) {
            lastOffset = 0;
            lines.clear();
            remainingWidth = PageConfig.getWidth(config);
            lineCount = 0;
        }

        /**
         * Body lines lose every whitespace character, not just the ends. An all-blank line returns
         * true so paginate skips it; any other line gets two leading spaces and a newline before
         * conversion.
         */
        public boolean trimText(PageConfig config) {
            if (!firstLine) {
                //去除所有空白字符
                this.text = this.text.replaceAll("\\s", "");
                if (this.text.equals("")) {
                    return true;
                }
                this.text = TextConverter.convert("  " + text + "\n");
            } else {
                //减去首行缩进偏移
                remainingWidth -= Measure.getOffset(PageConfig.getFirstIndent(config));
            }
            return false;
        }

        /**
         * The float scale is subtracted through a compound assignment, so the result is narrowed
         * to int: 100 minus 2.5 becomes 97.
         */
        public void subtractMargin(PageConfig config) {
            if (this.firstLine) {
                remainingWidth -= Measure.getScale(PageConfig.getFirstIndent(config));
            } else {
                remainingWidth -= Measure.getScale(PageConfig.getRestIndent(config));
            }
        }
    }
}
