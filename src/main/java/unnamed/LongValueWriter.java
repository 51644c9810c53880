/*
 * Serial value holding a long under its tag; writing unboxes the stored Long and emits it through
 * the writer's writeLong.
 */
package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;
import java.io.IOException;

public class LongValueWriter extends SerialValue {

    public LongValueWriter(KeyToken tag, long value) {
        super(tag, value);
    }

    @Override
    protected void write(DocumentWriter writer, SerialContext scope) throws IOException {
        writer.writeLong(((Long) getValue()).longValue());
    }

}
