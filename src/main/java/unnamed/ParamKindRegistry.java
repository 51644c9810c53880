package unnamed;

/**
 * Descriptor of the kinds of double parameter; its key names the property their value is kept
 * under.
 */
public class ParamKindRegistry extends PropertyType {

    public static final ParamKindRegistry INSTANCE = new ParamKindRegistry();

    private ParamKindRegistry() {
        super("param_kind", 0);
    }
}
