package unnamed;

/**
 * Makes the title of a preferences page.
 */
public final class TitleFactory {
    private TitleFactory() {
    }

    public static TextLabel create() {
        return TextLabel.create();
    }
}
