package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-sample preset of a sample folder: its groups of zones.
 */
public class SamplePreset {

    private final List<SampleGroup> groups = new ArrayList<>();

    public List<SampleGroup> getGroups() {
        return groups;
    }
}
