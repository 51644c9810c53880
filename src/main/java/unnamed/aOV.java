package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aOV". It declares no
 * properties of its own.
 */
public class aOV extends Device2<Object> {

    public static final aOV INSTANCE = new aOV();

    private aOV() {
        super("aOV", 0);
    }
}
