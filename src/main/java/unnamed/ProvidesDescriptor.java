/*
 * DescriptorSource that also exposes a Descriptor through getDescriptor.
 */
package unnamed;

public interface ProvidesDescriptor extends DescriptorSource {

    public Descriptor getDescriptor();
}
