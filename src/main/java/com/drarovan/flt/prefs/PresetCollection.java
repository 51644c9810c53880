package com.drarovan.flt.prefs;

import java.util.Collections;
import java.util.List;

/**
 * A collection of licensed presets as the licence describes it: where it comes from and its
 * version, whether it is available and activated, its entries, those installed, the extra keys it
 * brings and its default entry. Slots are numbered like the entries.
 */
public class PresetCollection implements unnamed.PrefsSet {

    private final Source source;
    private final int version;
    private final boolean available;
    private final boolean activated;
    private final List entries;
    private final List installedEntries;
    private final List extraKeys;
    private final DefaultPresetEntry defaultEntry;
    private final int selectedIndex;

    public PresetCollection(Source source, int version, boolean available, boolean activated, List entries,
        List installedEntries, List extraKeys, DefaultPresetEntry defaultEntry, int selectedIndex) {
        this.source = source;
        this.version = version;
        this.available = available;
        this.activated = activated;
        this.entries = Collections.unmodifiableList(entries);
        this.installedEntries = Collections.unmodifiableList(installedEntries);
        this.extraKeys = Collections.unmodifiableList(extraKeys);
        this.defaultEntry = defaultEntry;
        this.selectedIndex = selectedIndex;
    }

    public Source getSource() {
        return source;
    }

    public int getVersion() {
        return version;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isActivated() {
        return activated;
    }

    public List getAvailableEntries() {
        return entries;
    }

    public List getInstalledEntries() {
        return installedEntries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PresetEntry getEntry(int index) {
        return (PresetEntry) entries.get(index);
    }

    public List getExtraKeys() {
        return extraKeys;
    }

    public DefaultPresetEntry getDefaultEntry() {
        return defaultEntry;
    }

    /** The chosen installed entry, or null when none is chosen. */
    public PresetEntry getSelectedEntry() {
        return selectedIndex >= 0 && selectedIndex < installedEntries.size() ? (PresetEntry) installedEntries.get(selectedIndex) : null;
    }

    /** A slot is enabled when the collection has an enabled entry there. */
    public boolean isSlotEnabled(int index) {
        return index >= 0 && index < entries.size() && getEntry(index).isEnabled();
    }

    /** A slot is active when an enabled entry is installed there. */
    public boolean isSlotActive(int index) {
        return index >= 0 && index < installedEntries.size() && ((PresetEntry) installedEntries.get(index)).isEnabled();
    }

    /** Where a collection comes from. */
    public static final class Source {
        private final String identifier;

        public Source(String identifier) {
            this.identifier = identifier;
        }

        public String getIdentifier() {
            return identifier;
        }
    }
}
