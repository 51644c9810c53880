package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Fo". It declares no
 * properties of its own.
 */
public class Fo extends Device2<Object> {

    public static final Fo INSTANCE = new Fo();

    private Fo() {
        super("Fo", 0);
    }
}
