package unnamed;

/**
 * The type of the value types that atoms hold, the target of the atoms' "value_type"
 * relationship.
 */
public class ValueTypeAtom extends ObjectType {

    public static final ValueTypeAtom INSTANCE = new ValueTypeAtom();

    private ValueTypeAtom() {
        super("value_type", 0);
    }
}
