package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bV". It declares no
 * properties of its own.
 */
public class bV extends Device2<Object> {

    public static final bV INSTANCE = new bV();

    private bV() {
        super("bV", 0);
    }
}
