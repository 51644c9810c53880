package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Gg". It declares no
 * properties of its own.
 */
public class Gg extends Device2<Object> {

    public static final Gg INSTANCE = new Gg();

    private Gg() {
        super("Gg", 0);
    }
}
