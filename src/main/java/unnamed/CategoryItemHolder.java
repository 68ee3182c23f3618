/*
 * Binds a category name to a list cell that shows the name, three fixed cover images and a short
 * tag line. A static map from category name to Style supplies the three drawable ids and the
 * description, and names not in the map fall back to one default entry. initView must run before
 * onBind, because onBind writes to the views that initView finds. onBind then chooses red or blue
 * backgrounds from maleTheme and loads each cover through Glide. The middle cover is drawn in
 * front at full opacity, and the two outer covers are drawn partly transparent.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.landalia.reader.shg.R;

import java.util.HashMap;
import java.util.Map;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class CategoryItemHolder extends BaseItemHolder<String> {

    /**
     * Fixed at construction: true selects the red stroke and gradient backgrounds, and false
     * selects the blue ones.
     */
    public boolean maleTheme;
    public TextView titleView;
    public ImageView bookCover1;
    public ImageView bookCover2;
    public ImageView bookCover3;
    public TextView descriptionView;
    public ConstraintLayout topLayout;
    /**
     * Corner radius in pixels for the covers' rounded top corners, converted from 3 dp once for
     * each holder instance.
     */
    public int coverRadius = DimenUtil.dpToPx(3);
    /**
     * Static and shared by all holders. The static block fills it once with fifteen entries, and
     * each Style holds exactly three cover ids, which onBind's indexes 0 to 2 depend on.
     */
    public static final Map<String, Style> styleMap = new HashMap<>();

    static {
        styleMap.put("仙侠", new Style(new int[]{R.drawable.xianxia1, R.drawable.xianxia2, R.drawable.xianxia3}, "现代修真 / 飞升"));
        styleMap.put("军事", new Style(new int[]{R.drawable.military1, R.drawable.military2, R.drawable.military3}, "军旅 / 谍战 / 系统"));
        styleMap.put("历史", new Style(new int[]{R.drawable.history1, R.drawable.history2, R.drawable.history3}, "架空 / 三国元明"));
        styleMap.put("古代言情", new Style(new int[]{R.drawable.ancient_romance1, R.drawable.ancient_romance2, R.drawable.ancient_romance3}, "穿越 / 宫廷 / 皇妃"));
        styleMap.put("奇幻", new Style(new int[]{R.drawable.strange1, R.drawable.strange2, R.drawable.strange3}, "西方 / 领主 / 爽文"));
        styleMap.put("幻想言情", new Style(new int[]{R.drawable.fantasy_romance1, R.drawable.fantasy_romance2, R.drawable.fantasy_romance3}, " 女尊 / 召唤"));
        styleMap.put("校园", new Style(new int[]{R.drawable.campus1, R.drawable.campus2, R.drawable.campus3}, "青春 / 异能 / 重生"));
        styleMap.put("武侠", new Style(new int[]{R.drawable.martial_arts1, R.drawable.martial_arts2, R.drawable.martial_arts3}, "传统 / 新派 / 权谋"));
        styleMap.put("游戏", new Style(new int[]{R.drawable.game1, R.drawable.game2, R.drawable.game3}, "虚拟网游 / 异界"));
        styleMap.put("玄幻", new Style(new int[]{R.drawable.fantasy1, R.drawable.fantasy2, R.drawable.fantasy3}, "废柴逆袭 / 热血"));
        styleMap.put("现代言情", new Style(new int[]{R.drawable.modern_romance1, R.drawable.modern_romance2, R.drawable.modern_romance3}, "总裁 / 虐恋 / 复仇"));
        styleMap.put("科幻", new Style(new int[]{R.drawable.science_fiction1, R.drawable.science_fiction2, R.drawable.science_fiction3}, "超级科技 / 末世"));
        styleMap.put("竞技", new Style(new int[]{R.drawable.competitive1, R.drawable.competitive2, R.drawable.competitive3}, "电子 / 体坛风云"));
        styleMap.put("都市", new Style(new int[]{R.drawable.city1, R.drawable.city2, R.drawable.city3}, "生活 / 异能 / 重生"));
        styleMap.put("青春校园", new Style(new int[]{R.drawable.youth_campus1, R.drawable.youth_campus2, R.drawable.youth_campus3}, "校花校草 / 纯爱"));
    }

    public CategoryItemHolder(boolean maleTheme) {
        this.maleTheme = maleTheme;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tv_type);
        bookCover1 = findViewById(R.id.iv_book1);
        bookCover2 = findViewById(R.id.iv_book2);
        bookCover3 = findViewById(R.id.iv_book3);
        descriptionView = findViewById(R.id.tv_des);
        topLayout = findViewById(R.id.layout_top);

        // Raises the middle cover above its siblings so that it overlaps the two side covers.
        bookCover2.bringToFront();
    }

    /**
     * Any name not in the map, including null, gets the 仙侠 style, so the result is never null
     * while that key remains in the map.
     */
    public static Style getStyle(String type) {
        Style style;
        if (!styleMap.containsKey(type)) {
            style = styleMap.get("仙侠");
        } else {
            style = styleMap.get(type);
        }
        return style;
    }

    @Override
    public void onBind(String name, int position) {
        if (maleTheme) {
            getItemView().setBackgroundResource(R.drawable.shape_stroke_red);
            topLayout.setBackgroundResource(R.drawable.shape_gradient_red);
        } else {
            getItemView().setBackgroundResource(R.drawable.shape_stroke_blue);
            topLayout.setBackgroundResource(R.drawable.shape_gradient_blue);
        }

        titleView.setText(name);

        Style style = getStyle(name);
        // The outer covers are loaded as translucent and the middle one as opaque.
        loadCover(bookCover1, style.getCoverIds()[0], true);
        loadCover(bookCover2, style.getCoverIds()[1], false);
        loadCover(bookCover3, style.getCoverIds()[2], true);

        descriptionView.setText(style.getDescription());
    }

    /**
     * Glide centre-crops the drawable first, then rounds only the top corners by coverRadius with
     * no margin; the placeholder shows until the load finishes.
     */
    public final void loadCover(ImageView imageView, Integer cover, boolean translucent) {
        Glide.with(getContext())
                .load(cover)
                .placeholder(R.drawable.ic_book_loading)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(coverRadius, 0, RoundedCornersTransformation.CornerType.TOP)))
                .into(imageView);

        // The alpha is set on the ImageView rather than on the request, so it applies to the
        // placeholder and the loaded image alike: 155 of 255 (about 61%) when translucent, and 255
        // otherwise.
        imageView.setImageAlpha(translucent ? 155 : 255);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sort;
    }

    /**
     * Pairs three cover drawable ids with a description. getCoverIds returns the stored array
     * itself, so writing to that array changes the shared static style.
     */
    public static class Style {
        public int[] coverIds;
        public String description;

        public Style(int[] coverIds, String description) {
            this.coverIds = coverIds;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public int[] getCoverIds() {
            return coverIds;
        }
    }
}
