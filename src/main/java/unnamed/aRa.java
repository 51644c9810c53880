package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRa". It declares no
 * properties of its own.
 */
public class aRa extends Device2<Object> {

    public static final aRa INSTANCE = new aRa();

    private aRa() {
        super("aRa", 0);
    }
}
