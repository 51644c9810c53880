package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bp". It declares no
 * properties of its own.
 */
public class bp extends Device2<Object> {

    public static final bp INSTANCE = new bp();

    private bp() {
        super("bp", 0);
    }
}
