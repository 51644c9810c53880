package unnamed;

/**
 * What owns the automation lanes of a track.
 */
public interface AutomationOwner {

    /** The owner's automation as a model: clearing a node's automation deletes the owner's lanes for it. */
    AutomationModel getAutomationModel();
}
