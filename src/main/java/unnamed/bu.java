package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bu". It declares no
 * properties of its own.
 */
public class bu extends Device2<Object> {

    public static final bu INSTANCE = new bu();

    private bu() {
        super("bu", 0);
    }
}
