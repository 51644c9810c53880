package unnamed;

import com.drarovan.graphics.Bitmap;

/**
 * The pre-rendered body of a knob, drawn under and over its value arc.
 */
public final class KnobBackground {

    private final Bitmap bitmap;

    public KnobBackground(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
