package unnamed;

import com.drarovan.extension.api.graphics.FontOptions;
import com.drarovan.graphics.FontDescriptor;

/**
 * The options of text rendering the host hands a controller extension, taken from the display's
 * default font.
 */
public class HostFontOptions implements FontOptions {

    private final Object owner;
    private final FontDescriptor descriptor;

    public HostFontOptions(Object owner, FontDescriptor descriptor) {
        this.owner = owner;
        this.descriptor = descriptor;
    }

    public FontDescriptor getDescriptor() {
        return descriptor;
    }
}
