/*
 * A test message that always counts as passed and describes itself by its reason.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;

import java.io.IOException;

/**
 * A check that passed, with its reason.
 */
public class SuccessMessage extends TestMessage {

    private final String reason;

    public SuccessMessage(String reason) {
        super(Thread.currentThread().getStackTrace());
        this.reason = reason;
    }

    protected SuccessMessage(BinaryReader reader, int version) throws IOException {
        super(reader, version);
        // When read back, the reason is the message text that the base class read from the stream.
        this.reason = getMessage();
    }

    @Override
    public boolean isPassed() {
        return true;
    }

    @Override
    public String describe() {
        return reason;
    }
}
