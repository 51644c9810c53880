package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "eE". It declares no
 * properties of its own.
 */
public class eE extends Device2<Object> {

    public static final eE INSTANCE = new eE();

    private eE() {
        super("eE", 0);
    }
}
