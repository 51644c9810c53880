package unnamed;

import java.util.List;

/**
 * Chooses among include settings given from the most specific to the most general: the first
 * that has any content at its root is used, and the last one when none has.
 */
public final class SettingsMerger {

    private SettingsMerger() {
    }

    public static IncludeSettings merge(List list) {
        assert Assert.check(list != null && !list.isEmpty());
        for (Object settings : list) {
            if (((IncludeSettings) settings).contains(ZipPath.ROOT, null)) {
                return (IncludeSettings) settings;
            }
        }
        return (IncludeSettings) list.get(list.size() - 1);
    }
}
