package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aM". It declares no
 * properties of its own.
 */
public class aM extends Device2<Object> {

    public static final aM INSTANCE = new aM();

    private aM() {
        super("aM", 0);
    }
}
