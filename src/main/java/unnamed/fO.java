package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fO". It declares no
 * properties of its own.
 */
public class fO extends Device2<Object> {

    public static final fO INSTANCE = new fO();

    private fO() {
        super("fO", 0);
    }
}
