package unnamed;

/**
 * How automation values combine with a parameter's own value: replace it, add to it, or scale it.
 */
public enum PresetCollection {
  ABSOLUTE, ADDITIVE, MULTIPLICATIVE
}
