/*
 * A single, non-polyphonic port type named note_port. It registers the default port and makes each
 * of its states as a new NotePort.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class NotePortType extends PortTypeBase {

	private NotePortType() {
		super("note_port", 61);
	}

	@Override
	public void registerPorts() {
		addPort(DEFAULT_PORT);
	}

	@Override
	protected void addNames(List names) {
		super.addNames(names);
	}

	@Override
	public String getKind() {
		return "port";
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public Class getType() {
		return NotePort.class;
	}

	protected NotePort createPort() {
		NotePort port = new NotePort();
		return port;
	}
	
	@Override
	protected Group createState() {
		// Each call returns a new NotePort, so no port state is shared between calls.
		return createPort();
	}

	@Override
	public boolean isPolyphonic() {
		return false;
	}

	public static final NotePortType INSTANCE = new NotePortType();	
}
