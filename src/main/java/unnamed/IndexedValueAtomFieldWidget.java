/*
 * A singleton widget type registered as indexed_value_atom_field_widget with id 2942. It adds no
 * fields to WidgetTypeBase. Both object factories produce a new LayerPanel, which is the class
 * getObjectClass reports.
 */
package unnamed;

import com.drarovan.ramona.core.CoreObject;
import java.util.List;

public class IndexedValueAtomFieldWidget extends WidgetTypeBase {
	public static final IndexedValueAtomFieldWidget INSTANCE = new IndexedValueAtomFieldWidget();
	private IndexedValueAtomFieldWidget() {
		super("indexed_value_atom_field_widget", 2942);
	}
	protected IndexedValueAtomFieldWidget(String name, int externalId) {
		super(name, externalId);
	}
	@Override
	public void registerFields() {
		collectFields(WidgetTypeBase.FIELDS);
	}
	@Override
	protected void collectFields(List list) {
		super.collectFields(list);
	}
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public Class getObjectClass() {
		return LayerPanel.class;
	}
	protected LayerPanel createAtom() {
		return new LayerPanel();
	}
	@Override
	public boolean isAbstract() {
		return false;
	}
	@Override
	public String getCategory() {
		return "atom";
	}
	/**
	 * Atom creation and generic creation both go through createAtom, so both paths yield the same
	 * LayerPanel type.
	 */
	@Override
	protected AbstractTimelineBase newAtomObject() {
		return createAtom();
	}
	@Override
	protected CoreObject newObject() {
		return createAtom();
	}
}
