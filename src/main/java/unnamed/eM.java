package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "eM". It declares no
 * properties of its own.
 */
public class eM extends Device2<Object> {

    public static final eM INSTANCE = new eM();

    private eM() {
        super("eM", 0);
    }
}
