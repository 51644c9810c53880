package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pM". It declares no
 * properties of its own.
 */
public class pM extends Device2<Object> {

    public static final pM INSTANCE = new pM();

    private pM() {
        super("pM", 0);
    }
}
