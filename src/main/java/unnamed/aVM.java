package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVM". It declares no
 * properties of its own.
 */
public class aVM extends Device2<Object> {

    public static final aVM INSTANCE = new aVM();

    private aVM() {
        super("aVM", 0);
    }
}
