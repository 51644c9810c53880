package unnamed;

/**
 * Something that holds items the user can select and insert into: a grid, a routing, the launcher
 * slots of a track.
 */
public interface ItemContainer {
}
