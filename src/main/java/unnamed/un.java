package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "un". It declares no
 * properties of its own.
 */
public class un extends Device2<Object> {

    public static final un INSTANCE = new un();

    private un() {
        super("un", 0);
    }
}
