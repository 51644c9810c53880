package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aWo". It declares no
 * properties of its own.
 */
public class aWo extends Device2<Object> {

    public static final aWo INSTANCE = new aWo();

    private aWo() {
        super("aWo", 0);
    }
}
