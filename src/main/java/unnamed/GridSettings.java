package unnamed;

/**
 * Settings of the time grid that an automation lane snaps to.
 */
public interface GridSettings {
}
