package unnamed;

/**
 * A numeric parameter whose value picks one of a list of choices; a popup shows it as a layer
 * panel or a label of the chosen entry.
 */
public class ChoiceParameter extends NumericParameter
{
    protected ChoiceParameter() {
    }
}
