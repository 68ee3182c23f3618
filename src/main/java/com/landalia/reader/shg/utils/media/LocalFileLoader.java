/*
 * A CursorLoader subclass whose static block parses a media content URI once, discarding the
 * result, and whose protected constructor passes a null context to CursorLoader.
 */
package com.landalia.reader.shg.utils.media;

import android.net.Uri;

import androidx.loader.content.CursorLoader;

public class LocalFileLoader extends CursorLoader {

    static {
        Uri.parse("content://media/external/file");
    }

    protected LocalFileLoader() {
        super(null);
    }
}
