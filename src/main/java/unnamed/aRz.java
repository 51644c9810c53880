package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRz". It declares no
 * properties of its own.
 */
public class aRz extends Device2<Object> {

    public static final aRz INSTANCE = new aRz();

    private aRz() {
        super("aRz", 0);
    }
}
