package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aZz". It declares no
 * properties of its own.
 */
public class aZz extends Device2<Object> {

    public static final aZz INSTANCE = new aZz();

    private aZz() {
        super("aZz", 0);
    }
}
