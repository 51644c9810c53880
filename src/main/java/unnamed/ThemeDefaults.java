package unnamed;

/**
 * The colours the panels of an editor take when they name none of their own.
 */
public class ThemeDefaults extends ColorSource implements ViewHost {
    private static final ThemeDefaults INSTANCE = new ThemeDefaults();

    public static ThemeDefaults get() {
        return INSTANCE;
    }

    protected ThemeDefaults() {
    }

    /** Views hosted by the defaults search through the default view host's field. */
    @Override
    public TextField getSearchField() {
        return ViewHosts.getDefault().getSearchField();
    }
}
