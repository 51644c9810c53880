package unnamed;


/**
 * State of a decimal parameter widget. Setters tell the listeners of the property; store and
 * apply only assign.
 */
public class DecimalParameterAtom extends AbstractTimelineBase {

    private static DecimalParameterAtom defaultInstance;

    public DecimalParameterAtom() {
    }

    /**
     * The atom that widgets without one of their own share; made on first use.
     */
    public static DecimalParameterAtom defaultInstance() {
        if (defaultInstance == null)
            defaultInstance = new DecimalParameterAtom();
        return defaultInstance;
    }
}
