package unnamed;

import com.drarovan.graphics.RenderTarget;

/**
 * What a debug window shows: the render target it paints, which it can stop showing.
 */
public class WindowHandle {

    private final RenderTarget target;
    private boolean hidden;

    public static WindowHandle create(RenderTarget target) {
        return new WindowHandle(target);
    }

    protected WindowHandle(RenderTarget target) {
        this.target = target;
    }

    public RenderTarget getTarget() {
        return target;
    }

    public void hide() {
        hidden = true;
    }

    public boolean isHidden() {
        return hidden;
    }
}
