package unnamed;

/**
 * Base of the entries of a remote controls page preset: each entry is one remote control that the
 * preset maps, kept in the preset's remote control list.
 */
public abstract class PresetEntryBase extends com.drarovan.ramona.core.Group {

    protected PresetEntryBase() {
    }
}
