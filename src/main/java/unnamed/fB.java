package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fB". It declares no
 * properties of its own.
 */
public class fB extends Device2<Object> {

    public static final fB INSTANCE = new fB();

    private fB() {
        super("fB", 0);
    }
}
