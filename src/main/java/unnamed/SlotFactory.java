package unnamed;

/**
 * Builds the slot a project filter shows for a project. The project owns the slot when it owns
 * slots; the delegator's project stands in when no project is given.
 */
final class SlotFactory {

    private SlotFactory() {
    }

    static Slot create(final Delegator delegator, final Project target) {
        final Project project = target != null ? target : delegator.getProject();
        final SlotOwner owner = project instanceof SlotOwner ? (SlotOwner) project : null;
        return new Slot(owner, null, null);
    }
}
