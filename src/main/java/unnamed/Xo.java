package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Xo". It declares no
 * properties of its own.
 */
public class Xo extends Device2<Object> {

    public static final Xo INSTANCE = new Xo();

    private Xo() {
        super("Xo", 0);
    }
}
