package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abw". It declares no
 * properties of its own.
 */
public class abw extends Device2<Object> {

    public static final abw INSTANCE = new abw();

    private abw() {
        super("abw", 0);
    }
}
