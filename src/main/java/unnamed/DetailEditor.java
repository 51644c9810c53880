/*
 * Builds a detail editor whose content is the editor model filtered to the contexts the model
 * accepts and contains; create runs init, then complete, then checks describe() when assertions
 * are on.
 */
package unnamed;

public class DetailEditor extends DetailEditorBase {
	static final boolean assertionsDisabled = !DetailEditor.class.desiredAssertionStatus();

	protected DetailEditor() {
	}

	public static DetailEditor create(EditorModel model) {
		DetailEditor editor = new DetailEditor();
		editor.init(model);
		editor.complete();
		if (!assertionsDisabled && !Assertions3.isValid(editor.describe()))
			throw new AssertionError();
		return editor;
	}

	protected final void init(EditorModel model) {
		super.initComponent();
		this.setModel(model);
		this.setSelectable(true);
		this.setLabelProvider(new DetailEditorLabelProvider(this));
		this.bind(this.getItemsProperty(), model.getItems());
		this.setStyle(DefaultStyles.get());
	}

	@Override
	protected void build(ContentBuilder builder) {
		// The filter reads this editor's model, so build needs init to have set it.
		DetailEditorFilter filter = new DetailEditorFilter(this);
		this.setContent(model.filtered(filter));
		super.build(builder);
	}
}
