package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jh". It declares no
 * properties of its own.
 */
public class jh extends Device2<Object> {

    public static final jh INSTANCE = new jh();

    private jh() {
        super("jh", 0);
    }
}
