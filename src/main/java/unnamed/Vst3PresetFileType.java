/*
 * Describes the VST3 preset format as one shared instance reached through instance(); the private
 * constructor keeps any other from being made. Its .vstpreset extension, MIME type and display
 * name are fixed values, and addNames adds its own name before the inherited ones.
 */
package unnamed;

import java.util.List;

/**
 * Singleton file format for VST3 presets, with the .vstpreset extension.
 */
public class Vst3PresetFileType extends PluginPresetFileType
{
    private static final String[] EXTENSIONS = { "vstpreset" };
    private static final String[] MIME_TYPES = { "application/x-vst3-preset" };
    private static final Vst3PresetFileType INSTANCE = new Vst3PresetFileType();

    public static Vst3PresetFileType instance()
    {
        return INSTANCE;
    }

    private Vst3PresetFileType()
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
        return "VST3 Preset";
    }

    @Override
    protected void addNames(final List names)
    {
        // Added before super.addNames runs, so "vst3-preset" comes ahead of any inherited names in
        // the list.
        names.add("vst3-preset");
        super.addNames(names);
    }
}
