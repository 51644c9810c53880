package unnamed;

/**
 * The context an insertion is asked for: the insert modifiers (InsertModifier bits) that are held.
 * A plain context is a real, in-app insertion; previews and outside content override the queries.
 */
public class HeaderContext {
  private final int modifiers;

  public HeaderContext(int modifiers) {
    this.modifiers = modifiers;
  }

  public int getModifiers() {
    return modifiers;
  }

  public boolean has(InsertModifier modifier) {
    return modifier.isIn(modifiers);
  }

  public boolean hasFlag(InsertModifier flag) {
    return has(flag);
  }

  public boolean hasMode(InsertModifier mode) {
    return has(mode);
  }

  public boolean hasModifier(InsertModifier modifier) {
    return has(modifier);
  }

  public boolean isPressed(InsertModifier modifier) {
    return has(modifier);
  }

  public boolean accept(InsertModifier modifier) {
    return has(modifier);
  }

  /** The content is copied rather than moved. */
  public boolean isCopy() {
    return has(InsertModifier.COPY);
  }

  public boolean isForced() {
    return isCopy();
  }

  /** An insert pastes a copy next to what is there: the copy bit. */
  public boolean isInsert() {
    return isCopy();
  }

  /** A preview only shows where the content would go and changes nothing. */
  public boolean isPreview() {
    return false;
  }

  /** Content from outside the application is always copied. */
  public boolean isExternal() {
    return false;
  }

  /** Accepts when every bit of the mask is a known insert modifier. */
  public boolean accept() {
    return InsertModifier.isValidMask(modifiers);
  }
}
