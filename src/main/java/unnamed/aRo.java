package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRo". It declares no
 * properties of its own.
 */
public class aRo extends Device2<Object> {

    public static final aRo INSTANCE = new aRo();

    private aRo() {
        super("aRo", 0);
    }
}
