package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQP". It declares no
 * properties of its own.
 */
public class aQP extends Device2<Object> {

    public static final aQP INSTANCE = new aQP();

    private aQP() {
        super("aQP", 0);
    }
}
