package unnamed;

/**
 * The ranking the find pages should show.
 */
public class CategoryEvent {
    public String rankType;

    public CategoryEvent(String rankType) {
        this.rankType = rankType;
    }
}
