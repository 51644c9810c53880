package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "spE". It declares no
 * properties of its own.
 */
public class spE extends Device2<Object> {

    public static final spE INSTANCE = new spE();

    private spE() {
        super("spE", 0);
    }
}
