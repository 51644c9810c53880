package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQx". It declares no
 * properties of its own.
 */
public class aQx extends Device2<Object> {

    public static final aQx INSTANCE = new aQx();

    private aQx() {
        super("aQx", 0);
    }
}
