/*
 * Singleton file type for modulator files. It reports one file extension and two MIME types, and
 * adds a device_modulator category tag before the inherited category tags and a modulator keyword
 * tag after the inherited keyword tags.
 */
package unnamed;

import java.util.List;

public class ModulatorFileType extends FileType.Base
{
    /**
     * Public, and getMimeTypes returns this same array, so every caller shares one array.
     */
    public static final String MIME_TYPES[] = {
        "application/drarovan-modulator", "drarovan/modulator"
    };
    
    
    private static final String EXTENSIONS[] = {
        "bwmodulator"
    };
    
    
    private static final ModulatorFileType INSTANCE = new ModulatorFileType();
    
    

    public static ModulatorFileType getInstance ()
    {
        return INSTANCE;
    }

    protected ModulatorFileType()
    {
    }

    @Override
    public String[] getFileExtensions()
    {
        return EXTENSIONS;
    }

    @Override
    public String[] getMimeTypes()
    {
        return MIME_TYPES;
    }

    @Override
    protected void addCategoryTags( List tags )
    {
        tags.add( "device_modulator" );
        super.addCategoryTags( tags );
    }

    @Override
    public String getDisplayName()
    {
        return "Acme Modulator";
    }

    @Override
    protected void addKeywordTags( List tags )
    {
        super.addKeywordTags( tags );
        tags.add( "modulator" );
    }
}
