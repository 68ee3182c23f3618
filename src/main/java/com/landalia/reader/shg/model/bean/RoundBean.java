package com.landalia.reader.shg.model.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.List;

/**
 * The head of the home feed: a picture carousel and a row of icons, each shown only when its
 * flag is on.
 */
public class RoundBean {
    public boolean showPic;
    public boolean showIcon;
    /**
     * The flags, not whether these lists are empty, decide what is shown; a list may hold entries
     * while its flag is off.
     */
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

    /**
     * One picture of the carousel: its image and the link a tap opens.
     */
    public static class PicsBean extends SimpleBannerInfo {
        public String img;
        public String title;
        public String jumpTarget;

        /**
         * XBanner loads the picture from this value, so img must be the image address; title and
         * jumpTarget are not used by it.
         */
        @Override
        public Object getXBannerUrl() {
            return img;
        }
    }

    /**
     * One icon entry of the head: its image, its name and the link a tap opens.
     */
    public static class IconsBean {
        public String img;
        public String title;
        public String jumpTarget;
    }
}
