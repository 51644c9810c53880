package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUP". It declares no
 * properties of its own.
 */
public class aUP extends Device2<Object> {

    public static final aUP INSTANCE = new aUP();

    private aUP() {
        super("aUP", 0);
    }
}
