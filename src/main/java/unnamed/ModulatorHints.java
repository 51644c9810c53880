package unnamed;

/**
 * The hint a modulation target row gives about its atom: the name of the modulated parameter
 * and, when asked for, how many modulations reach it.
 */
public final class ModulatorHints {

    private final ModulatorAtom atom;
    private final boolean withCount;

    private ModulatorHints(final ModulatorAtom atom, final boolean withCount) {
        this.atom = atom;
        this.withCount = withCount;
    }

    public static ModulatorHints create(final ModulatorAtom atom, final boolean withCount) {
        return new ModulatorHints(atom, withCount);
    }

    /** The hint's text, read from the atom when asked. */
    public String getText() {
        if (atom == null) {
            return "";
        }
        final String name = atom.getName() != null ? atom.getName() : "";
        if (!withCount) {
            return name;
        }
        final int count = atom.getCount();
        return name + " (" + count + (count == 1 ? " modulation)" : " modulations)");
    }
}
