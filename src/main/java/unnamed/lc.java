package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "lc". It declares no
 * properties of its own.
 */
public class lc extends Device2<Object> {

    public static final lc INSTANCE = new lc();

    private lc() {
        super("lc", 0);
    }
}
