package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aF". It declares no
 * properties of its own.
 */
public class aF extends Device2<Object> {

    public static final aF INSTANCE = new aF();

    private aF() {
        super("aF", 0);
    }
}
