package unnamed;

/**
 * The look a clip theme gives clip states: the colors of its two states, its settings and the
 * keys the states are stored under.
 */
public interface ClipSource3 {
  interface Settings {
    Object getMode();
  }

  interface Keys {
    Object getDefaultKey();

    Object getPrimaryKey();

    Object getSecondaryKey();
  }

  StateSpec getStateSpec();

  Settings getSettings();

  Keys getKeys();
}
