package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bz". It declares no
 * properties of its own.
 */
public class bz extends Device2<Object> {

    public static final bz INSTANCE = new bz();

    private bz() {
        super("bz", 0);
    }
}
