package com.drarovan.flt.widget.core.timeline;

import unnamed.WidgetType;

import com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor;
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
  public TimelineRenderWidget copyNoteTimelineEditor()
  {
    return getWidget();
  }

  @Override
  public com.drarovan.ramona.core.ModelObject copyModelObject()
  {
    return getWidget();
  }

  @Override
  public TimelineRenderWidget copyNoteEditorWidget()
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

  /** The item list the lane's renderers are handed: the labels of the bound lane's rows. */
  protected java.util.List timeScale = java.util.Collections.emptyList();

  /** Binds the lane (the name the audio lanes call it by, D17) and takes its row labels. */
  protected void initLane(boolean render, unnamed.AbstractAudioLane lane)
  {
    setup(render, lane);
    this.timeScale = lane != null ? lane.getLaneLabels() : java.util.Collections.emptyList();
  }

  /** The lane's events, as an event list (a plain list is copied into one). */
  @Override
  public unnamed.EventList getEventList()
  {
    final java.util.List events = super.getEventList();
    if (events == null || events instanceof unnamed.EventList) {
      return (unnamed.EventList) events;
    }
    final unnamed.EventList list = new unnamed.EventList();
    list.addAll(events);
    return list;
  }

  /** The lane's offset in time units. */
  public long getTimeOffset()
  {
    return getOffset();
  }

  /** The index of the bound lane: its channel in its track; 0 with no lane. */
  public int getLaneIndex()
  {
    final unnamed.AbstractAudioLane lane = getLane();
    return lane != null ? lane.getChannel() : 0;
  }

  /** The size the lane's fade drag tests the fade handles at: 10 dips, in pixels. */
  public int getToolMode()
  {
    return (int) scaledPixels(10L);
  }

  /**
   * Hands the events to a renderer or visitor in list order (reversed when asked), each whole;
   * only the selected ones when asked. Stops once the visitor wants no more.
   */
  protected void visitEvents(unnamed.RenderVisitor visitor, double offsetX, double offsetY, java.util.List events,
    boolean reverse, boolean selectedOnly)
  {
    if (visitor == null || events == null) {
      return;
    }
    final java.util.List items = new java.util.ArrayList(events);
    if (reverse) {
      java.util.Collections.reverse(items);
    }
    for (final Object o : items) {
      if (o instanceof unnamed.ClipEventBase && visitor instanceof ItemVisitor) {
        // A clip's own event is visited in the event form, as the item of the lane's clip.
        final ItemVisitor eventVisitor = (ItemVisitor) visitor;
        visitEvent(eventVisitor, (unnamed.ClipEventBase) o, offsetX, offsetY);
        if (eventVisitor.isDone()) {
          return;
        }
        continue;
      }
      if (!(o instanceof unnamed.PaintTarget)) {
        continue;
      }
      final unnamed.PaintTarget item = (unnamed.PaintTarget) o;
      if (selectedOnly && !item.isSelected()) {
        continue;
      }
      if (!unnamed.AutomationRenderer.visitItem(visitor, item, item.getStart(), item.getEnd())) {
        return;
      }
    }
  }

}
