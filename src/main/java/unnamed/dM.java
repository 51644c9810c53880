package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dM". It declares no
 * properties of its own.
 */
public class dM extends Device2<Object> {

    public static final dM INSTANCE = new dM();

    private dM() {
        super("dM", 0);
    }
}
