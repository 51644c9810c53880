/*
 * Plugin instance for VST2 that stores input and output counts and an editor flag read from the
 * state stream. Snapshots, views and descriptors are built from these counts together with
 * base-class identity, tempo, latency and flags. createDescriptor and createBinding are passed to
 * createSnapshot and buildView.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import com.drarovan.flt.library.metadata.master.PluginDescriptor;
public class Vst2Instance extends PluginInstanceBase implements PluginHandle, InstanceBase
{

    private int inputCount;
    private int outputCount;
    private boolean hasEditor;


    public Vst2Instance(final LibraryLocationIndex locationIndex,
            final NativeMemoryBlock memoryBlock, final boolean flag)
    {
        super(locationIndex, memoryBlock, flag);
    }


    @Override
    public PluginType getPluginType()
    {
        return PluginType.VST2;
    }


    /**
     * The channel count and the bus count both report the input count read in readState.
     */
    @Override
    public int getChannelCount()
    {
        return this.inputCount;
    }


    @Override
    public int getBusCount()
    {
        return this.inputCount;
    }


    public int getOutputCount()
    {
        return this.outputCount;
    }


    public boolean hasEditorFlag()
    {
        return this.hasEditor;
    }


    /**
     * The read order here, two ints followed by a boolean, is the layout that writeState steps
     * over, so the two methods must change together.
     */
    @Override
    protected void readState()
    {
        this.inputCount = this.readInt();
        this.outputCount = this.readInt();
        this.hasEditor = this.readBoolean();
    }


    /**
     * Skips the same two ints and one boolean without writing values, in the order readState reads
     * them.
     */
    @Override
    protected void writeState() throws StateException
    {
        this.skipInt();
        this.skipInt();
        this.skipBoolean();
    }


    /**
     * Both assertions run only with assertions enabled; they require the instance to be open and
     * the preset at the index to carry the given name.
     */
    @Override
    public FolderCopy openPreset(final String presetName, final int index)
    {
        assert AssertionHelper.check(this.isOpen());
        assert AssertionHelper.check(this.getPreset(index).getPresetName().equals(presetName));
        return PresetLoader.create(presetName, this.pluginId, this.getPresetPath(index),
                this.getUid());
    }


    public PluginSnapshot createSnapshot()
    {
        return PluginSnapshot.create(this.getEffectId(), this.pluginId, this.getTracks(),
                this.getFlags(), this.getTempo(), this.getLatency(), this.getUid(),
                this.inputCount, this.getOutputCount());
    }


    /**
     * The alternate name is accepted but not passed to PluginView.create.
     */
    protected PluginView buildView(final ViewHost host, final String name,
            final String alternateName)
    {
        return PluginView.create(host, name, this.getKind(), this.getEffectId(),
                this.getFlags(), this.getTempo(), this.getLatency(), this.getUid(), this.inputCount,
                this.outputCount);
    }


    @Override
    public PluginDescriptor createDescriptor()
    {
        return this.createSnapshot();
    }


    @Override
    protected PluginBinding createBinding(final ViewHost host,
            final String name, final String alternateName)
    {
        return this.buildView(host, name, alternateName);
    }

}
