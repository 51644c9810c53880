package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Klz". It declares no
 * properties of its own.
 */
public class Klz extends Device2<Object> {

    public static final Klz INSTANCE = new Klz();

    private Klz() {
        super("Klz", 0);
    }
}
