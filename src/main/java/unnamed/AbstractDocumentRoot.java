/*
 * Splits its accessors between two sources. Instance-side accessors call the subclass's createRoot
 * each time. Descriptor-side accessors call getDefaultRoot, which throws IllegalStateException
 * here. Those accessors (asRootSource, getTextContext, getView, getState, getEventProperties,
 * getBindings, getObjectDescriptor) therefore throw unless a subclass overrides getDefaultRoot.
 */
package unnamed;

public abstract class AbstractDocumentRoot extends DocumentRootBase implements ValueMarker2 {
   protected AbstractDocumentRoot() {
   }

   protected final void onCreate() {
   }

   /**
    * Called afresh by every instance-side accessor; whether that yields a shared or a new object
    * is up to the subclass.
    */
   public abstract DocumentRoot createRoot();

   /**
    * Throws unconditionally unless overridden.
    */
   public DocumentRootDescriptor getDefaultRoot() {
      throw new IllegalStateException();
   }

   @Override
   public DocumentRootSource asRootSource() {
      return this.getDefaultRoot();
   }

   @Override
   public DocumentRootBase asRoot() {
      return this.createRoot();
   }

   @Override
   public TypeDescriptor getTextContext() {
      return this.getDefaultRoot();
   }

   @Override
   public com.drarovan.ramona.core.ObjectInstance getContext() {
      return this.createRoot();
   }

   @Override
   public RootView getView() {
      return this.getDefaultRoot();
   }

   @Override
   public RootFormatter formatter() {
      return this.createRoot();
   }

   @Override
   public RootState getState() {
      return this.getDefaultRoot();
   }

   @Override
   public RootParameter asParameter() {
      return this.createRoot();
   }

   @Override
   public EventProperties getEventProperties() {
      return this.getDefaultRoot();
   }

   @Override
   public ValueAccess getValueAccess() {
      return this.createRoot();
   }

   @Override
   public Bindings getBindings() {
      return this.getDefaultRoot();
   }

   @Override
   public TrackTarget asTrackTarget() {
      return this.createRoot();
   }

   @Override
   public com.drarovan.ramona.core.ObjectGroup asGroup() {
      return this.createRoot();
   }

   @Override
   public ObjectDescriptor getObjectDescriptor() {
      return this.getDefaultRoot();
   }

   @Override
   public Object clone() {
      return this.createRoot();
   }
}
