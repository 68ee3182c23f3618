/*
 * Groups integer attribute ids into two arrays, with index constants naming positions 0 and 1 in
 * each.
 */
package unnamed;

public final class GifAttrs {
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;
    public static final int[] GifTextureView = { 2130968838, 2130968874 };
    public static final int[] GifView = { 2130968836, 2130968982 };
}
