package unnamed;

/**
 * Content that can be pasted or dropped onto insertion points (Element2). Each kind of insertion
 * point casts the session to its own visitor interface and asks it for the insertion task.
 */
public interface Session {

  /** Name shown for this content, for instance in the paste menu. */
  default String getName() {
    return getClass().getSimpleName();
  }

  default boolean isPasteable() {
    return true;
  }

  default boolean isCopyable() {
    return true;
  }

  /**
   * Deletes the items the content made for a paste that did not keep them; with checked, the
   * content asserts that nothing holds them any more. Content that makes no items of its own has
   * none to delete (a selection context deletes those of its child store).
   */
  default void clearChildren(boolean checked) {
  }

  /**
   * Tells a dragged content whether its drop copies it (true) or moves it. Clipboard contents are
   * always copies, so by default the choice leaves them as they are.
   */
  default void setCopy(boolean copy) {
  }

  /** The tools' name for setCopy: true when the drag that carries the content copies it. */
  default void setEnabled(boolean copy) {
    setCopy(copy);
  }

  /** Called when the content is selected or deselected in its source. */
  default void setSelected(boolean selected) {
  }

  /** False once the content is gone; insertion points then refuse it. */
  default boolean isValid() {
    return true;
  }

  /**
   * Gives the point that actually receives this content when dropped at point. The point itself
   * means that it takes the content as it is; null that no point does.
   */
  default Element2 resolve(Element2 point) {
    return point;
  }

  /** The insert modifier bits (InsertModifier) that change what an insertion at point does. */
  default int count(Element2 point) {
    return 0;
  }

  /** The modifier bits from modifiers that apply when inserting at point. */
  default int insertInto(Element2 point, int modifiers) {
    return modifiers & count(point);
  }

  /** Label of the action taken at point, or null when the point takes nothing from here. */
  default String visit(Element2 point) {
    return resolve(point) != null ? getName() : null;
  }

  default String labelOf(InsertModifier modifier) {
    return modifier.getDisplayName();
  }

  /** Label of modifier when held (modifiers has its bit) or not. */
  default String labelOf(InsertModifier modifier, int modifiers) {
    return modifier.isIn(modifiers) ? modifier.getDisplayName() : modifier.getInverseName();
  }
}
