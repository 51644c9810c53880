package unnamed;

import java.util.Collection;

/**
 * The names of undoable actions, in the singular or plural as the number of items asks.
 */
public final class ActionNames {
  private static final ActionNames INSTANCE = new ActionNames();

  public static ActionNames instance() {
    return INSTANCE;
  }

  public static ActionNames getInstance() {
    return INSTANCE;
  }

  private ActionNames() {
  }

  public String forZones(Collection zones) {
    return zones.size() == 1 ? "Delete Zone" : "Delete Zones";
  }

  public String getConvertLabel(Collection slots) {
    return slots.size() == 1 ? "Convert Selection to Clip" : "Convert Selection to Clips";
  }

  public String getDoubleLengthLabel(Collection clips) {
    return clips.size() == 1 ? "Double Clip Length" : "Double Clip Lengths";
  }
}
