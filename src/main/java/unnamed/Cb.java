package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Cb". It declares no
 * properties of its own.
 */
public class Cb extends Device2<Object> {

    public static final Cb INSTANCE = new Cb();

    private Cb() {
        super("Cb", 0);
    }
}
