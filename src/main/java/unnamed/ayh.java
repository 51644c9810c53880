package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ayh". It declares no
 * properties of its own.
 */
public class ayh extends Device2<Object> {

    public static final ayh INSTANCE = new ayh();

    private ayh() {
        super("ayh", 0);
    }
}
