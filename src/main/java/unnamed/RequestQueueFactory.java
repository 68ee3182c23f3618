package unnamed;

import android.content.Context;

import java.io.File;

public class RequestQueueFactory {

    public static RequestQueue create(Context context) {
        return create(context, (HttpStack) null);
    }

    public static RequestQueue create(Context context, HttpStack stack) {
        // A null stack falls back to DefaultHttpStack.
        if (stack == null) {
            stack = new DefaultHttpStack();
        }
        return create(context, new NetworkAdapter(stack));
    }

    public static RequestQueue create(Context context, ResponseDelivery delivery) {
        // Responses are cached in a "reqQueue" folder inside the app cache directory.
        File cacheDir = new File(StorageUtils.getCacheDir(context), "reqQueue");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), delivery);
        // The queue is already started when callers receive it.
        queue.start2();
        return queue;
    }
}
