package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Vi". It declares no
 * properties of its own.
 */
public class Vi extends Device2<Object> {

    public static final Vi INSTANCE = new Vi();

    private Vi() {
        super("Vi", 0);
    }
}
