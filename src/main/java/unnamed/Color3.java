package unnamed;

/**
 * Immutable RGBA colour with float components from 0 to 1. Hue is given in degrees (0 to 360),
 * saturation and brightness from 0 to 1.
 */
public class Color3 implements ColorSpec {
   public static final Color3 WHITE = new Color3(1f, 1f, 1f);
   public static final Color3 BLACK = new Color3(0f, 0f, 0f);
   public static final Color3 TRANSPARENT = new Color3(0f, 0f, 0f, 0f);
   public static final Color3 NONE = TRANSPARENT;
   public static final Color3 DEFAULT = new Color3(0.5f, 0.5f, 0.5f);
   public static final Color3 FALLBACK = new Color3(0.6f, 0.6f, 0.6f);
   public static final Color3 DARK = new Color3(0.2f, 0.2f, 0.2f);
   public static final Color3 LIGHT = new Color3(0.8f, 0.8f, 0.8f);
   public static final Color3 BASE = new Color3(0.3f, 0.3f, 0.3f);
   public static final Color3 BACKGROUND = new Color3(0.16f, 0.16f, 0.16f);
   public static final Color3 BACKDROP = new Color3(0.1f, 0.1f, 0.1f);
   public static final Color3 FOREGROUND = new Color3(0.9f, 0.9f, 0.9f);
   public static final Color3 HIGHLIGHT = new Color3(1f, 1f, 1f, 0.2f);
   public static final Color3 SHADOW = new Color3(0f, 0f, 0f, 0.3f);
   public static final Color3 SHADE = new Color3(0f, 0f, 0f, 0.15f);
   public static final Color3 ACCENT = new Color3(1f, 0.51f, 0.24f);
   public static final Color3 ACTIVE = ACCENT;
   public static final Color3 INACTIVE = new Color3(0.4f, 0.4f, 0.4f);
   public static final Color3 DISABLED = new Color3(0.35f, 0.35f, 0.35f);
   public static final Color3 NEUTRAL = new Color3(0.55f, 0.55f, 0.55f);
   public static final Color3 POSITIVE = new Color3(0.24f, 0.73f, 0.38f);
   public static final Color3 NEGATIVE = new Color3(0.93f, 0.3f, 0.3f);
   public static final Color3 GRID = new Color3(1f, 1f, 1f, 0.1f);
   public static final Color3 GUIDE_LINE = new Color3(1f, 1f, 1f, 0.3f);
   public static final Color3 SPLIT_LINE = new Color3(0f, 0f, 0f, 0.5f);
   public static final Color3 INSERTION_MARKER = new Color3(1f, 1f, 1f, 0.8f);
   public static final Color3 DIFF = new Color3(0.93f, 0.3f, 0.3f);
   public static final Color3 EXPECTED = new Color3(0.27f, 0.78f, 1f);
   public static final Color3 BROWN = new Color3(0.64f, 0.47f, 0.26f);

   /** Base colour of items that have none of their own. */
   public static final Color3 baseColor = DEFAULT;
   /** Fill colour of handles. */
   public static final Color3 fillColor = LIGHT;

   private final float red;
   private final float green;
   private final float blue;
   private final float alpha;

   public Color3(float red, float green, float blue, float alpha) {
      this.red = red;
      this.green = green;
      this.blue = blue;
      this.alpha = alpha;
   }

   public Color3(float red, float green, float blue) {
      this(red, green, blue, 1f);
   }

   public Color3(double red, double green, double blue) {
      this((float) red, (float) green, (float) blue, 1f);
   }

   /**
    * From a packed 0xRRGGBBAA value.
    */
   public Color3(int rgba) {
      this(((rgba >>> 24) & 0xFF) / 255f, ((rgba >>> 16) & 0xFF) / 255f, ((rgba >>> 8) & 0xFF) / 255f,
         (rgba & 0xFF) / 255f);
   }

