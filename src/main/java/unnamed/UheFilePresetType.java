/*
 * Singleton plugin preset file type recognised by one file extension and one MIME type. It puts
 * its own names ahead of the inherited names and adds its aliases after the inherited aliases, so
 * lookups by either list can match it.
 */
package unnamed;

import java.util.List;

public class UheFilePresetType extends PluginPresetFileType
{
    public static UheFilePresetType getInstance()
    {
        return UheFilePresetType.INSTANCE;
    }
    
    private UheFilePresetType()
    {
    }
    
    @Override
    public String[] getExtensions()
    {
        return UheFilePresetType.extensions;
    }
    
    @Override
    public String[] getMimeTypes()
    {
        return UheFilePresetType.mimeTypes;
    }
    
    @Override
    public String getDisplayName()
    {
        return "u-he Preset";
    }
    
    @Override
    protected void addNames(final List names)
    {
        // Own names are added before calling super, so they come first in the list.
        names.add("u-he-preset");
        names.add("u-he");
        super.addNames(names);
    }
    
    @Override
    protected void addAliases(final List aliases)
    {
        // Inherited aliases come first here, the opposite of the order used for names.
        super.addAliases(aliases);
        aliases.add("u-he");
        aliases.add("uhe");
    }
    
    private static final String[] extensions;
    private static final String[] mimeTypes;
    private static final UheFilePresetType INSTANCE;
    
    static
    {
        // Getters return these shared arrays directly, so every caller sees the same instances.
        extensions = new String[] { "h2p" };
        mimeTypes = new String[] { "application/uhe-preset" };
        INSTANCE = new UheFilePresetType();
    }
}
