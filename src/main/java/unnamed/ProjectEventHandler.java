/*
 * Holds a project for a ProductDefinition whose write writes nothing.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

class ProjectEventHandler extends ProductDefinition {

	final Project project;

	ProjectEventHandler(Project p_project) {
		project = p_project;
	}

	@Override
	protected void write(MessageWriter p_evt) {
	}
}
