package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aTA". It declares no
 * properties of its own.
 */
public class aTA extends Device2<Object> {

    public static final aTA INSTANCE = new aTA();

    private aTA() {
        super("aTA", 0);
    }
}
