/*
 * A boolean value node built through create. When it is switched from true to false, it passes the
 * nearest Toggleable2 to the controller of its document in the enclosing project.
 */
package unnamed;

public class ProjectDocumentView extends ValueControl2 implements com.drarovan.ramona.core.ProjectModel {

	public static ProjectDocumentView create() {
		ProjectDocumentView node = new ProjectDocumentView();
		node.initialize();
		node.onCreated();
		assert (Asserts.isValid(node.getRootNode()));
		return node;
	}

	protected ProjectDocumentView() {
		super();
	}

	protected final void initialize() {
		initValue();
	}
	
	@Override
	protected void setValueChecked(boolean value) {
		// This runs before the call to super, so getValue still returns the old value here; all
		// other changes, and nodes outside a project, go straight to super.
		if (!value && getValue()) {
			Project project = (Project) findObjectOfClass(Project.class);
			if (project != null) {			
				String path = ProjectPathResolver.resolvePath(this);
				assert (Asserts.check(path != null));
				if (path != null) {
					project.findDocument(path).getController().setToggleState((Toggleable2) findObjectOfClass(Toggleable2.class));
				}
			}
		}
		super.setValueChecked(value);
	}
	
}
