package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ul". It declares no
 * properties of its own.
 */
public class Ul extends Device2<Object> {

    public static final Ul INSTANCE = new Ul();

    private Ul() {
        super("Ul", 0);
    }
}
