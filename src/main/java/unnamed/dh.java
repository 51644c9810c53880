package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dh". It declares no
 * properties of its own.
 */
public class dh extends Device2<Object> {

    public static final dh INSTANCE = new dh();

    private dh() {
        super("dh", 0);
    }
}
