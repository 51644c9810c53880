package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aen". It declares no
 * properties of its own.
 */
public class aen extends Device2<Object> {

    public static final aen INSTANCE = new aen();

    private aen() {
        super("aen", 0);
    }
}
