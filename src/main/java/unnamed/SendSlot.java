package unnamed;

/**
 * Marker type adding no members to SendBase.
 */
public interface SendSlot extends SendBase {
}
