package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "li". It declares no
 * properties of its own.
 */
public class li extends Device2<Object> {

    public static final li INSTANCE = new li();

    private li() {
        super("li", 0);
    }
}
