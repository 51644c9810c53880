package unnamed;

/**
 * Keys of the notifications a node hears: its selection changed, or its content.
 */
public enum NotifyKeys {
  CHANGE_KEY, SELECTION_KEY
}
