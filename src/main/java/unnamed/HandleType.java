package unnamed;

/**
 * Type of the chained envelope handles.
 */
public class HandleType extends unnamed.HandleTypeBase implements FallbackView, FallbackValue {

    public static final HandleType INSTANCE = new HandleType("handle_type", 0);

    protected HandleType(String name, int id) {
        super(name, id);
    }
}
