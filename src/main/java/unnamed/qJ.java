package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qJ". It declares no
 * properties of its own.
 */
public class qJ extends Device2<Object> {

    public static final qJ INSTANCE = new qJ();

    private qJ() {
        super("qJ", 0);
    }
}
