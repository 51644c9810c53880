package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "IU". It declares no
 * properties of its own.
 */
public class IU extends Device2<Object> {

    public static final IU INSTANCE = new IU();

    private IU() {
        super("IU", 0);
    }
}
