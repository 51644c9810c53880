package unnamed;

/**
 * A request to map the next controller or key input to a parameter, handed to the application
 * as its current task: the parameter is the one the component under the mouse shows, or the one
 * the target provider gives.
 */
class MappingRequest {
	private final Component component;
	private final MappingTargetProvider targetProvider;

	MappingRequest(Component component, MappingTargetProvider targetProvider) {
		this.component = component;
		this.targetProvider = targetProvider;
	}

	/** The request for the parameter the component shows. */
	static MappingRequest fromComponent(Component component) {
		return new MappingRequest(component, null);
	}

	/** The parameter to map: the provider's target, else the component itself. */
	public Object getTarget() {
		return targetProvider != null ? targetProvider.getTarget() : component;
	}
}
