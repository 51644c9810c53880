package unnamed;

/**
 * An enum whose constants are stored in atoms; each constant is configured from the context of
 * its entry.
 */
public abstract class EnumAtomType extends EnumSetting2 {

    protected EnumAtomType(String name, int id) {
        super(name, id);
    }

    @Override
    protected void onValue(ParameterRef ref) {
        configure(ref);
    }

    protected abstract void configure(EnumValueContext context);
}
