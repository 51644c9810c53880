/*
 * Gives a composite timeline widget one descriptor and one copy source. Every get...Class method
 * returns getTimeRange(), and every copy method, including clone, returns getCore(). Here
 * getTimeRange throws, so a subclass must override it before any descriptor getter can succeed,
 * while getCore is abstract and must be supplied.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.WidgetView;
import unnamed.AbstractTimelineWidgetApi;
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

public abstract class AbstractCompositeWidget extends NoteWidgetBase implements AbstractTimelineWidgetApi
{

  protected AbstractCompositeWidget()
  {
  }

  public AbstractTimelineWidgetClass getTimeRange()
  {
    // Each descriptor getter below goes through this call, so without an override each of them
    // throws IllegalStateException.
    throw new IllegalStateException();
  }

  /**
   * Read by getView; nothing in this class assigns it, so it stays null unless a subclass sets it.
   */
  protected WidgetView view;

  public WidgetView getView()
  {
    return view;
  }

  /**
   * Every copy method in this class returns this object unchanged, so they all yield the same kind
   * of object.
   */
  public abstract AbstractTimelineWidget getCore();

  @Override
  public void checkInvariants() throws InvariantFailedException
  {
    super.checkInvariants();
  }


  @Override
  public NoteWidgetBaseClass getNoteWidgetBaseClass()
  {
    return getTimeRange();
  }

  @Override
  public NoteWidgetBase copyNoteWidgetBase()
  {
    return getCore();
  }

  @Override
  public ModelObjectClass getModelObjectClass()
  {
    return getTimeRange();
  }

  @Override
  public com.drarovan.ramona.core.ModelObject copyModelObject()
  {
    return getCore();
  }

  @Override
  public ControlWidgetClass getControlWidgetClass()
  {
    return getTimeRange();
  }

  @Override
  public TimelineWidget2 copyControlWidget()
  {
    return getCore();
  }

  @Override
  public ContainerWidgetClass getContainerWidgetClass()
  {
    return getTimeRange();
  }

  @Override
  public unnamed.AbstractTimelineBase copyContainerWidget()
  {
    return getCore();
  }

  @Override
  public WidgetClass getWidgetClass()
  {
    return getTimeRange();
  }

  @Override
  public unnamed.EditorBounds copyWidget()
  {
    return getCore();
  }

  @Override
  public ComponentClass getComponentClass()
  {
    return getTimeRange();
  }

  @Override
  public Component copyComponent()
  {
    return getCore();
  }

  @Override
  public com.drarovan.ramona.core.Group copyGroup()
  {
    return getCore();
  }

  @Override
  public GroupClass getGroupClass()
  {
    return getTimeRange();
  }

  /**
   * Returns getCore() instead of calling Object.clone, so no Cloneable check runs and no
   * field-by-field copy is made.
   */
  @Override
  public Object clone()
  {
    return getCore();
  }
}
