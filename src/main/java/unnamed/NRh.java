package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "NRh". It declares no
 * properties of its own.
 */
public class NRh extends Device2<Object> {

    public static final NRh INSTANCE = new NRh();

    private NRh() {
        super("NRh", 0);
    }
}
