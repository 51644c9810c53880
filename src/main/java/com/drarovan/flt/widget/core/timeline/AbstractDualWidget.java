/*
 * Gives a dual-note timeline widget one shared descriptor and one copy path. Every get...Class
 * method returns the TimelineLayoutWidget.INSTANCE singleton through getAdapterInstance. Every
 * copy method and clone goes through getView, which asks that singleton to copy this object. The
 * concrete object must be a DualNoteTimelineWidget, because getView casts this to that type.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.DualNoteTimelineWidgetApi;
import unnamed.Component;
import unnamed.ComponentClass;
import unnamed.ControlWidget;
import unnamed.ControlWidgetClass;
import unnamed.ContainerWidget;
import unnamed.ContainerWidgetClass;
import unnamed.Widget;
import unnamed.WidgetClass;
import unnamed.ModelObjectClass;
import unnamed.GroupClass;

public abstract class AbstractDualWidget extends NoteTimelineWidget implements DualNoteTimelineWidgetApi
{

  protected AbstractDualWidget()
  {
  }

  /**
   * Final and empty, so calling it does nothing and subclasses cannot change that.
   */
  protected final void getEffectiveHeight()
  {
  }

  // Creates a copy of this object through its type descriptor
  public DualNoteTimelineWidget getView()
  {
    // The cast of this throws ClassCastException when the concrete class is not a
    // DualNoteTimelineWidget. The cast back assumes the descriptor returns that same type.
    return (DualNoteTimelineWidget) TimelineLayoutWidget.INSTANCE
        .copy((com.drarovan.ramona.core.ModelObject) (DualNoteTimelineWidget) this);
  }

  /**
   * Every instance shares this singleton, so all the get...Class overrides below return the same
   * object.
   */
  public TimelineLayoutWidget getAdapterInstance()
  {
    return TimelineLayoutWidget.INSTANCE;
  }

  @Override
  public void checkInvariants() throws InvariantFailedException
  {
    super.checkInvariants();
  }

  @Override
  public NoteTimelineWidgetClass getNoteTimelineWidgetClass()
  {
    return getAdapterInstance();
  }

  /**
   * This and each later copy method delegate to getView, so they all run one descriptor copy and
   * return a new object from it, not this.
   */
  @Override
  public NoteTimelineWidget copyNoteTimelineWidget()
  {
    return getView();
  }

  @Override
  public ModelObjectClass getModelObjectClass()
  {
    return getAdapterInstance();
  }

  @Override
  public com.drarovan.ramona.core.ModelObject copyModelObject()
  {
    return getView();
  }

  @Override
  public AbstractNoteTimelineClass getAbstractNoteTimelineClass()
  {
    return getAdapterInstance();
  }

  @Override
  public AbstractNoteTimeline copyAbstractNoteTimeline()
  {
    return getView();
  }

  @Override
  public ClipContextClass getClipContextClass()
  {
    return getAdapterInstance();
  }

  @Override
  public ClipContext copyClipContext()
  {
    return getView();
  }

  @Override
  public TrackLaneWidgetClass getTrackLaneWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public AutomationLaneBase copyTrackLaneWidget()
  {
    return getView();
  }

  @Override
  public LaneWidgetClass getLaneWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public AbstractTimelineWidget4 copyLaneWidget()
  {
    return getView();
  }

  @Override
  public NoteWidgetBaseClass getNoteWidgetBaseClass()
  {
    return getAdapterInstance();
  }

  @Override
  public NoteWidgetBase copyNoteWidgetBase()
  {
    return getView();
  }

  @Override
  public ControlWidgetClass getControlWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public TimelineWidget2 copyControlWidget()
  {
    return getView();
  }

  @Override
  public ContainerWidgetClass getContainerWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public unnamed.AbstractTimelineBase copyContainerWidget()
  {
    return getView();
  }

  @Override
  public WidgetClass getWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public unnamed.EditorBounds copyWidget()
  {
    return getView();
  }

  @Override
  public ComponentClass getComponentClass()
  {
    return getAdapterInstance();
  }

  @Override
  public Component copyComponent()
  {
    return getView();
  }

  @Override
  public com.drarovan.ramona.core.Group copyGroup()
  {
    return getView();
  }

  @Override
  public GroupClass getGroupClass()
  {
    return getAdapterInstance();
  }

  /**
   * Uses the descriptor copy in place of Object.clone, so no Cloneable check applies.
   */
  @Override
  public Object clone()
  {
    return getView();
  }

}
