/*
 * A singleton type descriptor named "port_panel_item" with id 2001, whose instances are
 * PortPanelItemModel. It adds one field, related_attenuator with id 10547, built lazily and cached
 * in a static. Field reads, writes, loads and listener registration switch on numeric ids: 6220,
 * 6226 and 10547 are handled here, and every other id is passed to the superclass. The overloads
 * taking PanelItemModel, Target or Context2 cast to PortPanelItemModel and delegate to the typed
 * versions.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class PortPanelItem extends PanelItemType
{
   public static final  PortPanelItem INSTANCE = new PortPanelItem();
   
   /**
    * Static, so one descriptor is shared by every use of this type. It is null until
    * relatedAttenuatorDescriptor first runs.
    */
   private static       Parameter3   relatedAttenuator = null;
   
   private PortPanelItem() {
      super("port_panel_item", 2001);
   }
   
   @Override
   public void initialize() {
      setSuperclass(PanelItemType.INSTANCE);
   }
   
   @Override
   protected void collectFields( final List os ) {
      super.collectFields(os);
      // The first collectFields call builds the descriptor if nothing has built it yet.
      addField( this.relatedAttenuatorDescriptor(), os );
      // The "not_engine" attribute is set on every collectFields call, after the field is added.
      setAttribute( "not_engine", Boolean.TRUE );
   }
   
   @Override
   public void postInitialize() {
      super.postInitialize();
   }
   
   @Override
   public Class getInstanceClass() {
      return PortPanelItemModel.class;
   }
   
   /**
    * Uses the plain constructor; newInstance goes through here, while createDevice uses
    * PortPanelItemModel.create() instead.
    */
   protected PortPanelItemModel newDevice()
   {
      return new PortPanelItemModel();
   }
   
   
   @Override
   public boolean isEngine() {
      return true;
   }
   
   public PortPanelItemModel createDevice() {
      return ( PortPanelItemModel.create() );
   }
   
   @Override
   public boolean isAbstract() {
      return (false);
   }
   
   @Override
   public String getCategory() {
      return ( "device/panel/controls" );
   }
   
   /**
    * The first call builds the descriptor and every later call returns the same object. It is
    * owned by INSTANCE, targets PanelItemType.INSTANCE, uses WEAK storage and has id 10547,
    * matching the switch cases below.
    */
   public Parameter3 relatedAttenuatorDescriptor() {
      if( relatedAttenuator == null ) {
         relatedAttenuator = new Parameter3( "related_attenuator"
                                          , 10547,
                                          INSTANCE
                                          , PanelItemType.INSTANCE
                                          , StorageMode.WEAK
                                          , "related_attenuator"
                                          , true
                                          , 394 );
         
         // The editor attribute is set only when the descriptor is first built.
         relatedAttenuator.setAttribute("editor_type", "component_chooser" );
      }
      assert Checks.check(relatedAttenuator != null);
      return relatedAttenuator;
   }
   /**
    * Writes the model field directly without its setter, and only for id 10547; every other id,
    * 6220 and 6226 included, goes to the superclass.
    */
   protected void setFieldDirect( final PortPanelItemModel module,
                                            final int           nodeType,
                                            final Group  child ) {
      assert Checks.check(module!=null);
      // Id 0 is rejected by assertion here and in every id switch below.
      assert Checks.check(nodeType!=0);
      
      switch(nodeType) {
         
         // Throws ClassCastException if the child is not a BaseHandle.
         case 10547: module.relatedAttenuator   = (BaseHandle)child; break;
         
         
         
         default: super.setFieldDirect(module, nodeType, child ); break;
      }
   }
   /**
    * Reads through the model's getters for 6220, 6226 and 10547. For example, id 6226 returns
    * getPort().
    */
   public Group getField( final PortPanelItemModel module,
                                                              final int           nodeType ) {
      assert Checks.check(module!=null);
      assert Checks.check(nodeType!=0);
      
      switch(nodeType) {
         
         case 6220: return module.getParameterOwner();
         case 6226: return module.getPort();
         case 10547: return module.getRelatedAttenuator();
         
         
         // The cast picks the superclass overload that takes PanelItemModel.
         default: return super.getField((PanelItemModel) module, nodeType );
      }
   }
   /**
    * Unlike setFieldDirect, this goes through the model's setters for all three ids.
    */
   public void setField( final PortPanelItemModel module,
                                           final int           nodeType,
                                           final Group child ) {
      assert Checks.check(module!=null);
      assert Checks.check(nodeType!=0);
         
      switch(nodeType) {
         
         // The child is cast to BaseHandle and then to ParameterOwner; either cast throws
         // ClassCastException on a mismatch.
         case 6220: module.setParameterOwner(( ParameterOwner ) (BaseHandle)child); break;
         case 6226: module.setPort( (Port) (PortNode) child ); break;
         case 10547: module.setRelatedAttenuator(( ParameterOwner ) (BaseHandle)child); break;
         
         
         default: super.setField(module, nodeType, child ); break;
      }
   }
   /**
    * Only id 10547 has a dedicated load path here; all other ids load through the superclass.
    */
   public void loadField( final PortPanelItemModel module,
                                           final int           nodeType,
                                           final Group  child ) {
      assert Checks.check(module!=null);
      assert Checks.check(nodeType!=0);
         
      switch(nodeType) {
         
         case 10547: module.loadRelatedAttenuator( ( BaseHandle)child ); break;
         
         
         default: super.loadField(module, nodeType, child ); break;
      }
   }
   /**
    * The event type uses the same numbers as the field ids, and each one picks which listener list
    * the listener joins.
    */
   protected void addFieldListener( final PortPanelItemModel module,
                                            final int           eventType,
                                            final EventListener listener ) {
      assert Checks.check(module!=null);
      assert Checks.check(eventType!=0);
      
      switch(eventType) {
         
         case 6220: module.addParameterOwnerListener( listener ); break;
         case 6226: module.addPortListener( listener ); break;
         case 10547: module.addRelatedAttenuatorListener( listener ); break;
         
         
         default: super.addFieldListener((PanelItemModel) module, eventType, listener ); break;
      }
   }
   /**
    * Takes the same ids as addFieldListener, so a listener is removed from the same list it was
    * added to.
    */
   protected void removeFieldListener( final PortPanelItemModel module,
                                           final int           eventType,
                                           final EventListener listener ) {
      assert Checks.check(module!=null);
      assert Checks.check(eventType!=0);
      
      switch(eventType) {
         
         case 6220: module.removeParameterOwnerListener( listener ); break;
         case 6226: module.removePortListener( listener ); break;
         case 10547: module.removeRelatedAttenuatorListener( listener ); break;
         
         
         default: super.removeFieldListener((PanelItemModel) module, eventType, listener ); break;
      }
   }
   /**
    * These PanelItemModel overloads narrow to PortPanelItemModel and throw ClassCastException for
    * any other model type.
    */
   @Override protected void removeFieldListener( final PanelItemModel module, final int eventType, final EventListener listener ) {
      removeFieldListener( (PortPanelItemModel) module, eventType, listener );
   }

   @Override     protected void addFieldListener( final PanelItemModel module, final int eventType, final EventListener listener    ) {
      addFieldListener( (PortPanelItemModel) module, eventType, listener );
   }

   @Override     public  void loadField( final PanelItemModel module, final int nodeType, final Group                   child ) {
      loadField( (PortPanelItemModel) module, nodeType, child );
   }

   @Override     public  void setField( final PanelItemModel module, final int nodeType, final Group                   child ) {
      setField( (PortPanelItemModel) module, nodeType, child );
   }

   @Override     public Group getField( final PanelItemModel module, final int nodeType )                 {
      return getField( (PortPanelItemModel) module, nodeType );
   }

   @Override     protected void setFieldDirect( final PanelItemModel module, final int nodeType, final Group                   child ) {
      setFieldDirect( (PortPanelItemModel) module, nodeType, child );
   }

   /**
    * The Target overloads cast the target and delegate in the same way.
    */
   @Override protected void removeFieldListener( final Target    target, final int eventType, final EventListener listener ) {
      removeFieldListener((PortPanelItemModel) target, eventType, listener );
   }

   @Override protected void addFieldListener( final Target    target, final int eventType, final EventListener listener) {
      addFieldListener((PortPanelItemModel) target, eventType, listener );
   }

   @Override public void loadField( final Target    target, final int nodeType, final Group child    ) {
      loadField((PortPanelItemModel) target, nodeType, child );
   }

   @Override public void setField( final Target    target, final int nodeType, final Group child) {
      setField((PortPanelItemModel) target, nodeType, child );
   }

   @Override public Group getField( final Target    target, final int nodeType            ) {
      return getField( (PortPanelItemModel) target, nodeType );
   }

   @Override protected void setFieldDirect( final Target    target, final int nodeType, final Group                   child    ) {
      setFieldDirect( (PortPanelItemModel) target, nodeType, child );
   }

   
   /**
    * Returns a fresh model built through PortPanelItemModel.create(), not through newDevice.
    */
   @Override
   public Group createEffectTrackAction() {
      return ( this.createDevice() );
   }
   
   /**
    * The Context2 overloads cast the context to PortPanelItemModel and delegate.
    */
   @Override protected void removeFieldListener( final Context2 context, final int eventType, final EventListener listener ) {
      removeFieldListener((PortPanelItemModel) context, eventType, listener );
   }

   @Override protected void addFieldListener( final Context2 context, final int eventType, final EventListener listener ) {
      addFieldListener((PortPanelItemModel) context, eventType, listener );
   }

   @Override public void loadField( final Context2 context, final int nodeType, final Group                   child    ) {
      loadField((PortPanelItemModel) context, nodeType, child );
   }

   @Override public void setField( final Context2 context, final int nodeType, final Group                   child    ) {
      setField((PortPanelItemModel) context, nodeType, child );
   }

   @Override protected void setFieldDirect( final Context2 context, final int nodeType, final Group                   child    ) {
      setFieldDirect((PortPanelItemModel) context, nodeType, child );
   }

   @Override public Group getField( final Context2 context, final int nodeType               ) {
      return getField((PortPanelItemModel) context, nodeType );
   }

   /**
    * Builds a bare model through newDevice, without the create() path used by createDevice.
    */
   @Override protected Group newInstance() {
      return newDevice();
   }

}
