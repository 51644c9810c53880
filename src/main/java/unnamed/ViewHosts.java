package unnamed;

/**
 * The hosts that views are shown in when their creator names none.
 */
public class ViewHosts {

    /** The host of views made without one: it keeps a search field of its own. */
    private static final ViewHost DEFAULT = new ViewHost() {
        private TextField searchField;

        @Override
        public TextField getSearchField() {
            if (searchField == null) {
                searchField = TextField.create();
            }
            return searchField;
        }
    };

    public static ViewHost getDefault() {
        return DEFAULT;
    }
}
