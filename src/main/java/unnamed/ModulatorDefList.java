package unnamed;

import java.util.ArrayList;

/**
 * A list of modulator entries, held as the value of an ObjectValueProperty (the drum pads' note
 * list, which a grid reads back as a List).
 */
public final class ModulatorDefList extends ArrayList<ModulatorEntry> implements ClipEventCore {
}
