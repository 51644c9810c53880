package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kgb". It declares no
 * properties of its own.
 */
public class kgb extends Device2<Object> {

    public static final kgb INSTANCE = new kgb();

    private kgb() {
        super("kgb", 0);
    }
}
