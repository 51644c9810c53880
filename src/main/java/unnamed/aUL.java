package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUL". It declares no
 * properties of its own.
 */
public class aUL extends Device2<Object> {

    public static final aUL INSTANCE = new aUL();

    private aUL() {
        super("aUL", 0);
    }
}
