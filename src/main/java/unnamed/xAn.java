package unnamed;

/**
 * The commands the application has registered, in the order they were added.
 */
public class xAn extends ArrayMessageList {

    /** The commands held when the defaults were first registered: the application's own ones. */
    private java.util.List defaults;

    public xAn() {
    }

    /**
     * Registers the default commands again, as when a new source view is shown: commands added for the
     * former source are dropped. The commands held at the first call are the defaults.
     */
    public void registerDefaults() {
        if (defaults == null) {
            defaults = new java.util.ArrayList(this);
            return;
        }
        clear();
        addAll(defaults);
    }
}
