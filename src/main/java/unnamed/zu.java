package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zu". It declares no
 * properties of its own.
 */
public class zu extends Device2<Object> {

    public static final zu INSTANCE = new zu();

    private zu() {
        super("zu", 0);
    }
}
