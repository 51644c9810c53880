package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named and coloured group of the zones of a multi-sample preset.
 */
public class SampleGroup {

    private final String name;
    private final Object color;
    private final List<SampleZone> zones = new ArrayList<>();

    public SampleGroup(String name, Object color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public Object getColor() {
        return color;
    }

    public List<SampleZone> getZones() {
        return zones;
    }
}
