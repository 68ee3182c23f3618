package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Interface representing a continuation after a suspension point that returns
 * value of type `T`.
 *
 * 挂起恢复，一个 Callback，告知外界（异步操作）回调结果
 */
public interface Continuation<T> {
    /**
     * Resumes with the specified result.
     */
    void resumeWith(Object result);

    /**
     * The context of this continuation.
     */
    CoroutineContext getContext();
}
