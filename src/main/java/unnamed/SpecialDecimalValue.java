package unnamed;

/**
 * A special decimal value atom.
 */
public class SpecialDecimalValue extends DecimalAtom {

    public SpecialDecimalValue() {
    }
}
