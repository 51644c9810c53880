/*
 * Singleton descriptor for NoteEditorToolChooser objects. It is non-editable, its category is
 * "core/timeline", and it builds new chooser state for both the base and the group. Its
 * editor_selection field descriptor is created on first request and then shared.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.ControlWidget;
import unnamed.ReferenceFieldDescriptor;
import unnamed.FieldDescriptor;
import unnamed.Invariants;

public class NoteEditorToolChooserWidget extends ChooserWidgetBase
{
  /**
   * Set by the static block at the bottom. It stays null while the constructor runs.
   */
  public static final NoteEditorToolChooserWidget INSTANCE;
  private static FieldDescriptor editorSelection;

  private NoteEditorToolChooserWidget()
  {
    super("note_editor_tool_chooser_widget", 2593);
  }

  @Override
  public void initLayout()
  {
    applyLayout(ChooserWidgetBase.CHOOSER_ATTRIBUTES);
  }

  @Override
  protected void applyLayout(List customAttrs)
  {
    super.applyLayout(customAttrs);
  }

  @Override
  public void reset()
  {
    super.reset();
  }

  @Override
  public Class getContentClass()
  {
    return NoteEditorToolChooser.class;
  }

  protected NoteEditorToolChooser createState()
  {
    return new NoteEditorToolChooser();
  }

  @Override
  public boolean isEditable()
  {
    return false;
  }

  @Override
  public String getCategory()
  {
    return "core/timeline";
  }

  @Override
  public FieldDescriptor getEditorSelectionParameter()
  {
    // Created lazily, when INSTANCE is already set, so the descriptor records a non-null owner.
    // Later calls reuse the same static object.
    if (editorSelection == null)
    {
      editorSelection = new ReferenceFieldDescriptor("editor_selection", 8941, INSTANCE, "float_core.note_editor_selection", "editor_selection", true, 1 | 0x00000100);
      // Marks the field with the "not_engine" option set to true.
      editorSelection.setOption("not_engine", Boolean.TRUE);
    }
    assert Invariants.check(editorSelection != null);
    return editorSelection;
  }

  @Override
  protected ControlWidget createBase()
  {
    // createBase and createGroup each return a new NoteEditorToolChooser, never a shared one.
    return createState();
  }

  @Override
  protected com.drarovan.ramona.core.Group createGroup()
  {
    return createState();
  }


  static
  {
    INSTANCE = new NoteEditorToolChooserWidget();
  }
}
