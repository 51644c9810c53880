/*
 * Builds an ordered list of library scan phases once, when the class loads. Each phase pairs an id
 * with a test on a LibraryLocationIndex. Callers read the list by position through size and get,
 * so the order of registration in the static block is the order of the list. The final phase
 * accepts every index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class CategoryRegistry
{
    /**
     * The list is raw, so get casts each entry back to LibraryScanPhase.
     */
    private final static List   categories = new ArrayList<LibraryScanPhase>();

    static
    {
        addCategory("devices", (Predicate<LibraryLocationIndex>)y -> y.getNativeSpec() instanceof DeviceType);
        addCategory("projects", ProjectFileType.getInstance());
        addCategory("audio", AudioFileType.getInstance());
        addCategory("packages", (Predicate<LibraryLocationIndex>)y -> y.getLocation() instanceof PackageLocation);
        addCategory("vst3_plugins_64", Vst3Plugin64Type.getInstance());
        addCategory("vst3_plugins_32", Vst3Plugin32Type.getInstance());
        addCategory("vst2_plugins_64", Vst2Plugin64Type.getInstance());
        addCategory("vst2_plugins_32", Vst2Plugin32Type.getInstance());
        // Content and plugin_presets test isBuiltinType with opposite results, so every index
        // passes exactly one of the two.
        addCategory("content", (Predicate<LibraryLocationIndex>)y -> !isBuiltinType(y.getNativeSpec()));
        addCategory("plugin_presets", (Predicate<LibraryLocationIndex>)y -> isBuiltinType(y.getNativeSpec()));
        addCategory("final", (Predicate<LibraryLocationIndex>)y -> {
            // The assert runs only when assertions are enabled; either way the phase returns true.
            assert (AssertionSupport.fail("Index was not matched by any phase except the final phase"));
            return true;
        });
    }

    private static boolean isBuiltinType(final NativeSpecBase type)
    {
        return type == VstPresetBankType.getInstance() || type == PresetFileType.getInstance() || type == Vst3PresetFormat.getInstance()
                || type == PresetBankFileType.getInstance() || type == AppdPresetType.getInstance();
    }

    private static void addCategory(final String id, final Predicate predicate)
    {
        add(new PredicateScanPhase(id, predicate));
    }

    /**
     * Compares by identity, so only that exact spec instance matches, not an equal copy.
     */
    private static void addCategory(final String id, final NativeSpecBase fileTypeSpec)
    {
        addCategory(id, (Predicate<LibraryLocationIndex>)y -> y.getNativeSpec() == fileTypeSpec);
    }

    private static void add(final LibraryScanPhase category)
    {
        CategoryRegistry.categories.add(category);
    }

    public static int size()
    {
        return CategoryRegistry.categories.size();
    }

    public static LibraryScanPhase get(final int i)
    {
        return (LibraryScanPhase)CategoryRegistry.categories.get(i);
    }
}
