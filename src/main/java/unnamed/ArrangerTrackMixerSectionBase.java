/*
 * Fits ArrangerTrackMixerSection to the widget-framework interfaces it implements. Every
 * descriptor getter returns ArrangerTrackMixerSectionWidget.INSTANCE through getDescriptor. Every
 * as-style, context, group and clone method returns toWidget, which gives this object to that
 * descriptor's create.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class ArrangerTrackMixerSectionBase extends ControlTrackSection implements TrackMixerSectionApi {

  protected ArrangerTrackMixerSectionBase() {
  }

  /**
   * ArrangerTrackMixerSection.init calls this after initControlSection; the body is empty, so it
   * contributes nothing.
   */
  protected final void initBase() {
  }

  /**
   * The cast to ArrangerTrackMixerSection succeeds only when the runtime object is that class or a
   * subclass; otherwise a ClassCastException is thrown.
   */
  public ArrangerTrackMixerSection toWidget() {
    return (ArrangerTrackMixerSection)ArrangerTrackMixerSectionWidget.INSTANCE.create((Context2)(ArrangerTrackMixerSection)this);
  }

  /**
   * One shared singleton serves every instance.
   */
  public ArrangerTrackMixerSectionWidget getDescriptor() {
    return ArrangerTrackMixerSectionWidget.INSTANCE;
  }

  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }

  @Override
  public ControlTrackSectionDescriptor getControlSectionDescriptor() {
    return this.getDescriptor();
  }

  /**
   * The control-section view is the toWidget result, not this object cast.
   */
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
   * Makes no field copy; it returns toWidget's result, so it depends on the descriptor's create.
   */
  @Override
  public Object clone() {
    return this.toWidget();
  }
}
