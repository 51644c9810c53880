/*
 * Holds a preset-metadata owner together with one field descriptor and the field value it targets.
 * The three references are final and are set only by the constructor.
 */
package unnamed;

class MetadataBinding {
    final PresetMetadata owner;
    final com.drarovan.flt.library.metadata.master.FieldDescriptor descriptor;
    final com.drarovan.flt.library.metadata.master.FieldValue target;

    public MetadataBinding(PresetMetadata presetMetadata, com.drarovan.flt.library.metadata.master.FieldDescriptor descriptor, com.drarovan.flt.library.metadata.master.FieldValue target) {
        this.owner = presetMetadata;
        this.descriptor = descriptor;
        this.target = target;
    }
}
