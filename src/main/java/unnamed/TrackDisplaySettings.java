/*
 * Display-settings descriptor for TrackEntity targets, used through the singleton INSTANCE58. It
 * adds two track-specific settings to the superclass's list: an object setting with id 6051 and an
 * int setting with id 9731, each built lazily on first request. Every get, set, apply and listener
 * method switches on the numeric id, sends the ids it knows to the matching TrackEntity field or
 * accessor, and passes any other id to ChannelDisplaySettings. The Direct variants assign
 * TrackEntity fields, while the Value variants call the target's setter or apply method.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class TrackDisplaySettings extends ChannelDisplaySettings<TrackEntity> {
	/**
	 * Shared instance; the lazily built settings below name it as their owner.
	 */
	public static final TrackDisplaySettings INSTANCE58 = new TrackDisplaySettings();

	/**
	 * Used only for the singleton; the protected constructor lets subclasses pass their own id and
	 * number.
	 */
	private TrackDisplaySettings() {
		super("track_or_track_group_display_settings", 487);
	}

	protected TrackDisplaySettings(String id, int tcfId) {
		super(id, tcfId);
	}

	@Override
	public void refreshDisplay() {
		this.collectSettings(ChannelDisplaySettings.ALL_SETTINGS);
	}

	@Override
	protected void collectSettings(List list) {
		// Superclass settings are added first, then the two track settings are appended after
		// them.
		super.collectSettings(list);

		this.addSetting(this.getTrackCursorSlot(), list);
		this.addSetting(this.getMixerWidth(), list);
	}

	@Override
	public void resetSettings() {
		super.resetSettings();
	}

	@Override
	public Class<? extends TrackEntity> getTargetClass() {
		return TrackEntity.class;
	}

	@Override
	public boolean isDisplayable() {
		return true;
	}

	@Override
	public String getName() {
		return "display_settings";
	}

	/**
	 * Static, so every instance, subclass instances included, shares the same two setting objects
	 * once built.
	 */
	private static Parameter3 trackCursorSlot = null;
	private static IntSetting mixerWidth = null;

	public Parameter3 getTrackCursorSlot() {
		if (trackCursorSlot == null) {
			// Built on the first call, and later calls return the same object; its id 6051 is the
			// one matched in the object-value switches below.
			trackCursorSlot = new Parameter3("track_cursor_slot", 6051, INSTANCE58, ReferenceKind.TRACK, StorageMode.WEAK, "track_cursor_slot", true, 387);
		}
		assert Assertions3.isTrue(trackCursorSlot != null);
		return trackCursorSlot;
	}

	public IntSetting getMixerWidth() {
		if (mixerWidth == null) {
			// Its id 9731 is the one matched in the int-value switches below.
			mixerWidth = new IntSetting("mixer_width", 9731, INSTANCE58, 64, 394, 10, 5000);
		}
		assert Assertions3.isTrue(mixerWidth != null);
		return mixerWidth;
	}

	@Override
	protected void setIntDirect(TrackEntity target, int setting, int value) {
		// These asserts run only with assertions enabled; a zero id is rejected there before any
		// dispatch.
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(setting != 0);

		switch (setting) {
			case 46:
				target.channelDisplayValue = value;

				return;

			case 9731:
				// The cast keeps only the low 16 bits, so 40000 is stored as 40000 - 65536 =
				// -25536.
				target.mixerWidth = (short)value;

				return;
		}

		// Ids other than 46 and 9731 fall through to the superclass.
		super.setIntDirect(target, setting, value);
	}

	@Override
	public int getIntValue(TrackEntity target, int setting) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(setting != 0);

		switch (setting) {
			// Id 14 is handled only when reading, so writes, applies and listeners for 14 go to
			// the superclass.
			case 14:
				return target.getInheritedDisplayValue();

			case 46:
				return target.getChannelDisplayValue();

			case 9731:
				return target.getMixerWidth();
		}

		return super.getIntValue(target, setting);
	}

	@Override
	public void setIntValue(TrackEntity target, int setting, int value) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(setting != 0);

		switch (setting) {
			case 46:
				target.setChannelDisplayValue(value);

				return;

			case 9731:
				target.setMixerWidth(value);

				return;
		}

		super.setIntValue(target, setting, value);
	}

	@Override
	public void applyIntValue(TrackEntity target, int setting, int value) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(setting != 0);

		switch (setting) {
			case 46:
				target.applyChannelDisplayValue(value);

				return;

			case 9731:
				target.applyMixerWidth(value);

				return;
		}

		super.applyIntValue(target, setting, value);
	}

	@Override
	public void addIntListener(TrackEntity target, int setting, EventListener callback) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(setting != 0);

		switch (setting) {
			case 46:
				target.addChannelDisplayListener(callback);

				return;

			case 9731:
				target.addMixerWidthListener(callback);

				return;
		}

		super.addIntListener(target, setting, callback);
	}

	@Override
	public void removeIntListener(TrackEntity target, int setting, EventListener callback) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(setting != 0);

		switch (setting) {
			case 46:
				target.removeChannelDisplayListener(callback);

				return;

			case 9731:
				target.removeMixerWidthListener(callback);

				return;
		}

		super.removeIntListener(target, setting, callback);
	}

	@Override
	protected void setObjectDirect(TrackEntity target, int group, Group value) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(group != 0);

		switch (group) {
			case 6051:
				// A value that is not a Source throws ClassCastException here.
				target.trackCursorSlot = (Source) value;

				return;
		}

		super.setObjectDirect(target, group, value);
	}

	@Override
	public Group getObjectValue(TrackEntity target, int group) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(group != 0);

		switch (group) {
			case 6051:
				return target.getTrackCursorSlot();
		}

		return super.getObjectValue(target, group);
	}

	@Override
	public void setObjectValue(TrackEntity target, int group, Group value) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(group != 0);

		switch (group) {
			case 6051:
				// The value must be both a Source and a ContainerNode2, or one of the two casts
				// throws.
				target.setTrackCursorSlot((ContainerNode2) (Source) value);

				return;
		}

		super.setObjectValue(target, group, value);
	}

	@Override
	public void applyObjectValue(TrackEntity target, int group, Group value) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(group != 0);

		switch (group) {
			case 6051:
				target.applyTrackCursorSlot((Source) value);

				return;
		}

		super.applyObjectValue(target, group, value);
	}

	@Override
	protected void addObjectListener(TrackEntity target, int group, EventListener callback) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(group != 0);

		switch (group) {
			case 6051:
				target.addTrackCursorSlotListener(callback);

				return;
		}

		super.addObjectListener(target, group, callback);
	}

	@Override
	protected void removeObjectListener(TrackEntity target, int group, EventListener callback) {
		assert Assertions3.isTrue(target != null);
		assert Assertions3.isTrue(group != 0);

		switch (group) {
			case 6051:
				target.removeTrackCursorSlotListener(callback);

				return;
		}

		super.removeObjectListener(target, group, callback);
	}
}
