package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "UL". It declares no
 * properties of its own.
 */
public class UL extends Device2<Object> {

    public static final UL INSTANCE = new UL();

    private UL() {
        super("UL", 0);
    }
}
