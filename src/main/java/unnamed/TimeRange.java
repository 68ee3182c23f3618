/*
 * Abstract base that gives subclasses public start and end time fields, both defaulting to zero.
 */
package unnamed;

public abstract class TimeRange {
    public long startTime;
    public long endTime;

}
