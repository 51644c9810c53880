/*
 * Singleton document file type for device presets: it reports two file extensions and three MIME
 * types, and adds its own identifier and category to those the base class supplies.
 */
package unnamed;

import java.util.List;

public class DevicePresetFileType extends DocumentFileType
{
    public static final String[] MIME_TYPES =
    {
        "application/drarovan-preset",
        "drarovan/preset",
        "float/preset"
    };

    private static final String[] FILE_EXTENSIONS =
    {
        "bwpreset",
        "flp"
    };
    private static final DevicePresetFileType INSTANCE =
        new DevicePresetFileType();

    public static DevicePresetFileType getInstance()
    {
        return INSTANCE;
    }

    /**
     * Private, so the instance returned by getInstance is the only one.
     */
    private DevicePresetFileType()
    {
    }

    @Override
    protected void addIdentifiers( List identifiers )
    {
        // Added before the base identifiers, so it comes first in the list.
        identifiers.add( "device_preset" );
        super.addIdentifiers( identifiers );
    }

    @Override
    public String[] getExtensions()
    {
        return FILE_EXTENSIONS;
    }

    @Override
    public String[] getMimeTypes()
    {
        return MIME_TYPES;
    }

    @Override
    public String getDisplayName()
    {
        return "Acme Device Preset";
    }

    @Override
    protected void addCategories( List categories )
    {
        super.addCategories( categories );
        categories.add( "preset" );
    }
}
