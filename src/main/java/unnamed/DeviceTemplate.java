package unnamed;

/**
 * A device that presets and templates refer into: its MIDI mappings, layers, inputs, snap target,
 * hardware layer, chain, slots and modulators, and the documents it is saved as.
 */
public interface DeviceTemplate extends TemplateDevice {

    MidiMappingRef findMidiMapping(int controller);

    LayerRef findLayer(String name);

    LayerRef findLayerAt(int index);

    InputRef findInput(String inputName);

    SnapTargetRef findSnapTarget();

    HardwareLayerRef findHardwareLayer();

    DeviceChainRef getChainRef();

    SlotItem createSlotItem(Object ownerName, Object name);

    DeviceHostRef getHostRef();

    TemplateDevice getTemplateDevice();

    SerializedDocument createDocument(PresetBuilder builder);

    PresetDocument createPresetDocument(PresetBuilder builder);

    Modulator getModulator(String name);
}
