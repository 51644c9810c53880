package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abz". It declares no
 * properties of its own.
 */
public class abz extends Device2<Object> {

    public static final abz INSTANCE = new abz();

    private abz() {
        super("abz", 0);
    }
}
