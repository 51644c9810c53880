package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "tFg". It declares no
 * properties of its own.
 */
public class tFg extends Device2<Object> {

    public static final tFg INSTANCE = new tFg();

    private tFg() {
        super("tFg", 0);
    }
}
