package unnamed;

/**
 * A file type of preset banks: files that hold several presets of one plug-in. Like the other
 * file types it is the spec of the search index of its files, and the library's "plugin_presets"
 * scan phase takes that index. The bank files the program reads are VST2 banks (.fxb, read with
 * a NamedHeader), so the shared instance is Vst2BankFileType's.
 */
public abstract class PresetBankFileType extends PluginPresetFileType implements MultiPresetFileType
{
    /**
     * The program's bank file type, the same singleton the index of bank files names.
     */
    public static PresetBankFileType getInstance()
    {
        return Vst2BankFileType.instance();
    }

    protected PresetBankFileType()
    {
    }
}
