package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Dl". It declares no
 * properties of its own.
 */
public class Dl extends Device2<Object> {

    public static final Dl INSTANCE = new Dl();

    private Dl() {
        super("Dl", 0);
    }
}
