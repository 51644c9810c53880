package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abk". It declares no
 * properties of its own.
 */
public class abk extends Device2<Object> {

    public static final abk INSTANCE = new abk();

    private abk() {
        super("abk", 0);
    }
}
