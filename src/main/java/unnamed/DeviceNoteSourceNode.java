package unnamed;

/**
 * The note source of a device, as its device note source type makes it.
 */
public class DeviceNoteSourceNode extends NoteSourceNode
{
    public DeviceNoteSourceNode()
    {
    }
}
