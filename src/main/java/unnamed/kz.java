package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kz". It declares no
 * properties of its own.
 */
public class kz extends Device2<Object> {

    public static final kz INSTANCE = new kz();

    private kz() {
        super("kz", 0);
    }
}
