package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRh". It declares no
 * properties of its own.
 */
public class aRh extends Device2<Object> {

    public static final aRh INSTANCE = new aRh();

    private aRh() {
        super("aRh", 0);
    }
}
