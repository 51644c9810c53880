package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "abh". It declares no
 * properties of its own.
 */
public class abh extends Device2<Object> {

    public static final abh INSTANCE = new abh();

    private abh() {
        super("abh", 0);
    }
}
