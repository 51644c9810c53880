package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library of installed content packs; pack devices register their content with it.
 */
public final class PackLibrary {
  private static final PackLibrary INSTANCE = new PackLibrary();

  private final List<Object> packs = new ArrayList<>();

  private PackLibrary() {
  }

  public static PackLibrary getInstance() {
    return INSTANCE;
  }

  public synchronized void add(Object pack) {
    if (!packs.contains(pack)) packs.add(pack);
  }

  public synchronized List<Object> getPacks() {
    return Collections.unmodifiableList(new ArrayList<>(packs));
  }
}
