package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSh". It declares no
 * properties of its own.
 */
public class aSh extends Device2<Object> {

    public static final aSh INSTANCE = new aSh();

    private aSh() {
        super("aSh", 0);
    }
}
