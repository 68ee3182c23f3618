package unnamed;

/**
 * Asks the task center to sign in: the fields are handed on as they are to
 * TaskCenterContract.Presenter.checkIn: the day to sign, the kind of sign-in (0 today, 1 make-up,
 * 2 and 3 after a reward video) and the source.
 */
public class CheckInEvent {
    public String date;
    /**
     * No field is checked here; an unknown type goes to checkIn unchanged.
     */
    public int type;
    public String source;

    public CheckInEvent(String date, int type, String source) {
        this.date = date;
        this.type = type;
        this.source = source;
    }
}
