package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Type of the editors of a selection. DEFAULT_SELECTION holds the state entries every selection
 * editor starts from; a subtype adds its flags on top of them.
 */
public class SelectionEditorBase extends Device2<Object> {

    public static final List<StateEntry> DEFAULT_SELECTION = Collections.unmodifiableList(new ArrayList<StateEntry>());

    protected SelectionEditorBase(String name, int id) {
        super(name, id);
    }

    /** Sets a flag of this type, such as "not_engine"; a later value replaces an earlier one. */
    protected void put(String key, Object value) {
        attributes.put(key, value);
    }

    public boolean isSelectionEnabled() {
        return false;
    }
}
