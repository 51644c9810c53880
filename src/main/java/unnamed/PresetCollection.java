package unnamed;

public enum PresetCollection {
  ABSOLUTE, ADDITIVE, MULTIPLICATIVE
}
