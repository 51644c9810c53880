package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bc". It declares no
 * properties of its own.
 */
public class bc extends Device2<Object> {

    public static final bc INSTANCE = new bc();

    private bc() {
        super("bc", 0);
    }
}
