package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Rfh". It declares no
 * properties of its own.
 */
public class Rfh extends Device2<Object> {

    public static final Rfh INSTANCE = new Rfh();

    private Rfh() {
        super("Rfh", 0);
    }
}
