package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The context whose items a clipboard group holds.
 */
public interface ClipboardOwner extends Context2 {
}
