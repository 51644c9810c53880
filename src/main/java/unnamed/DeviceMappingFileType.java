package unnamed;

import java.util.List;

/**
 * Singleton file format for the default mapping of a device, with the .bwmapping extension.
 */
public class DeviceMappingFileType extends PresetFileFormat
{
    private static final String[] EXTENSIONS = { "bwmapping" };
    private static final String[] MIME_TYPES = { "application/drarovan-device-mapping" };
    private static final DeviceMappingFileType INSTANCE = new DeviceMappingFileType();

    public static DeviceMappingFileType getInstance()
    {
        return INSTANCE;
    }

    private DeviceMappingFileType()
    {
    }

    /** The extension the mapping files of this type are saved with. */
    public String getExtension()
    {
        return EXTENSIONS[0];
    }

    @Override
    public String[] getExtensions()
    {
        return EXTENSIONS;
    }

    @Override
    public String[] getMimeTypes()
    {
        return MIME_TYPES;
    }

    @Override
    public String getDisplayName()
    {
        return "Device Mapping";
    }

    @Override
    protected void addNames(final List names)
    {
        names.add("device-mapping");
        super.addNames(names);
    }
}
