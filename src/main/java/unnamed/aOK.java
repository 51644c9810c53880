package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aOK". It declares no
 * properties of its own.
 */
public class aOK extends Device2<Object> {

    public static final aOK INSTANCE = new aOK();

    private aOK() {
        super("aOK", 0);
    }
}
