package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "puE". It declares no
 * properties of its own.
 */
public class puE extends Device2<Object> {

    public static final puE INSTANCE = new puE();

    private puE() {
        super("puE", 0);
    }
}
