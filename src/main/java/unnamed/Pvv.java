package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Pvv". It declares no
 * properties of its own.
 */
public class Pvv extends Device2<Object> {

    public static final Pvv INSTANCE = new Pvv();

    private Pvv() {
        super("Pvv", 0);
    }
}
