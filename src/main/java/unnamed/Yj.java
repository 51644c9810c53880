package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Yj". It declares no
 * properties of its own.
 */
public class Yj extends Device2<Object> {

    public static final Yj INSTANCE = new Yj();

    private Yj() {
        super("Yj", 0);
    }
}
