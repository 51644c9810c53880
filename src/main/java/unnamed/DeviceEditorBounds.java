package unnamed;

/**
 * A device seen as the bounds of its editor.
 */
public interface DeviceEditorBounds
{
}
