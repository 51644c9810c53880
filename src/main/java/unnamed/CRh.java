package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "CRh". It declares no
 * properties of its own.
 */
public class CRh extends Device2<Object> {

    public static final CRh INSTANCE = new CRh();

    private CRh() {
        super("CRh", 0);
    }
}
