/*
 * Singleton widget type that exposes the properties of SequenceTimelineWidgetBase widgets to an
 * id-keyed property system, and adds one parameter of its own, preview_loop_region. Each accessor
 * (read, raw write, value write, secondary write, listener add and remove) switches on the numeric
 * id, handles the ids it knows directly on the widget and passes every other id to the base type.
 * The overloads taking TimelineWidget2, EditorBounds, Component or Context2 all cast to
 * SequenceTimelineWidgetBase and forward here, so every widget handed to this type must be one.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.EventListener;
import unnamed.TimelineContext;
import unnamed.LoopRegion;
import unnamed.EditorBounds;
import unnamed.Component;
import unnamed.Paintable;
import unnamed.BasicParameter;
import unnamed.Parameter3;
import unnamed.ChangeEvent2;
import unnamed.Assertions2;

public class CueMarkerTimelineWidget extends BaseTimelineWidgetType {
  /**
   * True when assertions are off for this class; the null and zero-id checks below run only when
   * the JVM enables assertions for it.
   */
  static final boolean assertionsDisabled = !CueMarkerTimelineWidget.class.desiredAssertionStatus();
  public static final CueMarkerTimelineWidget INSTANCE = new CueMarkerTimelineWidget();
  /**
   * Shared by all callers and built on first use by getPreviewLoopRegion.
   */
  private static Parameter3 previewLoopRegion = null;

  private CueMarkerTimelineWidget() {
    super("cue_marker_timeline_widget", 3214);
  }

  /**
   * Lets subclasses register under their own name and id while keeping this property handling.
   */
  protected CueMarkerTimelineWidget(String name, int id) {
    super(name, id);
  }

  @Override
  public void registerSuperTypes() {
    addSuperType(BaseTimelineWidgetType.INSTANCE);
  }

  @Override
  protected void collectParameters(List parameters) {
    super.collectParameters(parameters);
    // The preview loop region parameter is appended after the inherited ones.
    addParameter(this.getPreviewLoopRegion(), parameters);
  }

  @Override
  public void initialize() {
    super.initialize();
  }

  @Override
  public Class getObjectClass() {
    return SequenceTimelineWidgetBase.class;
  }

  @Override
  public String getPackagePath() {
    return "core/timeline";
  }

  public Parameter3 getPreviewLoopRegion() {
    if(previewLoopRegion == null) {
      // The parameter's id, 9364, is the id every switch below uses for the widget's loop region,
      // so the two have to stay equal.
      previewLoopRegion = new BasicParameter("preview_loop_region", 9364, INSTANCE, "float_core.loop_region", "preview_loop_region", true, 387);
    }

    if(!assertionsDisabled && !Assertions2.holds(previewLoopRegion != null)) {
      throw new AssertionError();
    } else {
      return previewLoopRegion;
    }
  }

  /**
   * Raw write: for the sequence (8691) and loop region (9364) it assigns the widget's fields
   * directly instead of calling setters as setPropertyValue does; any other id goes to the base
   * type's TimelineWidget2 version. The value must be of the field's type or the cast throws
   * ClassCastException.
   */
  protected void setProperty(SequenceTimelineWidgetBase widget, int id, Group value) {
    if(!assertionsDisabled && !Assertions2.holds(widget != null)) {
      throw new AssertionError();
    } else if(!assertionsDisabled && !Assertions2.holds(id != 0)) {
      throw new AssertionError();
    } else {
      switch(id) {
        case 8691:
          widget.sequence = (TimelineContext)value;
          break;
        case 9364:
          widget.loopRegion = (LoopRegion)value;
          break;
        default:
          super.setProperty((TimelineWidget2)widget, id, value);
      }

    }
  }

  /**
   * Reads by id: three ids read the primary and secondary paintables and the change event through
   * getters, 8691 and 9364 the sequence and loop region; unknown ids fall through to the base
   * type. Zero is never a valid id here.
   */
  public Group getProperty(SequenceTimelineWidgetBase widget, int id) {
    if(!assertionsDisabled && !Assertions2.holds(widget != null)) {
      throw new AssertionError();
    } else if(!assertionsDisabled && !Assertions2.holds(id != 0)) {
      throw new AssertionError();
    } else {
      switch(id) {
        case 7598:
          return widget.getPrimaryPaintable();
        case 7605:
          return widget.getChangeEvent();
        case 7661:
          return widget.getSecondaryPaintable();
        case 8691:
          return (Group)widget.getSequence();
        case 9364:
          return (Group)widget.getLoopRegion();
        default:
          return super.getProperty((TimelineWidget2)widget, id);
      }
    }
  }

  /**
   * Writes through the widget's setters. The sequence id 8691 has no case here, so like any
   * unknown id it goes to the base type's EditorBounds version; only setProperty writes it at this
   * level.
   */
  public void setPropertyValue(SequenceTimelineWidgetBase widget, int id, Group value) {
    if(!assertionsDisabled && !Assertions2.holds(widget != null)) {
      throw new AssertionError();
    } else if(!assertionsDisabled && !Assertions2.holds(id != 0)) {
      throw new AssertionError();
    } else {
      switch(id) {
        case 7598:
          // The value has to be a Component that is also a Paintable, otherwise one of the two
          // casts throws ClassCastException.
          widget.setPrimaryPaintable((Paintable)((Component)value));
          return;
        case 7605:
          widget.setChangeEvent((ChangeEvent2)value);
          return;
        case 7661:
          widget.setSecondaryPaintable((Paintable)((Component)value));
          return;
        case 9364:
          widget.setLoopRegion((LoopRegion)value);
          return;
        default:
          super.setPropertyValue((EditorBounds)widget, id, value);
      }
    }
  }

  /**
   * Only the loop region has a secondary slot at this level, set through setSecondaryLoopRegion;
   * all other ids go to the base type.
   */
  public void setSecondaryProperty(SequenceTimelineWidgetBase widget, int id, Group value) {
    if(!assertionsDisabled && !Assertions2.holds(widget != null)) {
      throw new AssertionError();
    } else if(!assertionsDisabled && !Assertions2.holds(id != 0)) {
      throw new AssertionError();
    } else {
      switch(id) {
        case 9364:
          widget.setSecondaryLoopRegion((LoopRegion)value);
          break;
        default:
          super.setSecondaryProperty((EditorBounds)widget, id, value);
      }

    }
  }

  /**
   * Attaches a listener for the same four ids that setPropertyValue writes; removeBinding mirrors
   * it id for id.
   */
  protected void applyBinding(SequenceTimelineWidgetBase widget, int id, EventListener listener) {
    if(!assertionsDisabled && !Assertions2.holds(widget != null)) {
      throw new AssertionError();
    } else if(!assertionsDisabled && !Assertions2.holds(id != 0)) {
      throw new AssertionError();
    } else {
      switch(id) {
        case 7598:
          widget.addPrimaryPaintableListener(listener);
          break;
        case 7605:
          widget.addChangeEventListener(listener);
          break;
        case 7661:
          widget.addSecondaryPaintableListener(listener);
          break;
        case 9364:
          widget.addLoopRegionListener(listener);
          break;
        default:
          // The cast selects the base type's EditorBounds overload for ids this type does not
          // handle.
          super.applyBinding((EditorBounds)widget, id, listener);
      }

    }
  }

  /**
   * Mirror of applyBinding: the same four ids detach through the matching remove methods, and all
   * others go to the base type.
   */
  protected void removeBinding(SequenceTimelineWidgetBase widget, int id, EventListener listener) {
    if(!assertionsDisabled && !Assertions2.holds(widget != null)) {
      throw new AssertionError();
    } else if(!assertionsDisabled && !Assertions2.holds(id != 0)) {
      throw new AssertionError();
    } else {
      switch(id) {
        case 7598:
          widget.removePrimaryPaintableListener(listener);
          break;
        case 7605:
          widget.removeChangeEventListener(listener);
          break;
        case 7661:
          widget.removeSecondaryPaintableListener(listener);
          break;
        case 9364:
          widget.removeLoopRegionListener(listener);
          break;
        default:
          super.removeBinding((EditorBounds)widget, id, listener);
      }

    }
  }

  // Entry points of the base type, forwarded to the widget-specific implementations above.
  @Override
  public Group getProperty(TimelineWidget2 widget, int id) {
    // A widget of any other TimelineWidget2 subclass makes this cast throw ClassCastException.
    return this.getProperty((SequenceTimelineWidgetBase)widget, id);
  }

  @Override
  protected void setProperty(TimelineWidget2 widget, int id, Group value) {
    this.setProperty((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  protected void removeBinding(EditorBounds widget, int id, EventListener listener) {
    this.removeBinding((SequenceTimelineWidgetBase)widget, id, listener);
  }

  @Override
  protected void applyBinding(EditorBounds widget, int id, EventListener listener) {
    this.applyBinding((SequenceTimelineWidgetBase)widget, id, listener);
  }

  @Override
  public void setSecondaryProperty(EditorBounds widget, int id, Group value) {
    this.setSecondaryProperty((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  public void setPropertyValue(EditorBounds widget, int id, Group value) {
    this.setPropertyValue((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  public Group getProperty(EditorBounds widget, int id) {
    return this.getProperty((SequenceTimelineWidgetBase)widget, id);
  }

  @Override
  protected void setProperty(EditorBounds widget, int id, Group value) {
    this.setProperty((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  protected void removeBinding(Component widget, int id, EventListener listener) {
    this.removeBinding((SequenceTimelineWidgetBase)widget, id, listener);
  }

  @Override
  protected void applyBinding(Component widget, int id, EventListener listener) {
    this.applyBinding((SequenceTimelineWidgetBase)widget, id, listener);
  }

  @Override
  public void setSecondaryProperty(Component widget, int id, Group value) {
    this.setSecondaryProperty((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  public void setPropertyValue(Component widget, int id, Group value) {
    this.setPropertyValue((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  public Group getProperty(Component widget, int id) {
    return this.getProperty((SequenceTimelineWidgetBase)widget, id);
  }

  @Override
  protected void setProperty(Component widget, int id, Group value) {
    this.setProperty((SequenceTimelineWidgetBase)widget, id, value);
  }

  /**
   * The Context2 overloads are the widest entry points; like the others they only cast and
   * forward.
   */
  @Override
  protected void removeBinding(Context2 widget, int id, EventListener listener) {
    this.removeBinding((SequenceTimelineWidgetBase)widget, id, listener);
  }

  @Override
  protected void applyBinding(Context2 widget, int id, EventListener listener) {
    this.applyBinding((SequenceTimelineWidgetBase)widget, id, listener);
  }

  @Override
  public void setSecondaryProperty(Context2 widget, int id, Group value) {
    this.setSecondaryProperty((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  public void setPropertyValue(Context2 widget, int id, Group value) {
    this.setPropertyValue((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  protected void setProperty(Context2 widget, int id, Group value) {
    this.setProperty((SequenceTimelineWidgetBase)widget, id, value);
  }

  @Override
  public Group getProperty(Context2 widget, int id) {
    return this.getProperty((SequenceTimelineWidgetBase)widget, id);
  }
}
