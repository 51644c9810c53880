/*
 * Describes the VST2 preset format as one shared instance reached through instance(); the private
 * constructor keeps any other from being made. Its extension, MIME type and display name are fixed
 * values, and addNames adds its own name before the inherited ones.
 */
package unnamed;

import java.util.List;

/**
 * Singleton file format for VST2 presets, with the .fxp extension.
 */
public class Vst2PresetFileType extends PluginPresetFileType
{
    private static final String[] EXTENSIONS = { "fxp" };
    private static final String[] MIME_TYPES = { "application/x-vst2-preset" };
    private static final Vst2PresetFileType INSTANCE = new Vst2PresetFileType();

    public static Vst2PresetFileType instance()
    {
        return INSTANCE;
    }

    private Vst2PresetFileType()
    {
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
        return "VST2 Preset";
    }

    @Override
    protected void addNames(final List names)
    {
        // Added before super.addNames runs, so "vst2-preset" comes ahead of any inherited names in
        // the list.
        names.add("vst2-preset");
        super.addNames(names);
    }
}
