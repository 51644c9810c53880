package unnamed;

/**
 * The drum pad state kept in the preferences: the pads' note list, the defaults, and the owner of
 * the shared state that a grid claims while it is active.
 */
public interface DrumPadState {
  /** Who holds the shared drum pad state. */
  interface StateOwner {
    void reset();

    void release();

    void attach();

    void detach();
  }

  Object getDefaults();

  StateOwner getStateOwner();

  /** The list of the notes the pads play, as a value holding a list. */
  ObjectValueProperty getNoteList();

  Object getSession();

  void onAttached();

  void onDeactivated();
}
