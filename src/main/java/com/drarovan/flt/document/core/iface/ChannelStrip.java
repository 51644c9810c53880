package com.drarovan.flt.document.core.iface;

import java.util.List;

import com.drarovan.ramona.core.Bounds;
import com.drarovan.ramona.core.Value;

import unnamed.ClipSource2;
import unnamed.Completion;
import unnamed.ContainerNode2;
import unnamed.ContentCopier;
import unnamed.ContextProvider;
import unnamed.ContextSource;
import unnamed.EventListener;
import unnamed.WarpMode2;

/**
 * Mixer channel view with volume, pan, sends, meters, slots and paste operations.
 */
public interface ChannelStrip extends ChannelBase {
	ContextProvider getContextProvider();

	boolean isGrouped();

	Value getVolume();
	Value getPan();


	boolean isMuted();
	Value getSend();
	void addMuteListener(EventListener listener);

	void removeMuteListener(EventListener listener);

	Value getMeter();
	Value getSendLevel();
	Value getOutputLevel();

	/**
	 * Slots are addressed by int index; the valid range is set by the implementation.
	 */
	ContainerNode2 getSlot(int i);

	void moveItems(int[] a1, int a2);

	void clearSends();

	Bounds getVolumeBounds();
	void resetVolume();

	Bounds getPanBounds();
	void resetPan();

	Bounds getSendBounds();
	/**
	 * Paste operations report back through the Completion argument rather than a return value.
	 */
	void pasteNamedWarped(String[] a1, double a2, boolean a3, WarpMode2 a4, Completion a5);

	void pasteNamedSlices(String[] a1, int a2, boolean a3, ContentCopier a4, Completion a5);
	void pasteClips(List a1, ClipSource2 a2, int a3, boolean a4, ContentCopier a5, Completion a6);

	void addListener(EventListener listener);

	void removeListener(EventListener listener);

	void clearChannel();
	void resetChannel();

	void refresh(Completion completion);

	/**
	 * Default bridges the inherited getContextSource to getContextProvider, so implementations
	 * supply only the provider.
	 */
	@Override
	default ContextSource getContextSource() {
		return getContextProvider();
	}

	/** The number of clip slots; launching moves to the slot after or before the one playing. */
	int getSlotCount();

	void launchNextSlot();

	void launchPreviousSlot();

	/** Hands this channel's playback back to the arranger, or stops what it plays. */
	void switchPlaybackToArranger();

	void stopPlayback();

	/** The mute parameter and the solo state (toggleSolo with exclusive solos only this channel). */
	unnamed.BooleanParameter getMute();

	void setSolo(boolean solo);

	void toggleSolo(boolean exclusive);

	/** Pastes the named content at the time with the warp mode (pasteNamedWarped, as the clip time actions call it). */
	default void moveClips(String[] names, double time, boolean overwrite, WarpMode2 warpMode, Completion completion) {
		pasteNamedWarped(names, time, overwrite, warpMode, completion);
	}

	/** Pastes the named content at the index with the copier (pasteNamedSlices, as the clip range actions call it). */
	default void deleteClips(String[] names, int index, boolean keepRange, ContentCopier copier, Completion completion) {
		pasteNamedSlices(names, index, keepRange, copier, completion);
	}
}
