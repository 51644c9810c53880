package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ke". It declares no
 * properties of its own.
 */
public class Ke extends Device2<Object> {

    public static final Ke INSTANCE = new Ke();

    private Ke() {
        super("Ke", 0);
    }
}
