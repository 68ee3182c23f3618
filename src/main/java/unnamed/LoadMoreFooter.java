/*
 * Adapts a single LoadMoreView into a footer item for WholeAdapter: the view is built once from
 * the loading, error and no-more resources in the config. Every onCreateView call hands back that
 * same view, binding resets it, and status and listener calls are forwarded to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.landalia.reader.shg.widget.adapter.LoadMoreView;
import com.landalia.reader.shg.widget.adapter.WholeAdapter;

/**
 * 加载更多wrapper类
 */
public class LoadMoreFooter implements WholeAdapter.ItemView {

    public LoadMoreView loadMoreView;

    public LoadMoreFooter(Context context, WholeAdapter.DefaultConfig builder) {
        loadMoreView = new LoadMoreView(context, builder.loadingRes,builder.errorRes,builder.noMoreRes);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadMoreView.setLayoutParams(lp);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Returns the one instance built in the constructor instead of inflating a new view.
        return loadMoreView;
    }

    @Override
    public void onBindView(View view) {
        ((LoadMoreView) view).reset();
    }

    public void setLoadMoreStatus(int status){
        loadMoreView.setLoadMoreStatus(status);
    }

    public void setOnLoadMoreListener(LoadMoreView.OnLoadMoreListener l) {
        loadMoreView.setOnLoadMoreListener(l);
    }


}
