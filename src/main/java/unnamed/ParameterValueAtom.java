package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Group;

/**
 * The value atom of a parameter: what lists of sends and parameters show about it (id, name,
 * short name and sort key) and whether it is inherited, automatable and modulatable. It is held by
 * its parameter and belongs to the document the parameter is in. This is the atom a parameter
 * creates; see {@link ValueAtom}.
 */
public class ParameterValueAtom extends Group implements ValueAtom {

    private final Object parameter;
    private String id;
    private String name = "";
    private String shortName = "";
    private int sortKey;
    private boolean inherited;
    private boolean automatable = true;
    private boolean modulatable = true;

    public ParameterValueAtom(final Object parameter) {
        this.parameter = parameter;
    }

    @Override
    public ProjectDocument getDocument() {
        return findAncestor(ProjectDocument.class);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getShortName() {
        return shortName.isEmpty() ? name : shortName;
    }

    /**
     * The key rows are sorted by, as text: the sort number, shifted to be non-negative and
     * zero-padded, so that text order is number order.
     */
    @Override
    public String getSortKey() {
        return String.format("%010d", (long) sortKey - Integer.MIN_VALUE);
    }

    @Override
    public boolean isInherited() {
        return inherited;
    }

    @Override
    public boolean isAutomatable() {
        return automatable;
    }

    @Override
    public boolean isModulatable() {
        return modulatable;
    }

    @Override
    public String toString() {
        return "ValueAtom(" + (id != null ? id : String.valueOf(parameter)) + ")";
    }

    private AtomObserver observer;
    private Group holder;

    @Override
    public void attach(final AtomObserver observer, final Group group) {
        this.observer = observer;
        this.holder = group;
    }
}
