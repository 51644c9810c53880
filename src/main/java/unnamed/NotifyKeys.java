package unnamed;

public enum NotifyKeys {
  CHANGE_KEY, SELECTION_KEY
}
