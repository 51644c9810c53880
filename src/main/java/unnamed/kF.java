package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kF". It declares no
 * properties of its own.
 */
public class kF extends Device2<Object> {

    public static final kF INSTANCE = new kF();

    private kF() {
        super("kF", 0);
    }
}
