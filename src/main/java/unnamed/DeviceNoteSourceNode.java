package unnamed;

/**
 * The note source of a device, as its device note source type makes it.
 */
public class DeviceNoteSourceNode extends NoteSourceBase
{
    public DeviceNoteSourceNode()
    {
        super("device_note_source_node", 0);
    }
}
