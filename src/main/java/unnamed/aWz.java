package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aWz". It declares no
 * properties of its own.
 */
public class aWz extends Device2<Object> {

    public static final aWz INSTANCE = new aWz();

    private aWz() {
        super("aWz", 0);
    }
}
