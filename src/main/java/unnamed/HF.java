package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HF". It declares no
 * properties of its own.
 */
public class HF extends Device2<Object> {

    public static final HF INSTANCE = new HF();

    private HF() {
        super("HF", 0);
    }
}
