/*
 * Creates a disabled variant whose id is the given prefix and whose display name is the prefix
 * plus " preview", so "drum" gives "drum preview". create runs initialize before finishInit, and
 * registry lookups use the project's preview registry.
 */
package unnamed;

import com.drarovan.ramona.core.Registry;

public class PreviewVariant extends VariantBase {
    public static PreviewVariant create(String prefix) {
        PreviewVariant variant = new PreviewVariant();
        variant.initialize(prefix);
        variant.finishInit();
        assert Asserts.checkValid(variant.isInitialized());
        return variant;
    }

    protected PreviewVariant() {
    }

    protected final void initialize(String prefix) {
        super.setEnabled(false);
        displayName = prefix + " preview";
        setId(prefix);
    }

    @Override
    protected Registry getRegistry(Project project) {
        return project.getPreviewRegistry();
    }
}
