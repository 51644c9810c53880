package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "OEx". It declares no
 * properties of its own.
 */
public class OEx extends Device2<Object> {

    public static final OEx INSTANCE = new OEx();

    private OEx() {
        super("OEx", 0);
    }
}
