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
public interface FileInsertionTarget
{
	void insertFile(PaintTarget target, File file, Completion completion);

	void insertFile(MidiNoteTarget target, double value, double velocity, File file, Completion completion);

	void insertFile(ClipSlotTarget target, File file, Completion completion);

	void insertFile(DeviceChainTarget target, File file, Completion completion);

	void insertFile(GroupTrack track, double part, double locationInPart, File file, Completion completion);

	void insertFile(TrackContainer target, File file, Completion completion);

	/** Inserts the files with the given paths where the target decides. */
	void insertFiles(String[] paths, Completion completion);
}
