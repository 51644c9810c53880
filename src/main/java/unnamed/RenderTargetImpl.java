package unnamed;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.RenderTarget;

/**
 * What a proxy bitmap's display window draws: the proxy's backing bitmap, used under the bitmap's
 * lock so that it is never painted while a render pass draws into it.
 */
class RenderTargetImpl implements RenderTarget {

    private final ProxyBitmap owner;

    RenderTargetImpl(final ProxyBitmap owner) {
        this.owner = owner;
    }

    @Override
    public void reset() {
        synchronized (owner.bitmap) {
            owner.bitmap.reset();
        }
    }

    @Override
    public void attach(final Canvas context, final double x, final double y) {
        synchronized (owner.bitmap) {
            owner.bitmap.attach(context, x, y);
        }
    }

    @Override
    public void detach(final Canvas context, final double width, final double height) {
        synchronized (owner.bitmap) {
            owner.bitmap.detach(context, width, height);
        }
    }

    @Override
    public int getWidth() {
        return owner.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return owner.bitmap.getHeight();
    }
}
