package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Hi". It declares no
 * properties of its own.
 */
public class Hi extends Device2<Object> {

    public static final Hi INSTANCE = new Hi();

    private Hi() {
        super("Hi", 0);
    }
}
