package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Dc". It declares no
 * properties of its own.
 */
public class Dc extends Device2<Object> {

    public static final Dc INSTANCE = new Dc();

    private Dc() {
        super("Dc", 0);
    }
}
