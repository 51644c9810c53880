package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "XX". It declares no
 * properties of its own.
 */
public class XX extends Device2<Object> {

    public static final XX INSTANCE = new XX();

    private XX() {
        super("XX", 0);
    }
}
