package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ka". It declares no
 * properties of its own.
 */
public class Ka extends Device2<Object> {

    public static final Ka INSTANCE = new Ka();

    private Ka() {
        super("Ka", 0);
    }
}
