package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ev". It declares no
 * properties of its own.
 */
public class ev extends Device2<Object> {

    public static final ev INSTANCE = new ev();

    private ev() {
        super("ev", 0);
    }
}
