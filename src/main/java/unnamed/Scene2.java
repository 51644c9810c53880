package unnamed;

/**
 * Adds no members to Scene.
 */
public interface Scene2 extends Scene
{
    /**
     * The note target the scene belongs to (its parent), null once it is taken out or when its
     * parent takes no notes.
     */
    default MidiNoteTarget getTarget()
    {
        final ContainerNode2 parent = getParent();
        return parent instanceof MidiNoteTarget ? (MidiNoteTarget) parent : null;
    }

    /**
     * Where devices inserted from the scene go in its target's chain: at the scene's own slot.
     */
    default int getInsertPosition()
    {
        return getSlotIndex();
    }
}
