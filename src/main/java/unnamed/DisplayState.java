package unnamed;

/**
 * The state of how an object is shown, kept per display; each display gets its own.
 */
public class DisplayState {

    protected DisplayState() {
    }

    public static DisplayState create() {
        return new DisplayState();
    }
}
