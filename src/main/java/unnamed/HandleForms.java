package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A handle seen in each of its forms: resolved to the object it stands for, or unsupported.
 */
public interface HandleForms {

    AudioFileBase getAudioFile();

    BaseHandle getBaseHandle();

    Device2 getDevice();

    Context2 getContext();

    HandleReference getReference();

    AbstractValidator getValidator();

    Group getGroup();

    Clip2 getClip();
}
