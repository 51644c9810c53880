/*
 * Provides the single shared kind object for string array parameters, created with a fixed name
 * and id 0.
 */
package unnamed;

/**
 * Type of the string array parameters.
 */
public class StringArrayParameterKind extends Device2 {

    public static final StringArrayParameterKind INSTANCE = new StringArrayParameterKind("string_array_parameter_kind", 0);

    protected StringArrayParameterKind(String name, int id) {
        super(name, id);
    }
}
