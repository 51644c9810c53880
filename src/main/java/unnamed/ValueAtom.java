package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The value atom of a parameter or a modulation target: what lists of sends and parameters show
 * about it (id, name, short name and sort key), whether it is inherited, automatable and
 * modulatable, and the document it belongs to. Paste and drop targets hand it on as the thing a
 * value is inserted at. A parameter's own atom is a {@link ParameterValueAtom}.
 */
public interface ValueAtom extends HeldAtom {

    ProjectDocument getDocument();

    String getId();

    String getName();

    String getShortName();

    /** The key rows are sorted by, as text whose order is the sort order. */
    String getSortKey();

    boolean isInherited();

    boolean isAutomatable();

    boolean isModulatable();

    /**
     * Attaches the atom to the observer of its host, with group as the object that holds it;
     * null for both detaches it.
     */
    void attach(AtomObserver observer, com.drarovan.ramona.core.Group group);
}
