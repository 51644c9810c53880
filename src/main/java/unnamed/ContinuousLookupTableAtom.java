/*
 * Describes one kind of atom through a single shared INSTANCE whose objects are LookupTableAtom
 * values. createInstance builds a new one through createAtom, newDefault returns
 * LookupTableAtom.createDefault() through getDefaultAtom, and setUp adds this kind to
 * AtomType.ATOM_LIST through the inherited fillList. The kind reports itself as atomic, not local,
 * and named "data".
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ContinuousLookupTableAtom extends AtomType {

	public static final ContinuousLookupTableAtom INSTANCE = new ContinuousLookupTableAtom();

	/**
	 * Private, so INSTANCE is the only object of this class.
	 */
	private ContinuousLookupTableAtom() {
		super("continuous_lookup_table_atom", 371);
	}

	@Override
	public void setUp() {
		fillList(AtomType.ATOM_LIST);

	}

	@Override
	protected void fillList(List list) {
		super.fillList(list);

	}

	@Override
	public void reset() {
		super.reset();
	}

	@Override
	public Class getAtomClass() {
		return LookupTableAtom.class;
	}

	protected LookupTableAtom createAtom() {
		return new LookupTableAtom();

	}

	@Override
	public boolean isAtomic() {
		return true;
	}

	public LookupTableAtom getDefaultAtom() {
		return LookupTableAtom.createDefault();
	}

	@Override
	public boolean isLocal() {
		return false;
	}

	@Override
	public String getTypeName() {
		return "data";
	}

	@Override
	public Group newDefault() {
		return getDefaultAtom();
	}

	@Override
	protected Group createInstance() {
		return createAtom();
	}
}
