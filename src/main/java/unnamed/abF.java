package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abF". It declares no
 * properties of its own.
 */
public class abF extends Device2<Object> {

    public static final abF INSTANCE = new abF();

    private abF() {
        super("abF", 0);
    }
}
