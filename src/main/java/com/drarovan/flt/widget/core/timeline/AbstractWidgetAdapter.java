package com.drarovan.flt.widget.core.timeline;

import unnamed.WidgetType;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.TimelineRenderWidgetApi;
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

/**
 * All copy methods return getWidget(), and all class getters return the WidgetType singleton.
 */
public abstract class AbstractWidgetAdapter extends TimelineContentWidget implements TimelineRenderWidgetApi
{

  protected AbstractWidgetAdapter()
  {
  }

  /**
   * Final no-op, so subclasses cannot hook into readiness here.
   */
  protected final void onReady()
  {
  }

  // Creates a copy of this object through its type descriptor
  public TimelineRenderWidget getWidget()
  {
    // This instance must also be a TimelineRenderWidget or the cast throws ClassCastException.
    return (TimelineRenderWidget) WidgetType.INSTANCE.copy((com.drarovan.ramona.core.ModelObject) (TimelineRenderWidget) this);
  }

  public WidgetType getAdapterInstance()
  {
    return WidgetType.INSTANCE;
  }

  @Override
  public void checkInvariants() throws InvariantFailedException
  {
    super.checkInvariants();
  }

  @Override
  public TimelineContentWidget copyTimelineContentWidget()
  {
    return getWidget();
  }

  @Override
  public TimelineContentWidgetClass getTimelineContentWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public AudioNoteSequenceWidget getAudioNoteSequenceWidget()
  {
    return getAdapterInstance();
  }

  @Override
  public ModelObjectClass getModelObjectClass()
  {
    return getAdapterInstance();
  }

  @Override
  public NoteTimelineEditor copyNoteTimelineEditor()
  {
    return getWidget();
  }

  @Override
  public com.drarovan.ramona.core.ModelObject copyModelObject()
  {
    return getWidget();
  }

  @Override
  public NoteEditorWidget copyNoteEditorWidget()
  {
    return getWidget();
  }

  @Override
  public NoteEditorWidgetClass getNoteEditorWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public AbstractNoteTimeline copyAbstractNoteTimeline()
  {
    return getWidget();
  }

  @Override
  public AbstractNoteTimelineClass getAbstractNoteTimelineClass()
  {
    return getAdapterInstance();
  }

  @Override
  public ClipContextClass getClipContextClass()
  {
    return getAdapterInstance();
  }

  @Override
  public TrackLaneWidget copyTrackLaneWidget()
  {
    return getWidget();
  }

  @Override
  public ClipContext copyClipContext()
  {
    return getWidget();
  }

  @Override
  public LaneWidgetClass getLaneWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public LaneWidget copyLaneWidget()
  {
    return getWidget();
  }

  @Override
  public TrackLaneWidgetClass getTrackLaneWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public NoteWidgetBase copyNoteWidgetBase()
  {
    return getWidget();
  }

  @Override
  public NoteWidgetBaseClass getNoteWidgetBaseClass()
  {
    return getAdapterInstance();
  }

  @Override
  public ControlWidgetClass getControlWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public ControlWidget copyControlWidget()
  {
    return getWidget();
  }

  @Override
  public ContainerWidgetClass getContainerWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public ContainerWidget copyContainerWidget()
  {
    return getWidget();
  }

  @Override
  public WidgetClass getWidgetClass()
  {
    return getAdapterInstance();
  }

  @Override
  public Widget copyWidget()
  {
    return getWidget();
  }

  @Override
  public ComponentClass getComponentClass()
  {
    return getAdapterInstance();
  }

  @Override
  public Component copyComponent()
  {
    return getWidget();
  }

  @Override
  public com.drarovan.ramona.core.Group copyGroup()
  {
    return getWidget();
  }

  @Override
  public GroupClass getGroupClass()
  {
    return getAdapterInstance();
  }

  @Override
  public Object clone()
  {
    return getWidget();
  }

}
