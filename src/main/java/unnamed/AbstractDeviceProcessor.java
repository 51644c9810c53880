/*
 * Base for preset codecs whose compatibility check and extra codec come from the Processor a
 * subclass supplies. When metadata is written, the subclass's writeContent runs first on the
 * object as a ChannelFacet, then the inherited metadata is written.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.ChannelFacet;
import java.io.IOException;
import java.util.Collection;

public abstract class AbstractDeviceProcessor
        extends AbstractPresetCodec {

    protected AbstractDeviceProcessor(String name, int id, int type) {
        super(name, id, type);
    }

    public abstract Processor getProcessor();

    @Override
    protected final boolean isCompatible(DeviceType deviceKind) {
        // Both isCompatible and registerCodecs call getProcessor again, so it must return a usable
        // Processor at any time.
        return this.getProcessor().isCompatible(deviceKind);
    }

    @Override
    protected final void registerCodecs(Collection collection) {
        // The inherited codecs are added first, then the processor's codec, then the shared
        // registry instance.
        super.registerCodecs(collection);
        collection.add(this.getProcessor().getCodec());
        collection.add(CodecRegistry.getInstance());
    }

    @Override
    protected void writeMetadata(Object object, MetadataEntry metadataWriter) throws IOException {
        assert MetadataChecks.isValid(this.isMasterMetadata(object));
        // The cast throws ClassCastException for any object that is not a ChannelFacet, and it
        // runs before the superclass writes anything.
        this.writeContent((ChannelFacet) object, metadataWriter);
        super.writeMetadata(object, metadataWriter);
    }

    protected abstract void writeContent(ChannelFacet channelFacet, MetadataWriter metadataWriter) throws IOException;
}
