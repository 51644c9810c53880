package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "IQ". It declares no
 * properties of its own.
 */
public class IQ extends Device2<Object> {

    public static final IQ INSTANCE = new IQ();

    private IQ() {
        super("IQ", 0);
    }
}
