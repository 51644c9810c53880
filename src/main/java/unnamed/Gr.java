package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Gr". It declares no
 * properties of its own.
 */
public class Gr extends Device2<Object> {

    public static final Gr INSTANCE = new Gr();

    private Gr() {
        super("Gr", 0);
    }
}
