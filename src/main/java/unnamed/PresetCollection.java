package unnamed;

/**
 * How automation values combine with a parameter's own value: replace it, add to it, or scale it.
 */
public enum PresetCollection implements PrefsSet, com.drarovan.ramona.core.Value {
  ABSOLUTE, ADDITIVE, MULTIPLICATIVE
}
