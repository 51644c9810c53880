package unnamed;

/**
 * The accent phase of a groove, a decimal value atom.
 */
public class GrooveAccentPhaseValue extends DecimalAtom {

    public GrooveAccentPhaseValue() {
    }
}
