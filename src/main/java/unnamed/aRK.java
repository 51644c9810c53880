package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRK". It declares no
 * properties of its own.
 */
public class aRK extends Device2<Object> {

    public static final aRK INSTANCE = new aRK();

    private aRK() {
        super("aRK", 0);
    }
}
