package com.drarovan.flt.document.core.iface.clipboard;

import com.drarovan.flt.document.core.iface.GroupTrack;

import java.io.File;

import unnamed.ClipSlotTarget;
import unnamed.Completion;
import unnamed.DeviceChainTarget;
import unnamed.MidiNoteTarget;
import unnamed.PaintTarget;
import unnamed.TrackContainer;

/**
 * Takes files dropped into the document: each form inserts a file at one kind of target, and the
 * completion hears when it is done.
 */
/**
 * A place in the file system that dropped items are inserted into as files (the file browser):
 * each kind of item has its insert, and the exports that a file-system insertion point asks of
 * its target are answered by the matching insert. An item of a kind that has no insert is refused
 * through its completion.
 */
public interface FileInsertionTarget extends FileExportTarget, unnamed.FileInsertionTarget
{
	void insertFile(PaintTarget target, File file, Completion completion);

	void insertFile(MidiNoteTarget target, double value, double velocity, File file, Completion completion);

	void insertFile(ClipSlotTarget target, File file, Completion completion);

	void insertFile(DeviceChainTarget target, File file, Completion completion);

	void insertFile(GroupTrack track, double part, double locationInPart, File file, Completion completion);

	void insertFile(TrackContainer target, File file, Completion completion);

	/** Inserts the files with the given paths where the target decides. */
	void insertFiles(String[] paths, Completion completion);

	@Override
	default void exportClip(PaintTarget source, File file, Completion completion) {
		insertFile(source, file, completion);
	}

	@Override
	default void exportTrack(MidiNoteTarget source, double time, double duration, File file, Completion completion) {
		insertFile(source, time, duration, file, completion);
	}

	@Override
	default void exportNoteClip(unnamed.NoteClipTarget source, File file, Completion completion) {
		if (source instanceof ClipSlotTarget)
			insertFile((ClipSlotTarget) source, file, completion);
		else
			refuse(source, completion);
	}

	@Override
	default void exportSample(unnamed.SampleTarget source, File file, Completion completion) {
		if (source instanceof DeviceChainTarget)
			insertFile((DeviceChainTarget) source, file, completion);
		else
			refuse(source, completion);
	}

	@Override
	default void exportRange(GroupTrack track, double startTime, double endTime, File target, Completion callback) {
		insertFile(track, startTime, endTime, target, callback);
	}

	@Override
	default void exportMarker(TrackContainer document, File file, Completion callback) {
		insertFile(document, file, callback);
	}

	@Override
	default void exportEditor(unnamed.ClipEditorBase editor, File file, Completion completion) {
		if (editor instanceof PaintTarget)
			insertFile((PaintTarget) editor, file, completion);
		else
			refuse(editor, completion);
	}

	@Override
	default void exportGroup(unnamed.TreeGroup group, File file, Completion completion) {
		refuse(group, completion);
	}

	/** Tells the completion that the item can't be inserted here. */
	static void refuse(Object item, Completion completion) {
		if (completion != null)
			completion.onFailure(new java.io.IOException("Can't insert " + item + " as a file"));
	}
}
