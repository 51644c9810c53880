package unnamed;

/**
 * Receives a preset a device exports, or the error that stopped the export.
 */
public interface PresetExportTarget {

    void accept(Object presetInfo);

    void fail(PresetExportException error);
}
