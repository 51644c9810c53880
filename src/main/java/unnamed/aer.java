package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aer". It declares no
 * properties of its own.
 */
public class aer extends Device2<Object> {

    public static final aer INSTANCE = new aer();

    private aer() {
        super("aer", 0);
    }
}
