package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Xv". It declares no
 * properties of its own.
 */
public class Xv extends Device2<Object> {

    public static final Xv INSTANCE = new Xv();

    private Xv() {
        super("Xv", 0);
    }
}
