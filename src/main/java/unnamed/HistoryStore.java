/*
 * Declares reading-history storage: reads return plain strings, while writes take ReadingState
 * entries.
 */
package unnamed;

import java.util.List;

public interface HistoryStore {
    List<String> getHistory();

    void setHistory(List<ReadingState> list);
}
