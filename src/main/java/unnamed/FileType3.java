/*
 * Lists the kinds of file the program tells apart: projects, templates, devices, modulators,
 * modules, several preset formats, multisamples, audio and note material, and scenes.
 */
package unnamed;

public enum FileType3
{
    DRAROVAN_PROJECT,
    DRAROVAN_TEMPLATE,
    DRAROVAN_DEVICE,
    VST3_DEVICE,
    VST2_DEVICE,
    MODULATOR,
    MODULE,
    DRAROVAN_PRESET,
    DRAROVAN_VST3_PRESET,
    DRAROVAN_VST2_PRESET,
    APPD_PRESET,
    VST3_PRESET,
    VST2_PRESET,
    VST2_PRESET_BANK,
    UHE_PRESET,
    DRAROVAN_MULTISAMPLE,
    SFZ_MULTISAMPLE,
    SOUNDFONT2_PATCH,
    AUDIO_FILE,
    AUDIO_CLIP,
    NOTE_CLIP,
    MIDI_FILE,
    SCENE
}
