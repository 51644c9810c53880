package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVz". It declares no
 * properties of its own.
 */
public class aVz extends Device2<Object> {

    public static final aVz INSTANCE = new aVz();

    private aVz() {
        super("aVz", 0);
    }
}
