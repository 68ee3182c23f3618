/*
 * Collects recent device log lines by running logcat for the last bufferSize entries at a chosen
 * minimum priority. Two reader threads drain standard output and standard error into one shared
 * list, and a killer thread destroys the process after three seconds so the wait ends even if
 * logcat hangs. The caller then returns the list as it stands, and readers that are still running
 * may go on adding lines to it afterwards.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LogcatReader {

    public static List<String> readLogcat(int bufferSize, int logLevel) {
        // Copy-on-write because both reader threads add to it while the caller may already be
        // reading the returned list.
        final List<String> list = new CopyOnWriteArrayList<String>();
        // Example: bufferSize 500 and logLevel 3 run "logcat -t 500 *:W".
        String logcatCommand[] = {
            "logcat",
            "-t",
            String.valueOf(bufferSize),
            getLogcatFilter(logLevel)
        };
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(logcatCommand);
            //read from logcat's both streams to avoid lock
            new StreamReader(process.getInputStream(), list).start();
            new StreamReader(process.getErrorStream(), list).start();
            // kill logcat process if waiting rather long
            new ProcessKiller(process,3000).start();
            // The timed waitFor exists only from API 26; older devices depend on ProcessKiller to
            // end the wait.
            if (Build.VERSION.SDK_INT >= 26) {
                process.waitFor(3000,TimeUnit.MILLISECONDS);
            } else {
                process.waitFor();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // Runs whether logcat finished, the timed wait ran out, or the wait threw.
                process.destroy();
            }
        }
        return list;
    }
    public static class StreamReader extends Thread {

        public InputStream stream;
        public List<String> lines;
        public StreamReader(InputStream stream, List<String> lines) {
            this.stream = stream;
            this.lines = lines;
        }

        @Override
        public void run() {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            // Budget of 32768 UTF-8 bytes per stream; the line that would push the total past it
            // is dropped and reading stops, while a line that brings it to exactly zero is kept.
            int maxSize = 1024*32;
            String line;
            try {
                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        return;
                    } else if (line.startsWith("---------")) {
                        continue;
                    }
                    maxSize -= line.getBytes("UTF-8").length;
                    if (maxSize < 0) {
                        return;
                    }
                    lines.add(line);
                }

            } catch (IOException e) {
            } finally {
                // Also closes the process stream, whether the loop ended at end of stream, on the
                // budget, or with an IOException.
                IoUtils.closeQuietly(reader);
            }
        }
    }
    public static class ProcessKiller extends Thread {

        public Process process;
        public long timeoutMillis;
        public ProcessKiller(Process process,long timeoutMillis) {
            this.process = process;
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public void run() {
            try {
                // Sleeps the full timeout even if logcat exited earlier; an interrupt cuts the
                // sleep short and the process is destroyed at once.
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }

        }
    }

    public static String getLogcatFilter(int logLevel) {
        String priorityStrings[] = {
            "*:V",
            "*:D",
            "*:I",
            "*:W",
            "*:E",
            "*:F"
        };
        int priority = 0;
        // Levels 0 to 5 pick V, D, I, W, E or F; any other value, such as -1 or 7, falls back to
        // "*:V".
        if (logLevel >= priority && logLevel < priorityStrings.length) {
            priority = logLevel;
        }
        return priorityStrings[priority];
    }
}
