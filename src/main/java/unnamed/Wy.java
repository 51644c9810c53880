package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Wy". It declares no
 * properties of its own.
 */
public class Wy extends Device2<Object> {

    public static final Wy INSTANCE = new Wy();

    private Wy() {
        super("Wy", 0);
    }
}
