/*
 * Exercises RemoteHelper's shared OkHttp client against real sockets. One test sends a request to
 * the in-process book server and expects the disk cache journal under the app's cache directory in
 * landalia_cache. The other connects to a local socket that accepts the connection but never
 * replies, and expects SocketTimeoutException within a 30 second bound. The blocking call runs on
 * its own executor thread so the test can bound the wait and cancel the call afterwards.
 */
package com.landalia.reader.shg.model.remote;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.landalia.reader.shg.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import unnamed.AppCache;

/**
 * The network layer every request goes through: responses are cached in the app's own
 * storage, and a server that stops answering fails the request within seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteHelperTest extends AppTest {

    @Test
    public void responsesAreCachedInTheAppsOwnStorage() throws Exception {
        // Clearing the singleton makes getInstance build its client, and its cache, inside this
        // test's application.
        RemoteHelper.sInstance = null;
        RemoteHelper.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(AppCache.baseUrl + "store/tabs").build()).execute().close();
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "landalia_cache/journal").exists());
    }

    @Test
    public void aStalledServerFailsWithinSeconds() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Port 0 picks a free port; since accept is never called, the connection sits in the
        // backlog and no bytes ever come back.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Call call = RemoteHelper.getInstance().getOkHttpClient().newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + stalled.getLocalPort() + "/store/tabs").build());
            // The call blocks, so it runs on another thread where the wait can be bounded.
            Future<?> answer = executor.submit(() -> {
                call.execute().close();
                return null;
            });
            try {
                // If no answer arrives within 30 seconds, get throws TimeoutException and the test
                // fails; a normal return reaches fail.
                answer.get(30, TimeUnit.SECONDS);
                fail("the stalled server answered");
            } catch (ExecutionException e) {
                // ExecutionException wraps what the call threw, so the cause is the real failure.
                assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof SocketTimeoutException);
            } finally {
                // Cancelling stops a call that is still waiting, so the thread is not left stuck
                // on the socket.
                call.cancel();
            }
        } finally {
            // shutdownNow interrupts the worker even if the call is still blocked.
            executor.shutdownNow();
        }
    }
}
