/*
 * Defines one hidden result type, named "audio_file_result" with number 1349, whose fields all
 * come from AudioFileBase's base definition and whose new payloads are fresh AudioFileData groups.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class AudioFileResult extends AudioFileBase {

    public static final AudioFileResult INSTANCE;

    private AudioFileResult() {
        super("audio_file_result", 1349);
    }

    @Override
    public void defineFields() {
        this.inheritFrom(AudioFileBase.BASE_DEFINITION);
    }

    @Override
    protected void collectFields(final List lmp) {
        super.collectFields(lmp);
    }

    @Override
    public void finishFields() {
        super.finishFields();
    }

    static {
        // Created once at class initialization; the constructor is private, so INSTANCE is the
        // shared instance.
        INSTANCE = new AudioFileResult();
    }

    @Override
    public Class getPayloadClass() {
        return AudioFileData.class;
    }

    protected AudioFileData createPayload() {
        return new AudioFileData();
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    protected Group newPayload() {
        return createPayload();
    }
}
