/*
 * Describes one semantic class as a singleton, INSTANCE, built through a private constructor with
 * a fixed name and id. It marks itself and its editor-selection handle with a "not_engine"
 * attribute and makes FilteredCollector items as proxies. Its three property handles are built
 * lazily on first request and kept in static fields.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ArrangerNoteEditorLayerSelection extends SemanticClass {

	private ArrangerNoteEditorLayerSelection() {
		super("arranger_note_editor_layer_selection", 909);
	}

	@Override
	public void resetValue() {
		setCategory(SemanticClass.DEFAULT_CATEGORY);
	}

	@Override
	protected void configureProperties(List properties) {
		super.configureProperties(properties);
		setAttribute("not_engine", Boolean.TRUE);
	}

	@Override
	public void prepare() {
		super.prepare();
	}

	@Override
	public Class getItemClass() {
		return FilteredCollector.class;
	}

	protected FilteredCollector createItem() {
		return new FilteredCollector();
	}

	@Override
	public boolean isHidden() {
		return false;
	}

	@Override
	public String getName() {
		return "selection";
	}

	@Override
	public PropertyHandle getEditorSelection() {
		// Built on the first call and cached in the static field, so later calls return the same
		// handle.
		if (editorSelectionSetting == null) {
			editorSelectionSetting = new PropertyHandle("editor_selection", 4439, INSTANCE, SelectionType.INSTANCE,
					StorageMode.WEAK, "editor_selection", true, 387);
			editorSelectionSetting.setAttribute("not_engine", Boolean.TRUE);
		}
		assert FloatCore.isCodeGenEnabled(editorSelectionSetting != null);
		return editorSelectionSetting;
	}

	@Override
	public AuthorizedUsersProperty getVisibleLayers() {
		if (visibleLayersSetting == null) {
			visibleLayersSetting = new AuthorizedUsersProperty("visible_layers", 4376, INSTANCE,
					ListElementTypes.LAYER, StorageMode.SHARED, "visible_layer", 0, null, 389);
		}
		assert FloatCore.isCodeGenEnabled(visibleLayersSetting != null);
		return visibleLayersSetting;
	}

	@Override
	public AuthorizedUsersProperty getEditableLayers() {
		if (editableLayersSetting == null) {
			editableLayersSetting = new AuthorizedUsersProperty("editable_layers", 4377, INSTANCE,
					ListElementTypes.LAYER, StorageMode.SHARED, "editable_layer", 0, null, 389);
		}
		assert FloatCore.isCodeGenEnabled(editableLayersSetting != null);
		return editableLayersSetting;
	}

	/**
	 * Each call yields a new FilteredCollector from createItem, the class that getItemClass
	 * reports.
	 */
	@Override
	protected Group createProxy() {
		return createItem();
	}

	/**
	 * Static initializers run in source order, so INSTANCE is built before the three fields below
	 * are set to null; a handle created while the constructor runs would be cleared and then built
	 * again on the next call.
	 */
	public static final ArrangerNoteEditorLayerSelection INSTANCE = new ArrangerNoteEditorLayerSelection();
	private static PropertyHandle editorSelectionSetting = null;
	private static AuthorizedUsersProperty visibleLayersSetting = null;
	private static AuthorizedUsersProperty editableLayersSetting = null;

}
