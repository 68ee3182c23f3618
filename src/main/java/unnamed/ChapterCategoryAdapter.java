/*
 * List adapter for the catalogue drawer. It keeps its own copy of the chapter list, builds one
 * ChapterHolder for each new row view and marks the selected row. setChapters and
 * setSelectedPosition each refresh the list. refreshChapters sets the selection first, so one
 * refresh shows both.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.landalia.reader.shg.model.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter list of the reader's catalogue drawer; the chapter being read is highlighted.
 */
public class ChapterCategoryAdapter extends BaseAdapter {
    public List<BookChapterBean> chapters = new ArrayList<>();
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;

    public void setChapters(List<BookChapterBean> list) {
        // Later changes to the caller's list don't show until setChapters runs again, and a null
        // list gives an empty one.
        chapters = list != null ? new ArrayList<>(list) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void refreshChapters(List<BookChapterBean> list, int selected) {
        selectedPosition = selected;
        setChapters(list);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public BookChapterBean getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterHolder holder;
        // A new row inflates its view, looks up its child views and keeps its holder in the view's
        // tag; a recycled row takes the holder back from the tag.
        if (convertView == null) {
            holder = new ChapterHolder();
            convertView = holder.createItemView(parent);
            holder.initView();
            convertView.setTag(holder);
        } else {
            holder = (ChapterHolder) convertView.getTag();
        }
        holder.onBind(getItem(position), position);
        // Other rows get no call here, so clearing a highlight left on a recycled view rests on
        // onBind.
        if (position == selectedPosition) {
            holder.highlightSelected();
        }
        return convertView;
    }
}