   /**
    * From components 0 to 255, opaque.
    */
   public static Color3 of(int red, int green, int blue) {
      return new Color3(red / 255f, green / 255f, blue / 255f);
   }

   public static Color3 gray(int value) {
      return of(value, value, value);
   }

   public static Color3 fromComponents(float red, float green, float blue) {
      return new Color3(red, green, blue);
   }

   public static Color3 fromHsb(float hue, float saturation, float brightness) {
      final float h = (((hue % 360f) + 360f) % 360f) / 60f;
      final float s = clamp(saturation);
      final float v = clamp(brightness);
      final int sector = (int) h;
      final float f = h - sector;
      final float p = v * (1 - s);
      final float q = v * (1 - s * f);
      final float t = v * (1 - s * (1 - f));
      switch (sector) {
         case 0:
            return new Color3(v, t, p);
         case 1:
            return new Color3(q, v, p);
         case 2:
            return new Color3(p, v, t);
         case 3:
            return new Color3(p, q, v);
         case 4:
            return new Color3(t, p, v);
         default:
            return new Color3(v, p, q);
      }
   }

   public static Color3 fromHsv(float hue, float saturation, float value) {
      return fromHsb(hue, saturation, value);
   }

   public static Color3 fromHsl(float hue, float saturation, float lightness) {
      final float l = clamp(lightness);
      final float v = l + clamp(saturation) * Math.min(l, 1 - l);
      final float s = v == 0 ? 0 : 2 * (1 - l / v);
      return fromHsb(hue, s, v);
   }

   private static float clamp(float value) {
      return Math.max(0f, Math.min(1f, value));
   }

   public float getRed() {
      return red;
   }

   public float getGreen() {
      return green;
   }

   public float getBlue() {
      return blue;
   }

   public float getAlpha() {
      return alpha;
   }

   public float getBrightness() {
      return Math.max(red, Math.max(green, blue));
   }

   public float getSaturation() {
      final float max = getBrightness();
      final float min = Math.min(red, Math.min(green, blue));
      return max == 0 ? 0 : (max - min) / max;
   }

   public float getHue() {
      final float max = getBrightness();
      final float d = max - Math.min(red, Math.min(green, blue));
      if (d == 0) {
         return 0;
      }
      float h;
      if (max == red) {
         h = (green - blue) / d;
      } else if (max == green) {
         h = 2 + (blue - red) / d;
      } else {
         h = 4 + (red - green) / d;
      }
      h *= 60f;
      return h < 0 ? h + 360f : h;
   }

   public boolean isTransparent() {
      return alpha == 0;
   }

   public boolean isVisible() {
      return alpha > 0;
   }

   public Color3 copy() {
      return new Color3(red, green, blue, alpha);
   }

   public boolean sameAs(Color3 other) {
      return other != null && red == other.red && green == other.green && blue == other.blue && alpha == other.alpha;
   }

   public boolean matches(Color3 other) {
      return sameAs(other);
   }

   public boolean isEqualTo(Color3 other) {
      return sameAs(other);
   }

   public Color3 mixWith(Color3 other, float amount) {
      return blend(other, amount);
   }

   /** The colour as #rrggbb (alpha left out), as files store it. */
   public String toHex() {
      return String.format("#%02x%02x%02x", Math.round(red * 255f), Math.round(green * 255f), Math.round(blue * 255f));
   }

   public Color3 withAlpha(float alpha) {
      return new Color3(red, green, blue, alpha);
   }

   /** This paint in the given colour: the colour at this paint's alpha. */
   public Color3 withColor(Color3 color) {
      return color.withAlpha(alpha);
   }

   /**
    * This colour at the given alpha, painted over the base colour.
    */
   public Color3 withAlpha(Color3 base, float alpha) {
      return withAlpha(alpha).blend(base);
   }

   /**
    * The colour with its alpha multiplied by the factor.
    */
   public Color3 mix(float factor) {
      return withAlpha(alpha * factor);
   }

   public Color3 fade(float factor) {
      return mix(factor);
   }

