/*
 * Declares GroupTrackListener, which adds no members to the ModulatorBaseAlt interface.
 */
package unnamed;

public interface GroupTrackListener extends ModulatorBaseAlt {
}
