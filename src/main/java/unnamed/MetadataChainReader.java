/*
 * Reads a metadata record from a binary stream, then builds it when its value is computed.
 * readBody fills the fields in a fixed order: two strings, a counted list of paths, a boolean, and
 * a counted list of device states. computeValue passes them to MetadataRecord.create after
 * unwrapping each state's value.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.flt.library.metadata.master.MetadataRecord;
import com.drarovan.ramona.core.Group;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class MetadataChainReader extends SerializedObject
{
  private String primaryName;
  private String secondaryName;
  private String[] tags;
  private boolean flag;
  private DevicePersistentState[] entries;

  MetadataChainReader() {
  }

  @Override
  protected void readBody(BinaryReader reader, List objects) throws IOException {
    // The read order must match the order in which the stream was written; any shift misreads
    // every later field.
    this.primaryName = reader.readString();
    this.secondaryName = reader.readString();
    // Each list is preceded by its length, and a negative count makes the array allocation throw
    // NegativeArraySizeException.
    int i = reader.readInt();
    this.tags = new String[i];
    for (int j = 0; j < i; ++j) {
      this.tags[j] = PluginHostConnection.readPath(reader);
    }
    this.flag = reader.readBoolean();
    int j = reader.readInt();
    this.entries = new DevicePersistentState[j];
    for (int k = 0; k < j; ++k) {
      this.entries[k] = ((DevicePersistentState) read(reader, objects, DevicePersistentState.class));
    }
  }

  protected MetadataRecord buildMetadata() {
    // Requires readBody to have run first; until then entries is null and this loop throws.
    List states = new ArrayList(this.entries.length);
    for (int i = 0; i < this.entries.length; ++i) {
      states.add(this.entries[i].getValue());
    }
    return MetadataRecord.create(this.primaryName, this.secondaryName, this.tags, this.flag, states);
  }

  @Override
  protected Group computeValue()
  {
    return buildMetadata();
  }
}
