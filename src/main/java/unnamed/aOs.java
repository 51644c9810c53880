package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aOs". It declares no
 * properties of its own.
 */
public class aOs extends Device2<Object> {

    public static final aOs INSTANCE = new aOs();

    private aOs() {
        super("aOs", 0);
    }
}
