/*
 * Hosts a FindFragment built from two string extras, a command and a name, read from the launching
 * intent and added to the fragment container. The two static starters set those extras: one with
 * the caller's values and one with fixed defaults.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.landalia.reader.shg.ui.fragment.FindFragment;

public class FindActivity extends BaseActivity {


    @Override
    public int getContentId() {
        return R.layout.activity_find;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Either extra is null if the activity was started without it, and that null is passed
        // straight to newInstance.
        FindFragment findFragment = FindFragment.newInstance(getIntent().getStringExtra("extra_cmd"), getIntent().getStringExtra("extra_name"));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, findFragment).commit();
    }

    public static void startActivity(Context context, String cmd, String name) {
        Intent intent = new Intent(context, FindActivity.class);
        intent.putExtra("extra_cmd", cmd);
        intent.putExtra("extra_name", name);
        context.startActivity(intent);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FindActivity.class);
        intent.putExtra("extra_cmd", "热搜榜");
        intent.putExtra("extra_name", "男频");
        context.startActivity(intent);
    }
}
