/*
 * Reads a preset metadata record from a binary stream and turns it into PresetMetadata. readBody
 * ignores the object list and delegates to readHeader, which reads name, description, an optional
 * device type and the entries. computeValue builds the result from those fields, so readHeader
 * must run first.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.flt.library.metadata.master.PresetMetadata;
import com.drarovan.ramona.core.Group;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a metadata record: name, description, source device type and entries.
 */
class MetadataReader
      extends SerializedObject implements MetadataIndexReader {

    private String name;
    private String description;
    private PresetDeviceType sourceType;
    private List entries;

    MetadataReader() {
        super();
    }

    @Override
    protected void readBody(BinaryReader in, List objects) 
        throws IOException {
        readHeader(in);
    }

    public void readHeader(BinaryReader in)
          throws IOException {
        name = in.readString();
        description = in.readString();
        final boolean hasSourceType = in.readBoolean();
        // When the flag is false, the source type stays SAME_AS_DEVICE.
        sourceType = PresetDeviceType.SAME_AS_DEVICE;
        if (hasSourceType) {
            sourceType = PluginHostConnection.readDeviceType(in);
        }
        final int entryCount = in.readInt();
        // A negative count is rejected before any entry is read; a count of 0 gives an empty list.
        if (entryCount < 0) {
            throw new IOException("Invalid entry count: " + entryCount);
        }
        entries = new ArrayList();
        for (int i = 0; i < entryCount; i++) {
            // Each entry is stored as an API id followed by a string id, and the API creates the
            // entry from that id.
            final PluginApi api = PluginHostConnection.readApiId(in);
            final String id = in.readString();
            entries.add(api.create(id));
        }
    }

    protected PresetMetadata buildMetadata() {
        return PresetMetadata.create(name, description, sourceType, entries);
    }

    @Override
    protected Group computeValue() {
        return buildMetadata();
    }
}
