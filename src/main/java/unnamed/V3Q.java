package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "V3Q". It declares no
 * properties of its own.
 */
public class V3Q extends Device2<Object> {

    public static final V3Q INSTANCE = new V3Q();

    private V3Q() {
        super("V3Q", 0);
    }
}
