package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "EF". It declares no
 * properties of its own.
 */
public class EF extends Device2<Object> {

    public static final EF INSTANCE = new EF();

    private EF() {
        super("EF", 0);
    }
}
