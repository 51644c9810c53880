package unnamed;

import com.drarovan.flt.library.metadata.master.MetaItem;
import com.drarovan.flt.library.metadata.master.MetaList;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * Encodes {@link MetaList} values: a list header, the multi flag and one entry per item.
 */
public abstract class MetaListCodec extends NativeSpecBase {

	protected MetaListCodec(String meta, int minCompatibleVersion, int maxCompatibleFormatVersion) {
		super(meta, minCompatibleVersion, maxCompatibleFormatVersion);
	}

	@Override
	public boolean isListType() {
		return true;
	}

	public abstract PluginFormat createValueSource();

	@Override
	public boolean isWritable() {
		return true;
	}

	@Override
	protected void collectBaseKeys(Collection collection) {
		super.collectBaseKeys(collection);
		collection.add(NameKey.key());

		collection.add(KindKey.key());
		collection.add(FlagsKey.key());
		collection.add(createValueSource().getBaseKey());
		collection.add(TextKey.key());
	}

	@Override
	protected final void collectKeys(Collection collection) {
		// Only the key for the current mode is collected, so one codec instance covers a single
		// mode.
		collection.add(createValueSource().getKey(getMode()));
	}

	@Override
	public boolean isOptional() {
		return false;
	}

	public abstract MetaList readValue(CacheFile cacheFile) throws IOException;

	@Override
	public boolean accepts(Object value) {
		if (!(value instanceof MetaList)) {
			return false;
		}
		MetaList metaData = (MetaList)value;
		return metaData.getMode() == getMode();
	}

	@Override
	protected void write(String name, int version, Object value, MetaWriter output) throws IOException {
		// The two assertions together mean a list without the multi flag holds at most one item; a
		// multi list may hold any number.
		final MetaList metaList = (MetaList)value;
		final boolean multiEnabled = metaList.isMultiEnabled();

		assert AssertUtil.check(metaList.getItemCount() <= 1 || multiEnabled);
		assert AssertUtil.check(multiEnabled || metaList.getItemCount() <= 1);
		List<MetaItem> items = metaList.getItems();
		// Order matters to readers: list header, then the multi flag, then one named entry per
		// item, then the list end.
		output.beginList(name, version);
		output.writeBoolean(multiEnabled);


		for (MetaItem item : items) {
			final String pageName = getItemName(item, name, multiEnabled);
			output.writeEntry(pageName, version);
			writeItem(item, output);
		}

		output.endList();
	}

	@Override
	public boolean isRecoverable(IOException e) {
		return !PluginMetadataReader.isNotPluginError(e);
	}

	/**
	 * Name written for an item; by default the item's own name.
	 */
	protected String getItemName(MetaItem item, String nameInDocument, boolean multiEnabled) {
		return item.getName();
	}

	/**
	 * Item layout: subclass header, match flag only when the mode is false, kind byte, flags
	 * value, then primary and secondary text.
	 */
	protected void writeItem(MetaItem item, MetaWriter writer) throws IOException {
		assert AssertUtil.check(item.getMode() == getMode());
		writeItemHeader(item, writer);
		if (!getMode()) {
			writer.writeBoolean(matchesItem(item));
		}
		writer.writeByte((byte)DeviceIcons.toDeviceKind(item.getKind()).getCode());
		writer.writeValue(DeviceIcons.toDeviceKind(item.getFlags()));

		// texts
		final String txt2 = item.getPrimaryText();
		writer.writeText(TextCodec.PRIMARY.encode(txt2));

		final String txt3 = item.getSecondaryText();
		writer.writeText(TextCodec.SECONDARY.encode(txt3));
	}

	protected abstract void writeItemHeader(MetaItem item, MetaWriter writer) throws IOException;

	protected abstract boolean matchesItem(MetaItem item);

	@Override
	public Object read(CacheFile cacheFile) throws IOException {
		return readValue(cacheFile);
	}

	public abstract boolean getMode();

	// Plug-in metadata scanners (AbstractPluginScanner) name the same hooks for plug-in metadata and
	// their cache writer (D8: same name and use = same hook); the plain behaviour is here.

	/** The page name of a plug-in item: its metadata name for a category, else the name in the document. */
	protected String getItemName(com.drarovan.flt.library.metadata.master.PluginMetadata metadata, String uri, boolean category) {
		return category ? metadata.getName() : uri;
	}

	/** Writes the fields a plug-in item's cache entry starts with; the plain codec has none. */
	protected void writeItemHeader(com.drarovan.flt.library.metadata.master.PluginMetadata metadata, CacheWriter writer) throws IOException {
	}

	/** Whether an installed plug-in matches the item; the plain codec knows no installed plug-ins. */
	protected boolean matchesItem(com.drarovan.flt.library.metadata.master.PluginMetadata metadata) {
		return false;
	}

	/** The file metadata a cache file holds, as read by read(). */
	public com.drarovan.flt.library.metadata.master.FileMetadata readInfo(CacheFile cacheFile) throws IOException {
		final Object value = read(cacheFile);
		return value instanceof com.drarovan.flt.library.metadata.master.FileMetadata
				? (com.drarovan.flt.library.metadata.master.FileMetadata) value : null;
	}

	/** The native handle of a cache entry's plug-in; the plain codec loads none. */
	public InstanceBase createHandle(SearchIndexManager manager, com.drarovan.base.platform.NativeMemoryBlock block) {
		return null;
	}

	/** The plug-in instance of a cache entry: its handle, when that is a plug-in instance. */
	public PluginInstance openInstance(SearchIndexManager manager, com.drarovan.base.platform.NativeMemoryBlock block) {
		final InstanceBase handle = createHandle(manager, block);
		return handle instanceof PluginInstance ? (PluginInstance) handle : null;
	}
}
