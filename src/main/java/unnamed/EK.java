package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "EK". It declares no
 * properties of its own.
 */
public class EK extends Device2<Object> {

    public static final EK INSTANCE = new EK();

    private EK() {
        super("EK", 0);
    }
}