   public Color3 dimmed(float factor) {
      return mix(factor);
   }

   /** The colour at the opacity given: its alpha multiplied by it, as mix gives it. */
   public Color3 getAlpha(float factor) {
      return mix(factor);
   }

   /**
    * Moves each component towards the other colour's by the amount: 0 keeps this colour, 1 gives
    * the other.
    */
   public Color3 blend(Color3 other, float amount) {
      return new Color3(red + (other.red - red) * amount, green + (other.green - green) * amount,
         blue + (other.blue - blue) * amount, alpha + (other.alpha - alpha) * amount);
   }

   public Color3 mix(Color3 other, float amount) {
      return blend(other, amount);
   }

   /**
    * This colour painted over the given one, by this colour's alpha.
    */
   public Color3 blend(Color3 below) {
      final float a = alpha + below.alpha * (1 - alpha);
      if (a == 0) {
         return TRANSPARENT;
      }
      final float rest = below.alpha * (1 - alpha);
      return new Color3((red * alpha + below.red * rest) / a, (green * alpha + below.green * rest) / a,
         (blue * alpha + below.blue * rest) / a, a);
   }

   public Color3 over(Color3 below) {
      return blend(below);
   }

   public Color3 lighten(float amount) {
      return blend(WHITE.withAlpha(alpha), amount);
   }

   public Color3 darker() {
      return new Color3(red * 0.7f, green * 0.7f, blue * 0.7f, alpha);
   }

   /**
    * Black for light colours and white for dark ones.
    */
   public Color3 contrast() {
      final float luminance = 0.299f * red + 0.587f * green + 0.114f * blue;
      return luminance > 0.5f ? BLACK : WHITE;
   }

   /**
    * Shifts hue (degrees), saturation and brightness by the given amounts, keeping alpha.
    */
   public Color3 adjustHsb(float hue, float saturation, float brightness) {
      return fromHsb(getHue() + hue, getSaturation() + saturation, getBrightness() + brightness).withAlpha(alpha);
   }

   public Color3 adjust(float hue, float saturation, float brightness) {
      return adjustHsb(hue, saturation, brightness);
   }

   public Color3 shift(float hue, float saturation, float brightness) {
      return adjustHsb(hue, saturation, brightness);
   }

   public Color3 shiftHsb(float hue, float saturation, float brightness) {
      return adjustHsb(hue, saturation, brightness);
   }

   public Color3 shade(float hue, float saturation, float brightness) {
      return adjustHsb(hue, saturation, brightness);
   }

   public Color3 fade(float hue, float saturation, float brightness) {
      return adjustHsb(hue, saturation, brightness);
   }

   public Color3 adjustBrightness(float hue, float saturation, float brightness) {
      return adjustHsb(hue, saturation, brightness);
   }

   public Color3 adjusted(float hue, float saturation, float brightness) {
      return adjustHsb(hue, saturation, brightness);
   }

   /** The colour at the given share of its opacity, as mix(amount): black blended by half is half-transparent black. */
   public Color3 blend(float amount) {
      return mix(amount);
   }

   /** The colour as a packed 0xRRGGBB value, without alpha (the plug-in's track colour). */
   public int toRgb() {
      final int r = Math.round(Math.max(0f, Math.min(1f, red)) * 255f);
      final int g = Math.round(Math.max(0f, Math.min(1f, green)) * 255f);
      final int b = Math.round(Math.max(0f, Math.min(1f, blue)) * 255f);
      return (r << 16) | (g << 8) | b;
   }

   /** The colour resolved for the component, as a theme colour resolves: a plain colour is already resolved (select). */
   public Color3 resolve(final Object component) {
      return select(component);
   }

   /** The colour as the component draws it: a plain colour is the same for every component. */
   public Color3 select(final Object component) {
      return this;
   }

   /** The width of a line drawn in this colour at the scale: one pixel per unit of scale. */
   public double toLineWidth(final float scale) {
      return scale;
   }
}
