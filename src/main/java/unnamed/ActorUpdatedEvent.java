package unnamed;

import com.landalia.reader.shg.model.bean.ActorBean;

/**
 * The user's profile was changed and saved on the server.
 */
public class ActorUpdatedEvent {
    public ActorBean actor;

    public ActorUpdatedEvent(ActorBean actor) {
        // The profile is held as given, not copied.
        this.actor = actor;
    }
}
