/*
 * Lets a context through when the editor model's filter accepts it and the model contains it; the
 * model is read on each call.
 */
package unnamed;

class DetailEditorFilter implements LaneFilter {
	final DetailEditor editor;

	DetailEditorFilter(DetailEditor detailEditor) {
		this.editor = detailEditor;
	}

	public boolean matches(com.drarovan.ramona.core.Context2 k) {
		return this.editor.model.getFilter().accepts(k) && this.editor.model.contains(k);
	}

	@Override
	public boolean accepts(Object t) {
		return this.matches((com.drarovan.ramona.core.Context2) t);
	}
}
