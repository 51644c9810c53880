package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ACM". It declares no
 * properties of its own.
 */
public class ACM extends Device2<Object> {

    public static final ACM INSTANCE = new ACM();

    private ACM() {
        super("ACM", 0);
    }
}
