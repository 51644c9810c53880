/*
 * Singleton type descriptor for DetailEditor: it names the editor's resource path, adds the shared
 * selection parameter to the type's parameters, and creates bare instances. Every property get and
 * set, whether reached as object, component or context, casts the target to DetailEditor and goes
 * through getEditorProperty or setEditorProperty, which handle this type's ids and pass others to
 * the superclass.
 */
package unnamed;

import java.util.List;

public class DetailEditorType extends WidgetObjectType {
	public static final DetailEditorType INSTANCE = new DetailEditorType();
	/**
	 * Shared by all editors; built on the first getSelectionParam() call and kept for the life of
	 * the class.
	 */
	private static Parameter3 selectionParam = null;
	static final boolean assertionsDisabled = !DetailEditorType.class.desiredAssertionStatus();

	private DetailEditorType() {
		super("audio_wallpaper_chooser_widget", 2772);
	}

	@Override
	public void register() {
		this.setCategory(WidgetObjectType.DEFAULT_CATEGORY);
	}

	@Override
	protected void collectParameters(List parameters) {
		super.collectParameters(parameters);
		this.addParameter(this.getSelectionParam(), parameters);
	}

	@Override
	public void initialize() {
		super.initialize();
	}

	@Override
	public Class getInstanceClass() {
		return DetailEditor.class;
	}

	/**
	 * Returns an editor with no init or complete; DetailEditor.create does both, so instances from
	 * newObject and newGroup start without a model.
	 */
	protected DetailEditor createInstance() {
		return new DetailEditor();
	}

	@Override
	public String getResourcePath() {
		return "core/detail_editor";
	}

	public Parameter3 getSelectionParam() {
		// Lazy creation; the not_engine attribute is set once, when the parameter is built.
		if (selectionParam == null) {
			selectionParam = new BasicParameter("editor_selection", 8937, INSTANCE, "float_core.note_editor_selection",
					"editor_selection", false, 257);
			selectionParam.setAttribute("not_engine", Boolean.TRUE);
		}

		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(selectionParam != null))
			throw new AssertionError();
		return selectionParam;
	}

	protected void setEditorProperty(DetailEditor editor, int id, com.drarovan.ramona.core.Group value) {
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(editor != null))
			throw new AssertionError();
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		// Id 8937 stores the value as the model without calling attachModel; a value that is not
		// an EditorModel fails the cast.
		switch (id) {
			case 8937:
				editor.model = (EditorModel) value;
				break;
			default:
				super.setProperty(editor, id, value);
				break;
		}

	}

	public com.drarovan.ramona.core.Group getEditorProperty(DetailEditor editor, int id) {
		if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(editor != null))
			throw new AssertionError();
		else if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(id != 0))
			throw new AssertionError();
		else {
			// Ids 7598, 7605 and 8296 read the groups through the editor; 8937 returns the model
			// cast to Group; any other id goes to the superclass.
			switch (id) {
				case 7598:
					return editor.getStyleGroup();
				case 7605:
					return editor.getLabelGroup();
				case 8296:
					return editor.getContentGroup();
				case 8937:
					return (com.drarovan.ramona.core.Group) editor.getModel();
				default:
					return super.getProperty(editor, id);
			}
		}
	}

	@Override
	public com.drarovan.ramona.core.Group getProperty(WidgetObject object, int id) {
		// A target that is not a DetailEditor fails the cast here and in the other property
		// routes.
		return this.getEditorProperty((DetailEditor) object, id);
	}

	@Override
	protected void setProperty(WidgetObject object, int id, com.drarovan.ramona.core.Group value) {
		this.setEditorProperty((DetailEditor) object, id, value);
	}

	@Override
	protected WidgetObject newObject() {
		return this.createInstance();
	}

	@Override
	public com.drarovan.ramona.core.Group getComponentProperty(Component component, int id) {
		return this.getEditorProperty((DetailEditor) component, id);
	}

	@Override
	protected void setComponentProperty(Component component, int id, com.drarovan.ramona.core.Group value) {
		this.setEditorProperty((DetailEditor) component, id, value);
	}

	@Override
	protected void setContextProperty(com.drarovan.ramona.core.Context2 context, int id, com.drarovan.ramona.core.Group value) {
		this.setEditorProperty((DetailEditor) context, id, value);
	}

	@Override
	public com.drarovan.ramona.core.Group getContextProperty(com.drarovan.ramona.core.Context2 context, int id) {
		return this.getEditorProperty((DetailEditor) context, id);
	}

	@Override
	protected com.drarovan.ramona.core.Group newGroup() {
		return this.createInstance();
	}
}
