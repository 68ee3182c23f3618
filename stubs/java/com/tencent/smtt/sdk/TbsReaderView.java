// Stands in for the X5 browser SDK's document view (com.tencent.smtt.sdk.TbsReaderView): shows the given file's name plainly, in place of a renderer.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    private final TextView name;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Any file with an extension can be shown (by its name). */
    public boolean preOpen(String extension, boolean download) {
        return !TextUtils.isEmpty(extension);
    }

    /** Shows the name of the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        name.setText(new File(bundle.getString("filePath", "")).getName());
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer action, Object args, Object result);
    }
}
