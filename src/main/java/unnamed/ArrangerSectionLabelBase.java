/*
 * Fits ArrangerSectionLabel to the many widget-framework interfaces it implements. Every
 * descriptor getter returns the single ArrangerSectionLabelWidget.INSTANCE through getDescriptor.
 * Every as-style, context, group and clone method returns toWidget, which hands this object to
 * that descriptor's create.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class ArrangerSectionLabelBase extends ControlTrackSection implements SectionLabelApi {

  protected ArrangerSectionLabelBase() {
  }

  /**
   * ArrangerSectionLabel.init calls this after initControlSection; it has no body, so it adds no
   * setup.
   */
  protected final void initBase() {
  }

  /**
   * Casts this to ArrangerSectionLabel before passing it on, so it succeeds only when the runtime
   * object is that class or a subclass; otherwise a ClassCastException is thrown.
   */
  public ArrangerSectionLabel toWidget() {
    return (ArrangerSectionLabel)ArrangerSectionLabelWidget.INSTANCE.create((Context2)(ArrangerSectionLabel)this);
  }

  /**
   * Always the same shared descriptor, never one per object.
   */
  public ArrangerSectionLabelWidget getDescriptor() {
    return ArrangerSectionLabelWidget.INSTANCE;
  }

  /**
   * Adds no checks of its own; the invariants are those of ControlTrackSection.
   */
  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }

  @Override
  public ControlTrackSectionDescriptor getControlSectionDescriptor() {
    return this.getDescriptor();
  }

  @Override
  public ControlTrackSection asControlSection() {
    return this.toWidget();
  }

  @Override
  public ContextDescriptor getTextContext() {
    return this.getDescriptor();
  }

  @Override
  public Context2 getContext() {
    return this.toWidget();
  }

  @Override
  public TrackSectionDescriptor getTrackSectionDescriptor() {
    return this.getDescriptor();
  }

  @Override
  public TrackSection asTrackSection() {
    return this.toWidget();
  }

  @Override
  public TrackHeaderPartDescriptor getTrackHeaderPartDescriptor() {
    return this.getDescriptor();
  }

  @Override
  public TrackHeaderPart asTrackHeaderPart() {
    return this.toWidget();
  }

  @Override
  public TrackPartDescriptor getTrackPartDescriptor() {
    return this.getDescriptor();
  }

  @Override
  public TrackPart asTrackPart() {
    return this.toWidget();
  }

  @Override
  public TrackWidgetDescriptor getTrackWidgetDescriptor() {
    return this.getDescriptor();
  }

  @Override
  public TrackWidget asTrackWidget() {
    return this.toWidget();
  }

  @Override
  public CellWidget getCellWidget() {
    return this.getDescriptor();
  }

  @Override
  public AbstractTimelineBase asTimelineBase() {
    return this.toWidget();
  }

  @Override
  public DocumentViewDescriptor getDocumentViewDescriptor() {
    return this.getDescriptor();
  }

  @Override
  public DocumentViewWidget asDocumentView() {
    return this.toWidget();
  }

  @Override
  public ComponentDescriptor getComponentDescriptor() {
    return this.getDescriptor();
  }

  @Override
  public Component asComponent() {
    return this.toWidget();
  }

  @Override
  public ElementDescriptor getElementDescriptor() {
    return this.getDescriptor();
  }

  @Override
  public Element asElement() {
    return this.toWidget();
  }

  @Override
  public Group getGroupValue() {
    return this.toWidget();
  }

  @Override
  public GroupDescriptor getClipValue() {
    return this.getDescriptor();
  }

  /**
   * Copies no fields; it returns what toWidget returns for this object, so the result depends on
   * the descriptor's create.
   */
  @Override
  public Object clone() {
    return this.toWidget();
  }
}
