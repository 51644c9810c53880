/*
 * A task that keeps the clipboard and target, passing session, point and flags to its base class;
 * running it hands the whole clipboard to the target to paste.
 */
package unnamed;

/**
 * The paste of copied modulation mappings onto a modulated value.
 */
public class ValueAtomPasteResult extends BaseTask {
  private final ModulationMappingClipboard clipboard;
  private final ModulationTarget target;

  public ValueAtomPasteResult(ModulationMappingClipboard clipboard, Session session, Element2 point, int flags, ModulationTarget target) {
    super(session, point, flags);
    this.clipboard = clipboard;
    this.target = target;
  }

  @Override
  protected void execute() {
    target.pasteMappings(clipboard);
  }
}
