package unnamed;

/**
 * Command holder whose target is taken from the owner; enabling or disabling it toggles the
 * owner's active flag.
 */
class OwnerLink extends CommandHolder {
   private final OwnerSource owner;

   public OwnerLink(OwnerSource owner) {
      // The owner is dereferenced here, so a null owner fails at construction.
      super(owner.getCommandTarget());
      this.owner = owner;
   }

   public OwnerSource getOwner() {
      return this.owner;
   }

   public void enable() {
      this.owner.setActive(true);
   }

   public void disable() {
      this.owner.setActive(false);
   }

   private final java.util.List<Binding> bindings = new java.util.ArrayList<Binding>();

   /**
    * Attaches a binding copied to another track or project to this link, so it follows the owner
    * the link stands for; a binding is attached once.
    */
   public void attach(Binding binding) {
      if (!this.bindings.contains(binding)) {
         this.bindings.add(binding);
      }
   }
}
