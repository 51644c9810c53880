/*
 * Adapts a checked node to many view and descriptor interfaces. Each accessor routes to one of two
 * sources: the CheckedNodeDescriptor.INSTANCE singleton for descriptor-side and peer-side views,
 * or getChecked for instance-side views. validate only defers to the superclass check.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractCheckedNode extends CheckedNodeBase implements CheckedNodeContract {
   protected AbstractCheckedNode() {
   }

   protected final void checkState() {
   }

   public CheckedNodeView getChecked() {
      // Casts this to CheckedNode and the checked result to CheckedNodeView, so a subclass that
      // does not implement those types fails with ClassCastException.
      return (CheckedNodeView)CheckedNodeDescriptor.INSTANCE.checkInstance((com.drarovan.ramona.core.ObjectInstance)((CheckedNode)this));
   }

   public CheckedNodeDescriptor getCheckedDescriptor() {
      return CheckedNodeDescriptor.INSTANCE;
   }

   @Override
   public void validate() throws InvariantFailedException {
      super.validate();
   }

   @Override
   public CheckedDescriptorBase asDescriptor() {
      return this.getCheckedDescriptor();
   }

   @Override
   public CheckedNodeBase asCheckedNode() {
      return this.getChecked();
   }

   @Override
   public TypeDescriptor getTextContext() {
      return this.getCheckedDescriptor();
   }

   @Override
   public com.drarovan.ramona.core.ObjectInstance getContext() {
      return this.getChecked();
   }

   @Override
   public PeerLayout asPeerLayout() {
      return this.getCheckedDescriptor();
   }

   @Override
   public PaddedBox asPaddedBox() {
      return this.getChecked();
   }

   @Override
   public PeerStyle asPeerStyle() {
      return this.getCheckedDescriptor();
   }

   @Override
   public EditorStyle asEditorStyle() {
      return this.getChecked();
   }

   @Override
   public PeerBounds asPeerBounds() {
      return this.getCheckedDescriptor();
   }

   @Override
   public EditorBounds asEditorBounds() {
      return this.getChecked();
   }

   @Override
   public PeerInput asPeerInput() {
      return this.getCheckedDescriptor();
   }

   @Override
   public CheckedNodeView asComponent() {
      return this.getChecked();
   }

   @Override
   public PeerTiming asPeerTiming() {
      return this.getCheckedDescriptor();
   }

   @Override
   public EditorDelegate asEditorDelegate() {
      return this.getChecked();
   }

   @Override
   public com.drarovan.ramona.core.ObjectGroup asGroup() {
      return this.getChecked();
   }

   @Override
   public ObjectDescriptor getObjectDescriptor() {
      return this.getCheckedDescriptor();
   }

   /**
    * Returns the checked view of this same object instead of a copy; super.clone is never called.
    */
   @Override
   public Object clone() {
      return this.getChecked();
   }
}
