/*
 * Keeps a boolean parameter value tied to a track document and tells listeners when it changes.
 * The document is set through setDocument and handed to the onDocumentAttached and
 * onDocumentDetached hooks from attach and detach. The listener sets of every instance live in one
 * static map keyed by the instance; an instance's entry is created on its first addListener and
 * removed when its last listener goes or it detaches. A real value change runs the onValueChanged
 * hook, then fires the instance's ChangeSupport with a fresh value reference. The many view
 * accessors forward either to getNode() or to getRef().
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractBooleanParameter extends PaddedBox implements BooleanParameterAccess {
   protected com.drarovan.flt.document.core.iface.TrackBase document;
   /**
    * Shared by all instances: a raw map from each parameter to its ChangeSupport, null until the
    * first addListener anywhere. An entry goes away when its last listener is removed or its
    * parameter detaches, so a detached parameter keeps no listeners.
    */
   private static HashMap listenerMap;
   protected boolean value;
   /**
    * Built by getEvaluator on first use and cleared by resetEvaluator, so the next call builds a
    * new one.
    */
   private com.drarovan.ramona.expression.eval.Evaluator evaluator;

   protected AbstractBooleanParameter() {
      this.value = false;
   }

   /**
    * Only stores the document; the attach hook runs later from attach(), so a document set after
    * attach never reaches onDocumentAttached.
    */
   protected final void setDocument( com.drarovan.flt.document.core.iface.TrackBase trackBase ) {
      assert Assertions2.isCodeGenEnabled( trackBase != null );
      this.document = trackBase;
   }

   @Override
   public void attach() {
      // The superclass attaches first, so the hook sees a fully attached parameter; with no
      // document set the hook is skipped.
      super.attach();
      if ( this.document != null ) {
         this.onDocumentAttached( this.document );
      }
   }

   @Override
   public void detach() {
      assert Assertions2.isCodeGenEnabled( !this.isDetached() );
      // The hook runs while the field still holds the document. The field is then cleared and the
      // listener entry dropped before the superclass detaches, so after re-attaching, listeners
      // must be added again.
      if ( this.document != null ) {
         this.onDocumentDetached( this.document );
         this.document = null;
      }

      if ( listenerMap != null ) {
         listenerMap.remove( this );
      }

      super.detach();
   }

   public abstract ParameterNode getNode();

   /**
    * The base refuses. createTrackOrTrackGroupRef, createValueRef and the peer accessors below all
    * go through getRef, so a subclass that uses them must override it.
    */
   public BooleanParameterRef getRef() {
      throw new IllegalStateException();
   }

   @Override
   public com.drarovan.ramona.core.TargetRef getReference() {
      return this.createTrackOrTrackGroupRef();
   }

   protected void onDocumentAttached( com.drarovan.flt.document.core.iface.TrackBase trackBase ) {
      assert trackBase != null;

   }

   protected void onDocumentDetached( com.drarovan.flt.document.core.iface.TrackBase trackBase ) {
      assert trackBase != null;

   }

   public com.drarovan.flt.document.core.iface.TrackBase getDocument() {
      return this.document;
   }

   public com.drarovan.ramona.core.Reference createTrackOrTrackGroupRef() {
      assert Assertions2.isCodeGenEnabled( this.isInitialized() );

      return new com.drarovan.ramona.core.Reference( this, this.getRef().getId() );
   }

   public com.drarovan.ramona.core.ValueRef createValueRef() {
      assert Assertions2.isCodeGenEnabled( this.isInitialized() );

      // A new ValueRef per call; updateValue asks for one on each change that has listeners.
      return new com.drarovan.ramona.core.ValueRef( this, this.getRef().getIndex() );
   }

   public boolean getValue() {
      assert Assertions2.isCodeGenEnabled( this.isInitialized() );

      return this.value;
   }

   public void setValue( boolean newValue ) {
      assert this.isInitialized();

      // Goes through updateValue, so setting the current value does nothing.
      this.updateValue( newValue );
   }

   protected void updateValue( boolean newValue ) {
      assert this.isInitialized();

      // Example: with value false, updateValue(true) stores true, calls onValueChanged(false),
      // then fires (ref, true, false). A second updateValue(true) returns at this test with no
      // hook or event.
      if ( newValue != this.value ) {
         boolean oldValue = this.value;
         this.value = newValue;
         // The hook runs before listeners, with the new value already in the field and the old one
         // as argument.
         this.onValueChanged( oldValue );
         // No map, or no entry for this instance, means nobody listens, and no ValueRef is built.
         if ( listenerMap != null ) {
            ChangeSupport changeSupport = (ChangeSupport) listenerMap.get( this );
            if ( changeSupport != null ) {
               changeSupport.fireValueChanged( this.createValueRef(), newValue, oldValue );
            }
         }

      }
   }

   protected void onValueChanged( boolean oldValue ) {
      assert Assertions2.isCodeGenEnabled( this.isInitialized() );

   }

   public void addListener( EventListener listener ) {
      assert Assertions2.isCodeGenEnabled( listener != null );
      assert Assertions2.isCodeGenEnabled( this.isInitialized() );
      assert Assertions2.isCodeGenEnabled( !this.isDetached() );

      // The map and the per-instance ChangeSupport are both made lazily; the asserts above require
      // an initialized parameter that is not detached.
      if ( listenerMap == null ) {
         listenerMap = new HashMap();
      }

      ChangeSupport changeSupport = (ChangeSupport) listenerMap.get( this );
      if ( changeSupport == null ) {
         changeSupport = new ChangeSupport();
         listenerMap.put( this, changeSupport );
      }

      changeSupport.addListener( listener );
   }

   public void removeListener( EventListener listener ) {
      assert Assertions2.isCodeGenEnabled( this.isInitialized() );
      assert Assertions2.isCodeGenEnabled( listenerMap != null );

      if ( listenerMap != null ) {
         ChangeSupport changeSupport = (ChangeSupport) listenerMap.get( this );
         if ( changeSupport != null ) {
            changeSupport.removeListener( listener );
            // Dropping an emptied ChangeSupport keeps the shared map free of idle entries; a later
            // addListener makes a new one.
            if ( changeSupport.getListenerCount() == 0 ) {
               listenerMap.remove( this );
            }
         }

      }
   }

   @Override
   public boolean isTrackBacked() {
      return true;
   }

   @Override
   public com.drarovan.ramona.expression.eval.Evaluator getEvaluator() {
      assert this.isEvaluatorReady();
      assert this.isTrackBacked();

      // Built once and reused until resetEvaluator clears it.
      if ( this.evaluator == null ) {
         this.evaluator = this.createEvaluator();
      }

      return this.evaluator;
   }

   @Override
   protected void resetEvaluator() {
      assert this.isTrackBacked();

      super.resetEvaluator();
      // Cleared after the superclass reset so the next getEvaluator builds a fresh evaluator.
      this.evaluator = null;
   }

   @Override
   protected void populate( com.drarovan.ramona.expression.eval.Evaluator target ) {
      super.populate( target );
      // Binds the reference from createTrackOrTrackGroupRef, so populating needs an initialized
      // parameter and a working getRef.
      target.setParameter( "track_or_track_group", this.createTrackOrTrackGroupRef() );
   }

   @Override
   public void validate() throws InvariantFailedException {
      super.validate();
      // Holds the rule that an attached parameter has a document; a detached one may have none,
      // since detach clears it.
      assert Assertions2.isCodeGenEnabled( this.isAttached() ? this.getDocument() != null : true );

   }

   @Override
   public PeerLayout getPeerLayout() {
      // Peer-side views (layout, bounds, style, input, timing, clip) come from getRef; editor-side
      // views and the node box come from getNode.
      return this.getRef();
   }

   @Override
   public PaddedBox getNodeBox() {
      return this.getNode();
   }

   @Override
   public TargetBounds getTargetBounds() {
      return this.getRef();
   }

   @Override
   public com.drarovan.ramona.core.Context2 getContext() {
      return this.getNode();
   }

   @Override
   public PeerStyle getPeerStyle() {
      return this.getRef();
   }

   @Override
   public EditorStyle getEditorStyle() {
      return this.getNode();
   }

   @Override
   public PeerBounds getPeerBounds() {
      return this.getRef();
   }

   @Override
   public EditorBounds getEditorBounds() {
      return this.getNode();
   }

   @Override
   public PeerInput getPeerInput() {
      return this.getRef();
   }

   @Override
   public Component getComponent() {
      return this.getNode();
   }

   @Override
   public PeerTiming getPeerTiming() {
      return this.getRef();
   }

   @Override
   public EditorDelegate getDelegate() {
      return this.getNode();
   }

   @Override
   public com.drarovan.ramona.core.Group getGroup() {
      return this.getNode();
   }

   @Override
   public Clip2 getClip() {
      return this.getRef();
   }

   @Override
   public Object clone() {
      return this.getNode();
   }

}
