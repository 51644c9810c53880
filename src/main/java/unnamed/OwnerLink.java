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
}
