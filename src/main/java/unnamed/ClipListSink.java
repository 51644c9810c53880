/*
 * Writes the track id of each item in the list, in list order; each item must be a ParameterHost.
 */
package unnamed;

import java.util.List;

class ClipListSink extends com.drarovan.ramona.core.ProductDefinition {
	final List items;
	final Project owner;

	ClipListSink(Project prj, List items) {
		super();
		this.owner = prj;
		this.items = items;
	}

	@Override
	protected void write(com.drarovan.ramona.core.MessageWriter writer) {
		for (ItemFilter item : (List<ItemFilter>) items) {
			writer.write(((ParameterHost) item).getTrack().getId());
		}
	}
}
