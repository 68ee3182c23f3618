package unnamed;

/**
 * Asks the task center to sign in: the fields are handed on as they are to
 * TaskCenterContract.Presenter.checkIn, so success holds the day to sign, type the kind of
 * sign-in (0 today, 1 make-up, 2 and 3 after a reward video) and gold the source.
 */
public class CheckInEvent {
    public String success;
    public int type;
    public String gold;

    public CheckInEvent(String success, int type, String gold) {
        this.success = success;
        this.type = type;
        this.gold = gold;
    }
}
