/*
 * Screen that hosts the reading-record list: it adds a BookInReadFragment to the layout_fragment
 * container and wires two header icons. One icon returns to the main screen's bookshelf tab and
 * the other simply closes this screen. Layout, data, widget and click set-up follow the
 * BaseActivity hooks overridden here.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.landalia.reader.shg.ui.fragment.BookInReadFragment;

public class ReadRecordActivity extends BaseActivity {

    /**
     * ReadRecordActivity_ViewBinding fills these fields from the views of activity_read_record and
     * sets them back to null on unbind.
     */
    @BindView(R.id.book_shelf_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.layout_fragment)
    public FrameLayout    mFrameLayout;
    @BindView(R.id.record_home)
    public ImageView homeLink;
    @BindView(R.id.record_back)
    public ImageView backLink;


    @Override
    public int getContentId() {
        return R.layout.activity_read_record;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // After recreation the restored fragment is kept, so no second copy is stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_fragment) == null) {
            Fragment fragment = BookInReadFragment.newInstance(0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment, fragment).commit();
        }


        setUpToolbar();
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    @Override
    public void initClick() {
        super.initClick();

        homeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with the bookshelf tab selected, then finishes so this
                // screen is not left under it on the back stack.
                Intent intent = new Intent(ReadRecordActivity.this, MainActivity.class);
                intent.putExtra(MainActivity.TAB_INDEX, MainActivity.TAB_BOOK_SHELF);
                ReadRecordActivity.this.startActivity(intent);
                ReadRecordActivity.this.finish();
            }
        });

        backLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this activity, returning to whatever screen started it.
                finish();
            }
        });
    }


    private void setUpToolbar() {

    }


}
