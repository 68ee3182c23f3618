/*
 * Builds and starts a request queue backed by a disk cache in a "reqQueue" folder under the
 * storage cache directory. The two shorter overloads funnel into the Network overload, wrapping
 * the HttpStack in BasicNetwork.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.Network;

public class RequestQueueFactory {

    public static RequestQueue create(Context context) {
        // The cast selects the HttpStack overload; a bare null would match both HttpStack and
        // Network.
        return create(context, (HttpStack) null);
    }

    public static RequestQueue create(Context context, HttpStack stack) {
        // A null stack falls back to HurlStack.
        if (stack == null) {
            stack = new HurlStack();
        }
        return create(context, new BasicNetwork(stack));
    }

    public static RequestQueue create(Context context, Network network) {
        File cacheDir = new File(StorageUtils.getCacheDir(context), "reqQueue");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // The queue is started before it is returned, so callers can add requests right away.
        queue.start();
        return queue;
    }
}
