package unnamed;

/**
 * Gives the parameter a controller or key mapping is made for: the target of the context menu
 * the mapping was asked from.
 */
class MappingTargetProvider {
	final ParameterContextMenu menu;

	MappingTargetProvider(ParameterContextMenu menu) {
		this.menu = menu;
	}

	/** The parameter to map. */
	public Object getTarget() {
		return menu.target;
	}
}
