package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "MJ". It declares no
 * properties of its own.
 */
public class MJ extends Device2<Object> {

    public static final MJ INSTANCE = new MJ();

    private MJ() {
        super("MJ", 0);
    }
}
