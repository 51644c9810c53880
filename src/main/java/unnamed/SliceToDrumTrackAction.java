/*
 * Slice action that targets consecutive keys of a drum machine device, starting at a given key.
 * collectDevices gathers the per-key device chains, and createCursor wraps this action in a
 * SliceToDrumTrackCommand.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.DeviceChain;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.ArrayList;
import java.util.List;

public class SliceToDrumTrackAction extends SliceActionBase
{
    private final DrumMachineDevice chain;
    private final Track2 chainState;
    
    public SliceToDrumTrackAction(final DrumMachineDevice chain, final int startKey) {
        this.chain = chain;
        this.chainState = chain.getTrack();
        // startKey is not declared here, so it is an inherited field that this constructor sets.
        this.startKey = startKey;
    }
    
    public SliceToDrumTrackAction(final DrumSliceTarget target) {
        this(target.getChain(), target.getStartKey());
    }
    
    @Override
    public ContainerRoot getContainerRoot() {
        return this.chain.getContainerRoot();
    }
    
    /**
     * Walks keys from startKey through startKey + n - 1, capped at 127, and keeps only keys that
     * have a chain. With startKey 120 and n 16 it checks keys 120 to 127, so it returns at most 8
     * chains; n of 0 gives an empty list.
     */
    @Override
    protected List collectDevices(final int n) {
        // keys are limited to the MIDI range 0..127
        final int min = Math.min(127, this.startKey + n - 1);
        final ArrayList<DeviceChain> list = new ArrayList<DeviceChain>();
        for (int i = this.startKey; i <= min; ++i) {
            final DeviceChain keyChain = this.chain.getChainForKey(i);
            if (keyChain != null) {
                list.add(keyChain);
            }
        }
        return list;
    }
    
    @Override
    public ProductDefinition createCursor(final int workflowState) {
        // The workflow state is not passed on; the command only receives this action.
        return new SliceToDrumTrackCommand(this);
    }
    
    @Override
    public String getName() {
        return Localization.getString("action.slice_to_drum_track.name");
    }
    
    @Override
    public DrumMachineDevice getChain() {
        return this.chain;
    }
    
    @Override
    protected Track2 getChainState() {
        return null;
    }
}
