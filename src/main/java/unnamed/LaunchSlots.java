package unnamed;

/**
 * The clip launcher slots of a track, as a selection over its clips and scenes.
 */
public class LaunchSlots extends ItemSelectionNode {
}
