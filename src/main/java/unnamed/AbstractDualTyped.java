/*
 * Gives a mode-variant object two views of itself, and each interface accessor returns one of
 * them. One view is the resolved ModeVariant from toDevice. The other is the shared
 * ModeVariantType singleton from toTypeInfo. Every override below returns one of these two, picked
 * by its declared return type.
 */
package unnamed;

import unnamed.facet.DeviceNode;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDualTyped extends ModeVariantBase implements ModeVariantApi {
    protected AbstractDualTyped() {
    }

    /**
     * Empty, and final, so subclasses cannot add initialization here.
     */
    protected final void initialize() {
    }

    /**
     * This object must be a ModeVariant, or the cast throws. The singleton type resolves it
     * through its Context2 view.
     */
    public ModeVariant toDevice() {
        return (ModeVariant) ModeVariantType.INSTANCE.resolve((Context2) ((ModeVariant) this));
    }

    /**
     * The same singleton for every instance.
     */
    public ModeVariantType toTypeInfo() {
        return ModeVariantType.INSTANCE;
    }

    @Override
    public ModeVariantBaseType toSpec() {
        return this.toTypeInfo();
    }

    @Override
    public ModeVariantBase toNode() {
        return this.toDevice();
    }

    @Override
    public Device2 toDevice2() {
        return this.toTypeInfo();
    }

    @Override
    public Context2 getContext() {
        return this.toDevice();
    }

    @Override
    public DirectoryFolderResult toFolderResult() {
        return this.toTypeInfo();
    }

    @Override
    public DeviceNode toDeviceNode() {
        return this.toDevice();
    }

    @Override
    public ResultBase toResult() {
        return this.toTypeInfo();
    }

    @Override
    public FolderView toFolderView() {
        return this.toDevice();
    }

    @Override
    public LayoutType toLayout() {
        return this.toTypeInfo();
    }

    @Override
    public FolderCopy toFolderCopy() {
        return this.toDevice();
    }

    @Override
    public PageHandle toPage() {
        return this.toTypeInfo();
    }

    @Override
    public LinkTarget toLinkTarget() {
        return this.toDevice();
    }

    @Override
    public MarkerType toMarker() {
        return this.toTypeInfo();
    }

    @Override
    public AbstractValidator toValidator() {
        return this.toDevice();
    }

    @Override
    public Group toGroup() {
        return this.toDevice();
    }

    @Override
    public Clip2 toClip2() {
        return this.toTypeInfo();
    }

    /**
     * Returns the resolved device, not a copy.
     */
    @Override
    public Object clone() {
        return this.toDevice();
    }
}
