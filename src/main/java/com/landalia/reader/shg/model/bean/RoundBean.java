package com.landalia.reader.shg.model.bean;

import java.util.List;

/**
 * The head of the home feed: a picture carousel and a row of icons, each shown only when its
 * flag is on.
 */
public class RoundBean {
    public boolean showPic;
    public boolean showIcon;
    public List<PicsBean> pics;
    public List<IconsBean> icons;

    public boolean isShowPic() {
        return showPic;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public List<IconsBean> getIcons() {
        return icons;
    }

    public static class PicsBean {
    }

    public static class IconsBean {
    }
}
