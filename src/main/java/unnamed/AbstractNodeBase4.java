package unnamed;

/**
 * Base folder view that carries an enabled flag and exposes its forms through two sources.
 * NodeType.INSTANCE serves the type-level forms, and this view, wrapped by that type as a
 * FolderNodeView, serves the instance-level ones.
 */
public abstract class AbstractNodeBase4
   extends FolderView
   implements ContextProvider, FolderNodeForms {

   protected AbstractNodeBase4() {
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public FolderNodeView getNode() {
      // Wraps through the shared NodeType; every instance-level accessor below, and clone, goes
      // through here.
      return (FolderNodeView) NodeType.INSTANCE.wrap((com.drarovan.ramona.core.Context2) this);
   }


   public NodeType getNodeType() {
      return NodeType.INSTANCE;
   }


   public boolean isEnabled() {
      return enabled;
   }

   @Override
   public ResultBase asResultBase() {
      return getNodeType();
   }


   @Override
   public FolderView asFolderView() {
      return getNode();
   }


   @Override
   public Device2 asDevice2() {
      return getNodeType();
   }


   @Override
   public com.drarovan.ramona.core.Context2 asContext2() {
      return getNode();
   }


   @Override
   public ContextInfo asContextInfo() {
      return getNodeType();
   }


   @Override
   public FolderCopy asFolderCopy() {
      return getNode();
   }


   @Override
   public PageHandle asPageHandle() {
      return getNodeType();
   }


   @Override
   public ContextSpec asContextSpec() {
      return getNode();
   }


   @Override
   public ContextKind asContextKind() {
      return getNodeType();
   }


   @Override
   public AbstractValidator asValidator() {
      return getNode();
   }


   @Override
   public com.drarovan.ramona.core.Group asGroup() {
      return getNode();
   }


   @Override
   public Clip2 asClip2() {
      return getNodeType();
   }


   @Override
   public Object clone() {
      return getNode();
   }


   /**
    * Starts false; only setEnabled changes it, and isEnabled reads it.
    */
   protected boolean enabled = false;
}
