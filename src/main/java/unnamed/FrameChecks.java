/*
 * Both methods act alike: each throws when frame is null and otherwise returns with no effect.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 协程帧的检查方法, 只校验 frame 不为 null
 */
public final class FrameChecks {
    public static final void checkFrameState(Continuation<?> frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
    }

    public static final void checkFrameValid(Continuation<?> frame) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
    }
}
