package com.drarovan.flt.document.core.iface;

/**
 * What holds tracks and their devices: a group, or the container of a group. It is a node of the
 * track tree (the AbstractObservableItem container that FC Track2.getContainer() overrides).
 */
public abstract class TrackContainer extends unnamed.TypedNode
{
	/** How many levels of groups the container holds below it: 0 when none of its children is a group. */
	public abstract int getDepth();

	/** The track list of the tree the container is in: the root group's children. */
	public abstract com.drarovan.ramona.core.ListModel getRoot();

	/**
	 * Puts the tracks of the list at index, among the effect tracks when effects is set; with move
	 * set, tracks already in the container are taken from where they are first.
	 */
	public abstract void insert(com.drarovan.ramona.core.ListModel tracks, int index, boolean move, boolean effects,
			com.drarovan.ramona.undo.UndoContext undoContext);

	/**
	 * The clip lanes of the container: the Track3 attached to it (as the project finds its tracks'
	 * lanes), or null when it holds none. (getTrack() is the node's type descriptor.)
	 */
	public unnamed.Track3 getClipTrack()
	{
		for (final com.drarovan.ramona.core.Group member : getAllAttached()) {
			if (member instanceof unnamed.Track3) {
				return (unnamed.Track3) member;
			}
		}
		return null;
	}

	/** The clips the container keeps in its bank; a clip leaves it when it is removed from it. */
	private final java.util.List<unnamed.ClipEditorBase> clipBank = new java.util.ArrayList<>();

	public java.util.List<unnamed.ClipEditorBase> getClipBank()
	{
		return clipBank;
	}
}
