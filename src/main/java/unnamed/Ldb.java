package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ldb". It declares no
 * properties of its own.
 */
public class Ldb extends Device2<Object> {

    public static final Ldb INSTANCE = new Ldb();

    private Ldb() {
        super("Ldb", 0);
    }
}
