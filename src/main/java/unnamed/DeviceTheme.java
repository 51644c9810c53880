package unnamed;

/**
 * The colours a device panel is drawn with: its background, header and tint.
 */
public interface DeviceTheme {
  ColorSource getBackgroundColor();

  ColorSource getHeaderColor();

  ColorSource getTintColor();
}
