package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aWb". It declares no
 * properties of its own.
 */
public class aWb extends Device2<Object> {

    public static final aWb INSTANCE = new aWb();

    private aWb() {
        super("aWb", 0);
    }
}
