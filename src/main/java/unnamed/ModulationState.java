package unnamed;

/**
 * The stored state of a modulation in a preset: the path of the target it modulates, relative to
 * the device.
 */
public class ModulationState
{
    private String path;

    public ModulationState()
    {
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(final String path)
    {
        this.path = path;
    }
}
