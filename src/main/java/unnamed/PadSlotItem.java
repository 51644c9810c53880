package unnamed;

/**
 * An item a module node provider hands out for a pad: the value it shows (null when it shows
 * none).
 */
public interface PadSlotItem {
  Value getValue();
}
