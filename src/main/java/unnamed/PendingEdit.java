/*
 * Pending track command that carries the data for one clip edit: items, owner, start and end
 * values, quantization and a flag. When executed it passes these, together with the node,
 * transaction and index, to LauncherClipOps.applyEdit. The getters after execute expose the same
 * fields a second time under other names.
 */
package unnamed;

import java.util.List;

class PendingEdit extends PendingTrackCommand {

	final List items;
	final TypedNode owner;
	final double startValue;
	final double endValue;
	private final Quantization quantization;
	private final boolean snapToGrid;

	public PendingEdit(TypedNode node,
					   int index,
					   List items,
					   TypedNode owner,
					   double startValue,
					   double endValue,
					   Quantization quantization,
					   boolean snapToGrid)
	{
		super(node, index);
		this.items = items;
		this.owner = owner;
		this.startValue = startValue;
		this.endValue = endValue;
		this.quantization = quantization;
		this.snapToGrid = snapToGrid;
	}

	public List getItems() {
		return items;
	}

	public TypedNode getOwner() {
		return owner;
	}

	public double getStartValue() {
		return startValue;
	}

	public double getEndValue() {
		return endValue;
	}

	public Quantization getQuantization() {
		return quantization;
	}

	public boolean isSnapToGrid() {
		return snapToGrid;
	}

	@Override
	protected void execute() throws TrackException {
		// The edit's own fields are passed unchanged alongside the base command's node,
		// transaction and index, and the command itself is passed last.
		LauncherClipOps.applyEdit(
			getNode(),
			getTransaction(),
			getIndex(),
			items,
			owner,
			startValue,
			endValue,
			quantization,
			snapToGrid,
			null,
			this
		);
	}

	// Names LauncherClipOps reads the edit under.

	public TypedNode getSourceTrack() {
		return getNode();
	}

	public List getClips() {
		return items;
	}

	public TypedNode getTargetTrack() {
		return owner;
	}

	public double getStart() {
		return startValue;
	}

	public double getEnd() {
		return endValue;
	}

	public Quantization getFormat() {
		return quantization;
	}

	public boolean isCopy() {
		return snapToGrid;
	}
}
