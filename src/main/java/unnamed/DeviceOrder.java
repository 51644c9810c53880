package unnamed;

public enum DeviceOrder {
  BY_POSITION
}
