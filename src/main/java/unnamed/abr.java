package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abr". It declares no
 * properties of its own.
 */
public class abr extends Device2<Object> {

    public static final abr INSTANCE = new abr();

    private abr() {
        super("abr", 0);
    }
}
