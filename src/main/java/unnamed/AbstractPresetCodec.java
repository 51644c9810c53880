/*
 * Base codec for preset metadata entries. It accepts only PresetMetadata whose device type a
 * subclass approves through isCompatible, and it registers the preset file type and the preset
 * option codecs. Each accepted entry is written as lookup indexes plus one device-kind byte. The
 * reader, block and handler it hands out all come from the subclass's createView.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import unnamed.DeviceType;
import com.drarovan.flt.library.metadata.master.MasterMetadata;
import com.drarovan.flt.library.metadata.master.PresetMetadata;

import java.io.IOException;
import java.util.Collection;

public abstract class AbstractPresetCodec extends MetadataFileType
{
    protected AbstractPresetCodec(final String name, final int id, final int version)
    {
        super(name, id, version, MetadataFormats.FORMAT);
        // Versions below 10 are rejected only while assertions are enabled.
        assert Checks.check(version >= 10);
    }
    
    @Override
    public IndexFormat getWriteFormat()
    {
        return MetadataFormats.WRITE_FORMAT;
    }
    
    @Override
    protected final void registerFileTypes(final Collection fileTypes)
    {
        fileTypes.add(DevicePresetFileType.getInstance());
    }
    
    @Override
    protected void registerCodecs(final Collection codecs)
    {
        // Superclass codecs are registered first, then the five preset options in this fixed
        // order.
        super.registerCodecs(codecs);
        codecs.add(PresetNameOption.getInstance());
        codecs.add(PresetVendorOption.getInstance());
        codecs.add(PresetCategoryOption.getInstance());
        codecs.add(PresetCreatorOption.getInstance());
        codecs.add(LegacyContentInclusion.getInstance());
    }
    
    @Override
    public final boolean isMasterMetadata(final Object master)
    {
        // A null argument also fails instanceof, so null is rejected here without an exception.
        if (!(master instanceof PresetMetadata))
        {
            return false;
        }
        if (!this.isCompatible(((PresetMetadata)master).getDeviceType()))
        {
            return false;
        }
        return true;
    }
    
    protected abstract boolean isCompatible(final DeviceType deviceType);
    
    @Override
    protected void writeMetadata(final Object metadata, final MetadataEntry out) throws IOException
    {
        // Precondition: metadata passed isMasterMetadata; the PresetMetadata cast below relies on
        // it.
        assert Checks.check(this.isMasterMetadata(metadata));
        // Superclass fields are written ahead of the preset fields, so a reader must consume them
        // in that order.
        super.writeMetadata(metadata, out);
        final PresetMetadata presetMeta = (PresetMetadata)metadata;
        final String name = presetMeta.getName();
        // Strings are stored as int indexes from a separate lookup table per field, not as text.
        final int nameIndex = MetadataFormats.NAME_KEYS.lookup(name);
        final String vendor = presetMeta.getVendor();
        final int vendorIndex = MetadataFormats.VENDOR_KEYS.lookup(vendor);
        final String category = presetMeta.getCategory();
        final int categoryIndex = MetadataFormats.CATEGORY_KEYS.lookup(category);
        final ConversionType kind = presetMeta.getKind();
        final String creator = presetMeta.getCreator();
        final int creatorIndex = MetadataFormats.CREATOR_KEYS.lookup(creator);
        // Written order is name, vendor and category as ints, then one kind byte, then creator as
        // an int; any reader must follow this layout.
        out.writeInt(nameIndex);
        out.writeInt(vendorIndex);
        out.writeInt(categoryIndex);
        // The kind code is narrowed to a byte, so only its low 8 bits are stored.
        out.writeByte((byte)DeviceIcons.toDeviceKind(kind).getCode());
        out.writeInt(creatorIndex);
    }
    
    public abstract IndexView createView(final SearchIndexManager editor, final NativeMemoryBlock block);
    
    @Override
    protected boolean validateMetadata(final MasterMetadata metadata, final MetadataValidator validator)
    {
        // Unchecked cast: metadata that is not PresetMetadata throws ClassCastException here.
        return validator.validate((PresetMetadata)metadata);
    }
    
    @Override
    public IndexReader createReader(final SearchIndexManager editor, final NativeMemoryBlock block)
    {
        // Reader, block and handler each get a new view from createView, so the subclass's view
        // type serves all three roles.
        return this.createView(editor, block);
    }
    
    @Override
    public IndexBlock createBlock(final SearchIndexManager editor, final NativeMemoryBlock block)
    {
        return this.createView(editor, block);
    }
    
    @Override
    public IndexHandler createHandler(final SearchIndexManager editor, final NativeMemoryBlock block)
    {
        return this.createView(editor, block);
    }
}
