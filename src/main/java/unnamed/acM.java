package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acM". It declares no
 * properties of its own.
 */
public class acM extends Device2<Object> {

    public static final acM INSTANCE = new acM();

    private acM() {
        super("acM", 0);
    }
}
