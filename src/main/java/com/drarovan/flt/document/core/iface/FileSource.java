package com.drarovan.flt.document.core.iface;

import java.io.File;

/**
 * Playback settings backed by a file, with its size and an untyped payload.
 */
public interface FileSource extends PlaybackSettings {
	Object getPayload();
	void setPayload(Object value);
	File getFile();
	long getSize();
	/**
	 * Sets the file and its size in one call, so the two are supplied together.
	 */
	void assign(File file, long size);

	/** The analysis of the file (an AudioAnalysis or SampleAnalysis), or null while there is none. */
	Object getAnalysis();

	/** The waveform of the file as a clip draws it: its analysis, which computes the peaks; null while there is none. */
	default Object getWaveform() {
		return getAnalysis();
	}

	int getChannelCount();

	/** The gain a clip made from the file starts with (a scaled file clip's gain). */
	double getSourceInfo();

	/** The number of divisions (beats) the file is cut into. */
	int getDivisions();

	double getDuration();

	long getLength();

	/** The first frame of the file that plays. */
	long getStartFrame();

	double getSampleRate();

	com.drarovan.flt.document.file.LocalFileLocation getLocation();

	/** Holds the file for the user (a panel showing it) until released. */
	void acquire(Object user);

	void release(Object user);

	/** The path of the file, or null when there is none. */
	default String getPath() {
		File file = getFile();
		return file == null ? null : file.getPath();
	}

	/** Attaches a listener that hears the source's changes (its addListener). */
	default void attach(unnamed.EventListener listener) {
		addListener(listener);
	}

	/** Detaches a listener attached with attach. */
	default void detach(unnamed.EventListener listener) {
		removeListener(listener);
	}

	/** The length of the sample in frames, as sample lanes read it (= getLength). */
	default long getDurationFrames() {
		return getLength();
	}
}
