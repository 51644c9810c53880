/*
 * Singleton descriptor for NoteSequenceContext objects. It adds one note_sequence field to the
 * base layout. Field reads and writes are routed by tag: tag 8783 maps to the context's track, and
 * any other tag goes to the superclass.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.NoteTrack;
import unnamed.ControlWidget;
import unnamed.ControlWidgetClass;
import unnamed.ObjectFieldDescriptor;
import unnamed.Invariants;

public class NoteLaneChooserWidget extends ControlWidgetClass
{
  public static final NoteLaneChooserWidget INSTANCE8;

  private NoteLaneChooserWidget()
  {
    super("note_lane_chooser_widget", 2615);
  }

  @Override
  public void initLayout()
  {
    applyLayout(ControlWidgetClass.BASE_ATTRIBUTES);
  }

  @Override
  protected void applyLayout(List attrs)
  {
    super.applyLayout(attrs);
    // The note_sequence field is registered after the base attributes, using the lazily built
    // descriptor.
    addField(getNoteSequenceDef(), attrs);
  }

  @Override
  public void reset()
  {
    super.reset();
  }

  @Override
  public Class getContentClass()
  {
    return NoteSequenceContext.class;
  }

  protected NoteSequenceContext createState()
  {
    return new NoteSequenceContext();
  }

  @Override
  public String getCategory()
  {
    return "core/timeline";
  }

  private static ObjectFieldDescriptor noteSequenceDef;

  public ObjectFieldDescriptor getNoteSequenceDef()
  {
    if (noteSequenceDef == null) {
      // This tag, 8783, must match the cases in setValue and getValue, or the field falls through
      // to the superclass.
      noteSequenceDef = new ObjectFieldDescriptor("note_sequence", 8783, INSTANCE8, 0x00000001 | 0x00000100);
    }
    assert Invariants.check(noteSequenceDef != null);
    return noteSequenceDef;
  }

  protected void setValue(NoteSequenceContext owner, int tag, Object value)
  {
    assert Invariants.check(owner != null);
    assert Invariants.check(tag != 0);
    // For example, setField(owner, 8783, track) stores track in owner.track, and a later
    // getField(owner, 8783) returns it through getTrack(). A value that is not a NoteTrack throws
    // ClassCastException.
    switch (tag) {
      case 8783:
        ((NoteSequenceContext) owner).track = (NoteTrack) value;
        break;
      default:
        // Calls the superclass setField, not this class's override, so the call does not loop back
        // into setValue.
        super.setField(owner, tag, value);
    }
  }

  public Object getValue(NoteSequenceContext owner, int tag)
  {
    assert Invariants.check(owner != null);
    assert Invariants.check(tag != 0);
    switch (tag) {
      case 8783:
        return ((NoteSequenceContext) owner).getTrack();
      default:
        return super.getField(owner, tag);
    }
  }

  @Override
  protected ControlWidget createBase()
  {
    return createState();
  }

  @Override
  protected void setField(com.drarovan.ramona.core.ModelObject owner, int tag, Object value)
  {
    // The owner must be a NoteSequenceContext. The cast throws ClassCastException for any other
    // model object.
    setValue((NoteSequenceContext) owner, tag, value);
  }

  @Override
  public Object getField(com.drarovan.ramona.core.ModelObject owner, int tag)
  {
    return getValue((NoteSequenceContext) owner, tag);
  }

  @Override
  protected com.drarovan.ramona.core.Group createGroup()
  {
    return createState();
  }

  static
  {
    INSTANCE8 = new NoteLaneChooserWidget();
  }
}
