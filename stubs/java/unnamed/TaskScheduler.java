// Stands in for the embedded SDK's task scheduler that SdkManager flushes: it holds no tasks.
package unnamed;

public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }
}
