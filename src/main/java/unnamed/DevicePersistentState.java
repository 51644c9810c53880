/*
 * Reads a device's saved state from a binary stream: a name, an enabled flag and an optional
 * nested modulator. When its value is computed, it turns these into a MetadataValue.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.flt.library.metadata.master.MetadataSource;
import com.drarovan.flt.library.metadata.master.MetadataValue;
import com.drarovan.ramona.core.Group;
import java.io.IOException;
import java.util.List;

class DevicePersistentState extends SerializedObject {

	DevicePersistentState() {
		super();
	}

	@Override
	protected void readBody(BinaryReader r, List builder) throws IOException {
		name = r.readString();
		enabled = r.readBoolean();
		// A boolean flag comes before the modulator; when it is false, nothing follows and
		// modulator stays null, which buildState passes on as a null source.
		if (r.readBoolean()) {
			modulator = (MetadataReader) read(r, builder, MetadataReader.class);
		}
	}

	protected MetadataValue buildState() {
		return MetadataValue.create(name, enabled, (modulator != null) ?  (MetadataSource) modulator.getValue() : null);
	}

	private String name;
	private boolean enabled;
	private MetadataReader modulator;

	@Override
	protected Group computeValue() {
		return buildState();
	}
}
