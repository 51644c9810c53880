package unnamed;

/**
 * Whether drawing goes through OpenGL, and how textures are uploaded, as set from the config file.
 */
public final class OpenGlFlags {

    private static boolean openGlEnabled = isOpenGlEnabledDefault();
    private static TextureUploadApproach textureUploadApproach;

    private OpenGlFlags() {
    }

    /** OpenGL is on by default except on Linux. */
    public static boolean isOpenGlEnabledDefault() {
        return !PlatformUtils.isLinux();
    }

    public static boolean isOpenGlEnabled() {
        return openGlEnabled;
    }

    public static void setOpenGlEnabled(boolean enabled) {
        openGlEnabled = enabled;
    }

    /** The approach set from the config file, or null to detect one. */
    public static TextureUploadApproach getTextureUploadApproach() {
        return textureUploadApproach;
    }

    public static void setTextureUploadApproach(TextureUploadApproach approach) {
        textureUploadApproach = approach;
    }
}
