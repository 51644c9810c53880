/*
 * Holds a widget's playback position and tells listeners when it changes. A set goes through the
 * widget's "playback_position" parameter when it has one; otherwise it goes straight to
 * updatePlaybackPosition, which stores the value, calls the onPlaybackPositionChanged hook and
 * then fires a value event. Listener lists live in one static map keyed by widget, which is made
 * on first use and shared by all instances; an entry leaves the map when its last listener is
 * removed or its widget is disposed. The conversion methods answer either with the shared
 * PlaybackContext or with a document item that context creates for this widget.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ValueEvent;

import java.util.HashMap;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.ChangeSupport;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.EventListener;
import unnamed.Assertions2;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.PlaybackPositionApi;
import unnamed.SettableDoubleValue;

public abstract class PlaybackPositionBase extends AbstractTimelineBase implements PlaybackPositionApi {

  /**
   * Maps each widget that has listeners to its ChangeSupport and is shared across all instances;
   * it stays null until the first listener is added.
   */
  private static HashMap listeners = null;

  /**
   * Stays -1.0 until a position is first stored.
   */
  protected double playbackPosition = -1.0;

  static final boolean ASSERTIONS_DISABLED = !PlaybackPositionBase.class.desiredAssertionStatus();
  
  protected PlaybackPositionBase() {
  }
  
  protected final void setUp() {
  }
  
  @Override
  public void dispose() {
    if ( !ASSERTIONS_DISABLED &&!Assertions2.isCodeGenEnabled( !isDisposed() ) ) { 
      throw new AssertionError(); 
    }
    // Removes this widget's entry from the shared static map, so the map stops holding the widget
    // and its listeners after disposal.
    if ( listeners != null ) {
      listeners.remove( this );
    }
    super.dispose();
  }
  
  public TimelineWidget toDocumentItem() {
    // Created by the shared context on each call; this widget must be a Context2, and the result
    // must be a TimelineWidget, or the casts throw.
    return (TimelineWidget) PlaybackContext.INSTANCE.create( (Context2) (PlaybackPositionBase) this );
  }
  
  public PlaybackContext getTimelineContext() {
    return PlaybackContext.INSTANCE;
  }
  
  public ValueEvent newValueEvent() {
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( isInitialized() ) ) { throw new AssertionError(); }
    return new ValueEvent( this, getTimelineContext().getEventKey() );
  }
  
  public double getPlaybackPosition() {
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( isInitialized() ) ) { throw new AssertionError(); }
    return this.playbackPosition;
  }
  
  public void setPlaybackPosition( double value ) {
    if ( !ASSERTIONS_DISABLED && !isInitialized() ) 
    { throw new AssertionError(); }
    SettableDoubleValue positionParameter = (SettableDoubleValue) getParameter( "playback_position" );
    if ( positionParameter != null ) {
      // A parameter that exists but is not settable leaves the position unchanged.
      if ( positionParameter.isSettable() ) {
        positionParameter.setDoubleValue( value );
      }
    } else {
      updatePlaybackPosition( value );
    }
  }

  protected void updatePlaybackPosition( double value ) {
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( isInitialized() ) ) {  
      throw new AssertionError();
    }
    // An equal value fires nothing, while NaN always counts as a change, since NaN never equals
    // itself. The old value is kept so the hook and the listeners both receive it.
    if ( PlaybackPositionBase.this.playbackPosition != value ) {
      double oldValue = PlaybackPositionBase.this.playbackPosition;
      PlaybackPositionBase.this.playbackPosition = value;
      onPlaybackPositionChanged( oldValue );
      if ( listeners != null ) {
        ChangeSupport support = (ChangeSupport) listeners.get( this );
        if ( support != null ) {
          support.fireValueChanged( newValueEvent(), value, oldValue );
        }
      }
    }
  }

  /**
   * A subclass hook, called after the field is updated and before listeners are notified.
   */
  protected void onPlaybackPositionChanged( double oldValue ) {
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( isInitialized() ) ) { 
      throw new AssertionError(); 
    }
  }
  
  public void addValueListener( EventListener listener ) {
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( listener != null ) ) { 
      throw new AssertionError(); 
    }
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( isInitialized() ) ) { 
      throw new AssertionError(); 
    }
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( !isDisposed() ) ) { 
      throw new AssertionError(); 
    }
    // The shared map and this widget's ChangeSupport are each created on first use.
    if ( listeners == null ) {
      listeners = new HashMap();
    }
    ChangeSupport support = (ChangeSupport) listeners.get( this );
    if ( support == null ) {
      support = new ChangeSupport();
      listeners.put( this, support );
    }
    support.addListener( listener );
  }
  
  public void removeValueListener( EventListener listener ) {
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( isInitialized() ) ) { throw new AssertionError(); }
    if ( !ASSERTIONS_DISABLED && !Assertions2.isCodeGenEnabled( listeners != null ) ) { throw new AssertionError(); }
    // With no map or no entry for this widget, removal does nothing.
    if ( listeners != null ) {
      ChangeSupport support = (ChangeSupport) listeners.get( this );
      if ( support != null ) {
        support.removeListener( listener );
        // An emptied entry is dropped so the static map does not keep the widget.
        if ( support.getListenerCount() == 0 ) {
          listeners.remove( this );
        }
      }
    }
  }
  
  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }
  
  /**
   * Each get method below returns the shared context, and each to method returns a document item
   * made for this widget.
   */
  @Override
  public CellWidget getCellWidget() {
    return getTimelineContext();
  }

  @Override
  public AbstractTimelineBase toTimelineBase() {
    return toDocumentItem();
  }

  @Override
  public Device2 toDevice() {
    return getTimelineContext();
  }

  @Override
  public Context2 toContext() {
    return toDocumentItem();
  }

  @Override
  public PeerBounds getPeerBounds() {
    return getTimelineContext();
  }

  @Override
  public EditorBounds toEditorBounds() {
    return toDocumentItem();
  }

  @Override
  public PeerInput getPeerInput() {
    return getTimelineContext();
  }

  @Override
  public Component toComponent() {
    return toDocumentItem();
  }

  @Override
  public PeerTiming getPeerTiming() {
    return getTimelineContext();
  }

  @Override
  public EditorDelegate toEditorDelegate() {
    return toDocumentItem();
  }

  @Override
  public Group toGroup() {
    return toDocumentItem();
  }

  @Override
  public Clip2 getClip2() {
    return getTimelineContext();
  }

  /**
   * Returns the context's document item for this widget, not a field-by-field copy.
   */
  @Override
  public Object clone() {
    return toDocumentItem();
  }

  /** The widget's parameter member under the name, or null when it has none. */
  public Object getParameter( final String name ) {
    return getMemberByName( name );
  }

}
