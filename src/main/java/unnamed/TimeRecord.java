/*
 * Holds start, end, total and paused times as plain long fields for subclasses.
 */
package unnamed;

/**
 * 时间记录的抽象层。
 */
public abstract class TimeRecord {
    public long startTime;
    public long totalTime;
    public long endTime;
    public long pausedTime;
}
