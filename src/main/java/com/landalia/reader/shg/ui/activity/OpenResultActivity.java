/*
 * Shows a result screen whose read button opens MainActivity on the shelf tab and closes this
 * screen.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.coorchice.library.SuperTextView;

public class OpenResultActivity extends BaseActivity {

    @BindView(R.id.tv_read)
    public SuperTextView mTvRead;

    @Override
    public int getContentId() {
        return R.layout.activity_open_result;
    }

    @Override
    public void initClick() {
        super.initClick();

        mTvRead.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.TAB_INDEX, MainActivity.TAB_BOOK_SHELF);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from the shelf does not
            // return to it.
            finish();
        });
    }
}
