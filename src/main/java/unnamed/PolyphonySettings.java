package unnamed;

import com.drarovan.ramona.core.CoreAction;

/**
 * The polyphony settings of a device: voice count and mode, voice stacking, retrigger, and the
 * active and maximum number of voices.
 */
public interface PolyphonySettings {
    IntegerSetting getVoiceCount();

    CoreAction getVoiceCountAction();

    Listenable getModeToggle();

    SelectableSetting getMode();

    CoreAction getRetrigger();

    IntegerSetting getStacking();

    Listenable getActiveVoices();

    Listenable getMaxVoices();
}
