package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQb". It declares no
 * properties of its own.
 */
public class aQb extends Device2<Object> {

    public static final aQb INSTANCE = new aQb();

    private aQb() {
        super("aQb", 0);
    }
}
