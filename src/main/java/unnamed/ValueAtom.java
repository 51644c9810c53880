package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Group;

/**
 * The value atom of a parameter: what lists of sends and parameters show about it (id, name,
 * short name and sort key) and whether it is inherited, automatable and modulatable. It is held by
 * its parameter and belongs to the document the parameter is in.
 */
public class ValueAtom extends Group {

    private final Object parameter;
    private String id;
    private String name = "";
    private String shortName = "";
    private int sortKey;
    private boolean inherited;
    private boolean automatable = true;
    private boolean modulatable = true;

    public ValueAtom(final Object parameter) {
        this.parameter = parameter;
    }

    public ProjectDocument getDocument() {
        return findAncestor(ProjectDocument.class);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName.isEmpty() ? name : shortName;
    }

    /**
     * The key rows are sorted by, as text: the sort number, shifted to be non-negative and
     * zero-padded, so that text order is number order.
     */
    public String getSortKey() {
        return String.format("%010d", (long) sortKey - Integer.MIN_VALUE);
    }

    public boolean isInherited() {
        return inherited;
    }

    public boolean isAutomatable() {
        return automatable;
    }

    public boolean isModulatable() {
        return modulatable;
    }

    @Override
    public String toString() {
        return "ValueAtom(" + (id != null ? id : String.valueOf(parameter)) + ")";
    }
}
