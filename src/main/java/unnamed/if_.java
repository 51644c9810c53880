package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "if_". It declares no
 * properties of its own.
 */
public class if_ extends Device2<Object> {

    public static final if_ INSTANCE = new if_();

    private if_() {
        super("if_", 0);
    }
}
