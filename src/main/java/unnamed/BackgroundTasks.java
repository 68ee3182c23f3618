package unnamed;

import com.landalia.reader.shg.model.remote.RemoteRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * App-wide work that runs behind the screens: each finished mission (a StringPair of mission
 * name and arguments, posted on the EventBus) is reported to the server, and the result is posted
 * as a TaskProgressEvent for the task center; a book taken off the shelf (RemoveBookEvent) is let
 * go as a DeleteBookEvent, since no chapter download runs here to wait for.
 */
public class BackgroundTasks {

    public void start() {
        // Missions are handled on the main thread after the posting code's current handler
        // returns, so a token saved right after posting is already in place.
        EventBus.getDefault().toObservable(StringPair.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::reportMission, LogUtils::logError);
        // No scheduler here, so the re-post runs on whichever thread delivers the RemoveBookEvent.
        EventBus.getDefault().toObservable(RemoveBookEvent.class)
                .subscribe(event -> EventBus.getDefault().post(new DeleteBookEvent(true, event.book)), LogUtils::logError);
    }

    /**
     * Runs after the posting screen's handler is done (the login screen posts before it saves the
     * token). The event's message is the mission's arguments ("minutes:30" for reading time) or else its
     * name; a failed report is only logged.
     */
    public void reportMission(StringPair mission) {
        // There is no observeOn, so the TaskProgressEvent is not moved to the main thread.
        RemoteRepository.getInstance().missionDone(mission.first, mission.second)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> EventBus.getDefault().post(new TaskProgressEvent(
                                mission.second != null ? mission.second : mission.first, result.getAddGold())),
                        LogUtils::logError);
    }
}
