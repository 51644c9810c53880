package com.drarovan.flt.document.core.iface;

import java.util.UUID;

import unnamed.Uuid;

/**
 * A named preset with a reference count that starts at 1 for the creator.
 */
public class PresetEntry {
	public PresetEntry(UUID uuid, String name, Uuid owner) {
		this.uuid = uuid;
		this.name = name;
		this.owner = owner;
	}

	public String getName() {
		return name;
	}

	public Uuid getOwner() {
		return owner;
	}

	/**
	 * Only increments; nothing here ever decrements, and the count is unsynchronized.
	 */
	public void retain() {
		refCount++;
	}

	public int getRefCount() {
		return refCount;
	}

	// Members

	private final UUID uuid;
	private final String name;
	private final Uuid owner;
	private int refCount = 1;

	/**
	 * An entry for the id at its version, registered against the record an earlier scan kept for
	 * it (null when there was none).
	 */
	public PresetEntry(UUID uuid, int version, unnamed.BaseChain record) {
		this(uuid, (String) null, (Uuid) null);
		this.version = version;
		this.record = record;
	}

	public int getVersion() {
		return version;
	}

	public unnamed.BaseChain getRecord() {
		return record;
	}

	private int version;
	private unnamed.BaseChain record;
}
