package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "UQ". It declares no
 * properties of its own.
 */
public class UQ extends Device2<Object> {

    public static final UQ INSTANCE = new UQ();

    private UQ() {
        super("UQ", 0);
    }
}
