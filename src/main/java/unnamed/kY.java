package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kY". It declares no
 * properties of its own.
 */
public class kY extends Device2<Object> {

    public static final kY INSTANCE = new kY();

    private kY() {
        super("kY", 0);
    }
}
