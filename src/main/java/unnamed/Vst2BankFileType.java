/*
 * Describes the VST2 bank format as one shared instance reached through instance(); the private
 * constructor keeps any other from being made. Its extension, MIME type and display name are fixed
 * values, and addNames adds its own name before the names its superclass adds.
 */
package unnamed;

import java.util.List;

/**
 * Singleton file format for VST2 banks of presets, with the .fxb extension.
 */
public class Vst2BankFileType extends PresetBankFileType
{
    private static final String[] EXTENSIONS = { "fxb" };
    private static final String[] MIME_TYPES = { "application/x-vst2-bank" };
    private static final Vst2BankFileType INSTANCE = new Vst2BankFileType();

    public static Vst2BankFileType instance()
    {
        return INSTANCE;
    }

    private Vst2BankFileType()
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
        return "VST2 Bank";
    }

    @Override
    protected void addNames(final List names)
    {
        // Added before super.addNames runs, so "vst2-bank" comes ahead of any inherited names in
        // the list.
        names.add("vst2-bank");
        super.addNames(names);
    }
}
