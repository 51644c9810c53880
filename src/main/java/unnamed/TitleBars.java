package unnamed;

/**
 * Title bars of the preferences pages: the standard one is the page title that TitleFactory makes.
 */
public final class TitleBars {

    private TitleBars() {
    }

    /** The standard title of a preferences page, as every page makes it. */
    public static TextLabel standard() {
        return TitleFactory.create();
    }
}
