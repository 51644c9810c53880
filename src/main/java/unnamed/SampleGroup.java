package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of a multisample with the zones in it: a named, coloured group as multisample files
 * hold them. A colour that is no plain colour is kept as the default colour.
 */
public class SampleGroup extends Group {

    private final List<SampleZone> zones = new ArrayList<>();

    public SampleGroup(String name, Object color) {
        super(name, color instanceof Color3 ? (Color3) color : Color3.DEFAULT);
    }

    public List<SampleZone> getZones() {
        return zones;
    }
}
