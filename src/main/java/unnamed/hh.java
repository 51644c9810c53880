package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hh". It declares no
 * properties of its own.
 */
public class hh extends Device2<Object> {

    public static final hh INSTANCE = new hh();

    private hh() {
        super("hh", 0);
    }
}
