package unnamed;

import android.content.Context;

import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.activity.GeneralWebActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;
import com.landalia.reader.shg.ui.activity.UiHelpers;

/**
 * Opens the screens LinkRouter routes a link to, from the given context.
 */
public class LinkCallback {

    public Context context;

    public LinkCallback(Context context) {
        // Every screen is started from this context.
        this.context = context;
    }

    public void openBook(String bookId) {
        BookDetailActivity.startActivity(context, bookId);
    }

    /**
     * The page's own title is shown, as no name comes with the link.
     */
    public void openWeb(String url) {
        GeneralWebActivity.startActivity(context, url, null);
    }

    public void openTab(int tabIndex) {
        // LinkRouter only passes 0 to 3, the digit of a /tab= link.
        MainActivity.startMainActivityTab(context, tabIndex);
    }

    public void openTaskCenter() {
        UiHelpers.startActivity(context, TaskCenterActivity.class);
    }

    public void openVideo() {
        // Opens the reward screen on its video task with no further argument.
        RewardActivity.startRewardActivity(context, RewardActivity.VIDEO_TASK, null);
    }
}
