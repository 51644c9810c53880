/*
 * Enumerates the automation editor's tools, each with a fixed numeric code and a name. Each tool
 * can be tied once to a ParameterRef, and it then reports that editor's descriptor.
 */
package unnamed;

public enum AutomationEditorTool implements com.drarovan.ramona.core.EditorToolContract {
  OBJECT_SELECTION(0, "object_selection"),
  TIME_SELECTION(1, "time_selection"),
  CREATE(2, "create"),
  ERASE(3, "erase"),
  CUT(4, "cut");

  private final int code;
  private final String name;
  /**
   * Enum constants are single shared instances, so once this editor is set, every user of the
   * constant sees it.
   */
  private ParameterRef editor;

  /**
   * Inverse of the codes given to the constants; any code outside 0 to 4 yields null.
   */
  public static AutomationEditorTool fromCode(int code) {
    switch(code) {
    case 0:
      return OBJECT_SELECTION;
    case 1:
      return TIME_SELECTION;
    case 2:
      return CREATE;
    case 3:
      return ERASE;
    case 4:
      return CUT;
    default:
      return null;
    }
  }

  private AutomationEditorTool(int code, String name) {
    assert name != null;

    assert !name.isEmpty();

    this.code = code;
    this.name = name;
  }

  @Override
  public int getCode() {
    return this.code;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public int getId() {
    return 1898;
  }

  @Override
  public String getIdentifier() {
    return "float_core.automation_editor_tool";
  }

  @Override
  public ParameterRef getEditor() {
    return this.editor;
  }

  /**
   * Single assignment: assertions require a non-null editor and that none was set before.
   */
  public void setEditor(ParameterRef editor) {
    assert editor != null;

    assert this.editor == null;

    this.editor = editor;
  }

  @Override
  public ParameterDescriptor getDescriptor() {
    assert this.editor != null;

    // With assertions off and no editor set, this yields null instead of failing.
    return this.editor != null?this.editor.getDescriptor():null;
  }
}
