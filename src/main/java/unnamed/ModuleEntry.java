package unnamed;

/**
 * One module entry of a licence file, as the parser reads it: its decoded value.
 */
public class ModuleEntry {
    String value;

    public String getValue() {
        return value;
    }
}
