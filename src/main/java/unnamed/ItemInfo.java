/*
 * Holds a title and subtitle copied from a Builder; the Builder has a chained setter only for
 * subtitle, so title comes from its public field.
 */
package unnamed;

public class ItemInfo {
    public String title;
    public String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Both fields are copied at construction, so later changes to the builder don't reach this
     * object.
     */
    public ItemInfo(Builder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
    }

    public static class Builder{
        public String title;
        public String subtitle;

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
        public ItemInfo build(){
            return new ItemInfo(this);
        }
    }
}
