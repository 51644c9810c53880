package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "mh". It declares no
 * properties of its own.
 */
public class mh extends Device2<Object> {

    public static final mh INSTANCE = new mh();

    private mh() {
        super("mh", 0);
    }
}
