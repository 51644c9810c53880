package com.drarovan.flt.document.core.iface.clipboard;

import java.io.File;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.Completion;
import unnamed.MidiNoteTarget;
import unnamed.NoteClipTarget;
import unnamed.PaintTarget;
import unnamed.SampleTarget;
import unnamed.TrackContainer;

/**
 * Every export takes a completion callback through which the caller learns the outcome.
 */
public interface FileExportTarget
{
	void exportClip(PaintTarget source, File file, final Completion completion);
	
	/**
	 * Takes a start time and a duration, whereas exportRange takes start and end times.
	 */
	void exportTrack(MidiNoteTarget source, double time, double duration, File file, final Completion completion);
	
	void exportNoteClip(NoteClipTarget source, File file, final Completion completion);
	
	void exportSample(SampleTarget source, File file, final Completion completion);

	void exportRange(GroupTrack track, double startTime, double endTime, File target, Completion callback);

	void exportMarker(TrackContainer document, File file, Completion callback);

    /** Exports the clip of the editor to the file; the completion is told when done. */
    void exportEditor(unnamed.ClipEditorBase editor, java.io.File file, unnamed.Completion completion);

    /** Exports the group to the file; the completion is told when done. */
    void exportGroup(unnamed.TreeGroup group, java.io.File file, unnamed.Completion completion);

    /**
     * Takes the device dropped on it, from the document, as a device file: writes its device
     * document to the file; a folder (or no file: the "Devices" folder of the user's documents)
     * takes the device file of the device's name. The library is told of the new file, which it
     * indexes when it next looks at its folder. The completion is told when done, or of the
     * failure.
     */
    default void insertDevice(TrackContainer device, com.drarovan.flt.document.core.iface.ProjectDocument document, java.io.File file, Completion completion) {
        final com.drarovan.flt.document.core.master.device.ChainDevice saved = (com.drarovan.flt.document.core.master.device.ChainDevice) device;
        final java.io.File folder = file != null ? file : new java.io.File(
            com.drarovan.flt.app.StudioApplication.getInstance().getPreferences().getPathConfig().getDocumentsDir(), "Devices");
        final java.io.File target = file != null && !file.isDirectory() ? file
            : new java.io.File(folder, saved.getName() + "." + unnamed.DeviceFileKind.getInstance().getExtensions()[0]);
        try {
            target.getParentFile().mkdirs();
            com.drarovan.flt.document.file.DeviceContentsDocument.getInstance().write(saved, target);
        } catch (java.io.IOException e) {
            completion.onFailure(e);
            return;
        }
        final unnamed.AudioFileFactory library = com.drarovan.flt.app.StudioApplication.getInstance().getFileFactory();
        if (library != null) {
            library.DNg().fileAdded(target);
        }
        completion.onSuccess();
    }
}
