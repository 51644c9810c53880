package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ww". It declares no
 * properties of its own.
 */
public class ww extends Device2<Object> {

    public static final ww INSTANCE = new ww();

    private ww() {
        super("ww", 0);
    }
}
