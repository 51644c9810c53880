package unnamed;

/**
 * The application's settings of the user interface itself: the display profile it is laid out
 * with (the standard one until the user picks another).
 */
public class UiSettings {

    private final SimpleValue displayProfile = new SimpleValue(DisplayProfile.STANDARD);

    /** The display profile in use, as a value that views read and listen to. */
    public SimpleValue displayProfile() {
        return displayProfile;
    }
}
