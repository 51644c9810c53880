package unnamed;

/**
 * How automation values combine with a parameter's own value: replace it, add to it, or scale it.
 * As the items of the clip automation selector, each knows the parameter it is bound to.
 */
public enum PresetCollection implements PrefsSet, com.drarovan.ramona.core.Value, com.drarovan.ramona.core.EnumItem {
  ABSOLUTE, ADDITIVE, MULTIPLICATIVE;

  private ParameterRef owner;

  /** The item's name, e.g. "additive". */
  @Override
  public String getName() {
    return name().toLowerCase(java.util.Locale.ROOT);
  }

  @Override
  public int getCode() {
    return ordinal();
  }

  @Override
  public ParameterRef getOwner() {
    return owner;
  }

  /** Set once per constant, by the setting that binds the items. */
  public void setOwner(final ParameterRef owner) {
    assert owner != null;
    this.owner = owner;
  }
}
