/*
 * Binds one shelf entry (CollBookBean) into a list row. onBind first works out a progress line
 * from the stored book record. It then either shows a fixed add-book tile for entries flagged
 * local, or loads the remote cover with Glide and wires up the selection checkbox. Three helpers
 * build the texts: readProgressText looks up the record by book id, chooseText picks between that
 * text, an add prompt and a default, and lastReadText prefixes the bean's last-read value.
 * initView must run before onBind, because onBind writes to the views that initView finds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class CollBookItemHolder extends BaseItemHolder<CollBookBean> {
    public TextView name;
    public TextView chapter;
    public ImageView cover;
    public TextView latelyUpdate;
    public CheckBox checkBox;

    /**
     * Corner radius for the cover, converted once from 5 dp to pixels when the holder is created.
     */
    public int radius = DimenUtil.dpToPx(5);
    public TextView tagView;


    @Override
    public void initView() {
        cover= findViewById(R.id.coll_book_iv_cover);
        name= findViewById(R.id.coll_book_tv_name);
        chapter= findViewById(R.id.coll_book_tv_chapter);
        latelyUpdate = findViewById(R.id.coll_book_tv_lately_update);
        checkBox = findViewById(R.id.coll_book_cb_selected);
        tagView= findViewById(R.id.tv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coll_book;
    }

    /**
     * Returns "" unless isInRead() is true. A null or empty getLastRead() value comes back as is
     * (null stays null), and any other value gets the 最近阅读: prefix.
     */
    public final String lastReadText(CollBookBean bean){
        String last_read_text = "";
        if (bean.isInRead()){
            last_read_text = bean.getLastRead();
            if (last_read_text != null && !last_read_text.isEmpty()){
                last_read_text = "最近阅读:"+last_read_text;
            }
        }
        return last_read_text;
    }

    /**
     * Returns null when no record exists or when any step throws, for example when the saved
     * chapter index falls outside the chapter list. onBind and chooseText both treat null as
     * meaning no progress.
     */
    public final String readProgressText(CollBookBean bean){
        String read_progress_text = null;
        try {
            BookRecordBean record = BookDbHelper.getInstance().getBookRecord(bean.getBookId());
            if (record == null){
                return read_progress_text;
            }else {
                int index = record.getChapter();
                // The record's chapter is used as a zero-based index into the bean's chapter list,
                // so a record chapter of 2 shows the third chapter's title.
                read_progress_text = "阅读到:" + bean.getBookChapters().get(index).getTitle();
            }

        }catch (Throwable e){

        }
        return read_progress_text;
    }


    /**
     * Non-null progress text always wins. Otherwise a book named exactly 添加 gets the add prompt
     * and every other book gets defaut_for_local. bookname must be non-null, or the equals call
     * throws.
     */
    public final String chooseText(String read_progress_text,String bookname,String defaut_for_local){
        if (read_progress_text != null){
            return read_progress_text;
        }else {
            if (bookname.equals("添加")){
                return "添加喜欢的小说";
            }else {
                return defaut_for_local;
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBind(CollBookBean bean,int pos) {
        // Computed before the local/remote split because the last-read row at the end of the
        // method also depends on it.
        String read_progress_text =  readProgressText(bean);
        if (bean.isLocal()) {
            // Local entries skip the cover download and hide both the checkbox and the tag.
            cover.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.add_book));
            cover.setScaleType(ImageView.ScaleType.CENTER);
            cover.setBackgroundResource(R.drawable.bg_border_stroke);
            checkBox.setVisibility(View.GONE);
            tagView.setVisibility(View.GONE);
            chapter.setText("");
        } else {
            // The cover path from the bean is appended to a shared base URL.
            String url = AppCache.IMG_BASE_URL+bean.getCover();
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.ic_book_loading)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)))
                    .into(cover);
            // The last item's listener must not see the state set for this one.
            checkBox.setOnCheckedChangeListener(null);
            if (bean.getIsRecommend()) {
                checkBox.setChecked(false);
                checkBox.setVisibility(View.GONE);
                tagView.setVisibility(View.VISIBLE);
                String text = ResourceUtils.getRecommendTag();
                tagView.setText(text);
            } else {
                // Books that are not recommended show the checkbox only when showCheckBox is set,
                // and restore the selection kept on the bean, since rows are reused.
                checkBox.setVisibility(bean.showCheckBox ? View.VISIBLE : View.GONE);
                checkBox.setChecked(bean.isSeleted);
                tagView.setVisibility(View.GONE);
            }
            // Set only after the checked state is restored, so restoring does not write back to
            // the bean or post a refresh event.
            checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                bean.isSeleted = isChecked;
                EventBus.getDefault().post(new RefreshCollectEvent());
            });
            chapter.setText(chooseText(read_progress_text,bean.getName(),"未阅读"));
        }

        name.setText(bean.getName());
        // The row shows only when there is progress text and the last-read text is not empty.
        String last_read_text = lastReadText(bean);
        if(TextUtils.isEmpty(read_progress_text) || TextUtils.isEmpty(last_read_text)){
            //最后阅读的文字为空，则不用显示
            latelyUpdate.setVisibility(View.GONE);
        }else {
            latelyUpdate.setVisibility(View.VISIBLE);
            latelyUpdate.setText(last_read_text);
        }


    }
}
