package com.drarovan.flt.document.core.iface;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.drarovan.flt.packaging.core.PackageInfo;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Tagged;

import unnamed.BnlView;
import unnamed.Callback2;
import unnamed.Color3;
import unnamed.Completion;
import unnamed.CopyMode;
import unnamed.Describable;
import unnamed.DeviceLink;
import unnamed.FollowMode;
import unnamed.Insertion;
import unnamed.LaneHolder;
import unnamed.MeterSource;
import unnamed.Mixer;
import unnamed.MidiNoteTarget;
import unnamed.NamedItem;
import unnamed.PaintTarget;
import unnamed.ParameterOwner;
import unnamed.RangeSet;
import unnamed.Result;
import unnamed.TrackException;
import unnamed.ViewHandle;
import unnamed.WarpMode2;
import unnamed.ContentSlot;

/**
 * Whole project document: dirty and saved state, content editing, packaging, locking and views.
 */
public interface ProjectDocument extends AudioTrack, Tagged {
	@Override
	boolean isReady();

	void compact();

	boolean isDirty();

	boolean isSaved();

	com.drarovan.flt.document.file.FileInfo getFileInfo();

	void reload();

	/**
	 * The open result is returned as a Result rather than thrown.
	 */
	Result open(String uuid, UUID entry, int a4, boolean a5);

	Insertion find(String a);

	MeterSource getMeter();

	void addContent(ContentNode a1, double a2, PaintTarget a3, ContentNode a4, WarpMode2 a5);
	void removeContent(ContentNode a1, double a2, PaintTarget a3, ContentNode a4, WarpMode2 a5);

	/**
	 * Only splitContent declares TrackException; the other content edits declare no checked
	 * exception.
	 */
	void splitContent(ContentNode a1, double a2, double a3, List a4, ContentNode a5, double a6, double a7, boolean skipLinked, boolean preserveGroup, WarpMode2 a8) throws TrackException;

	void mergeContent(ContentNode a1, double a2, double a3, List a4, ContentNode a5, double a6, double a7, boolean a8, boolean a9, WarpMode2 a10);
	void stretchContent(ContentNode a1, double a2, double a3, RangeSet a4, double a5, double a6, boolean a7, WarpMode2 a8);
	void shrinkContent(ContentNode a1, double a2, double a3, RangeSet a4, double a5, double a6, boolean a7, WarpMode2 a8);


	Color3 getColor();
	void select(String[] a1);
	Mixer getMixer();
	void paint(PaintTarget a1, Callback2 a2);
	void render(MidiNoteTarget a1, double a2, double a3, Callback2 a4);
	void loadSlots(ContentSlot a1, Callback2 a2);
	void renderGroup(GroupTrack a1, double a2, double a3, Callback2 a4);
	void loadLanes(LaneHolder a1, Callback2 a2);



	void clearAll();

	void addAll(Collection a1);

	boolean accepts(Group a1, Describable a2);

	void attach(Group a1, List a2);

	void addLink(DeviceLink a1);

	void detach(Group a1, List a2);

	void updateAll();
	void setProjectName(String name);

	void rebuild();

	NamedItem lookup(ParameterOwner a1, int a2);
	void     register(NamedItem a1);


	void setCopyMode(CopyMode a1, FollowMode a2);

	boolean isPacked();

	com.drarovan.flt.packaging.core.PackageInfo getPackageInfo();
	void setPackageInfo(PackageInfo a1);


	/**
	 * lock and unlock are separate calls, so every lock needs a matching unlock, including on
	 * failure paths.
	 */
	void lock();
	void unlock();

	void update(boolean forceCheckedOut, Completion a2);

	/**
	 * Builds a view from raw bytes.
	 */
	BnlView parse(byte[] data);

	ViewHandle getView(int index);

	String getProjectLabel();

	int getStatusCode();

	int getVersionCode();
}
