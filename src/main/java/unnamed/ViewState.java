package unnamed;

/**
 * The view state a panel or editor is shown with: what it shows and how.
 */
public interface ViewState extends BrowserLayoutModel {
  /** Attaching the state to a new section list starts the sections in their first state. */
  default void attach(final SectionList sections) {
    sections.reset();
  }

  /** The timeline settings kept for this state. */
  default TimelineSettings getSettings() {
    return EditorContextState.of(this).getSettings();
  }

  /** Whether an edit changed something not saved yet. */
  default boolean isDirty() {
    return EditorContextState.of(this).isDirty();
  }

  default void setDirty(final boolean dirty) {
    EditorContextState.of(this).setDirty(dirty);
  }
}
