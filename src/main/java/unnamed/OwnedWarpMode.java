package unnamed;

/**
 * A warp mode that belongs to a clip and can be switched off.
 */
public interface OwnedWarpMode {

  boolean isEnabled();

  /** The clip the mode belongs to. */
  ClipItem getOwner();
}
