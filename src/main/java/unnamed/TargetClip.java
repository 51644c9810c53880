package unnamed;

/**
 * The clip that the leading part of a split clip is written into, with the grid its times snap to.
 */
public interface TargetClip {

    TimeGrid getTimeGrid();
}
