/*
 * Writes each module's target, as a device base, to the message writer in list order; the owning
 * project is kept but not read here.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

class ModuleListAction extends ProductDefinition {
	final Project owner;
	final List modules;

	ModuleListAction(Project owner, List modules) {
		this.owner = owner;
		this.modules = modules;
	}

	@Override
	protected void write(MessageWriter writer) {
		for (ModuleListItem module : (List<ModuleListItem>) modules) {
			writer.write(module.getTarget().asDeviceBase());
		}
	}
}
