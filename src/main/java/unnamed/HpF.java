package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "HpF". It declares no
 * properties of its own.
 */
public class HpF extends Device2<Object> {

    public static final HpF INSTANCE = new HpF();

    private HpF() {
        super("HpF", 0);
    }
}
