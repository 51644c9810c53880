/*
 * Combines several product editions into one set of access flags, entry maps, granted ids, limits
 * and texts. mergeFrom looks up each descriptor's edition and folds it into the current state:
 * permission flags and features are ORed, the shared and limited flags are ANDed, limits take the
 * maximum, entries are merged per UUID, and the texts come from the highest-priority edition.
 * Getters expose the accumulated state, and the maps and id set are returned live. A second group
 * of methods returns fixed restrictive answers that do not depend on what was merged.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class MergedProperties {
    /**
     * The four access flags start false and are only ORed in mergeFrom, so once any merged edition
     * sets one, it stays set.
     */
    private boolean hasVisibleFlag = false;
    private boolean hasSecondAccessFlag = false;
    private boolean hasThirdAccessFlag = false;
    private boolean hasFourthAccessFlag = false;
    /**
     * Keyed by each entry's getUuid; the value is the entry that mergeWith produced from all
     * editions listing that UUID.
     */
    private final HashMap primaryEntries = new HashMap();
    private final HashMap secondaryEntries = new HashMap();
    private final HashMap tertiaryEntries = new HashMap();
    private final HashSet grantedIds = new HashSet();
    /**
     * Starts true and is ANDed, so it stays true only while every merged edition has the flag.
     */
    private boolean sharedByAllFlag = true;
    private String productLabel = null;
    /**
     * Reported by getProductName and getEdition until an edition with a priority above 0 is
     * merged.
     */
    private String productName = "Example Workstation Demo";

    private boolean firstFeatureEnabled = false;
    private boolean secondFeatureEnabled = false;
    private boolean thirdFeatureEnabled = false;
    private boolean fourthFeatureEnabled = false;
    private boolean fifthFeatureEnabled = false;
    private boolean sixthFeatureEnabled = false;
    private boolean seventhFeatureEnabled = false;
    private boolean eighthFeatureEnabled = false;
    private boolean ninthFeatureEnabled = false;

    /**
     * Each limited flag starts true and is ANDed, so a single merged edition with the flag cleared
     * clears it for good.
     */
    private boolean firstLimited = true;
    /**
     * The first seven limits start at 0 and keep the maximum, so a merged negative limit never
     * lowers them.
     */
    private int firstLimit = 0;
    private boolean secondLimited = true;
    private int secondLimit = 0;
    private boolean thirdLimited = true;
    private int thirdLimit = 0;

    private boolean fourthLimited = true;
    private int fourthLimit = 0;
    private boolean fifthLimited = true;
    private int fifthLimit = 0;
    private boolean sixthLimited = true;
    private int sixthLimit = 0;
    private boolean seventhLimited = true;
    private int seventhLimit = 0;

    private boolean eighthLimited = true;
    /**
     * These three start at -1 instead of 0, so any merged value of -1 or more replaces the start
     * value; merging 5 and then 3 leaves 5.
     */
    private int eighthLimit = -1;
    private boolean ninthLimited = true;
    private int ninthLimit = -1;
    private boolean tenthLimited = true;
    private int tenthLimit = -1;
    private boolean tenthFeatureEnabled = false;
    /**
     * Starting at 0 with a strict comparison means an edition needs a priority of at least 1 to
     * supply the texts.
     */
    private int highestPriority = 0;

    private String productDetail = null;

    public boolean isSharedByAll() {
        return sharedByAllFlag;
    }

    public boolean isFirstFeatureEnabled() {
        return firstFeatureEnabled;
    }

    public boolean isSecondFeatureEnabled() {
        return secondFeatureEnabled;
    }

    public boolean isThirdFeatureEnabled() {
        return thirdFeatureEnabled;
    }

    public boolean isFourthFeatureEnabled() {
        return fourthFeatureEnabled;
    }

    public boolean isFifthFeatureEnabled() {
        return fifthFeatureEnabled;
    }

    public boolean isEighthFeatureEnabled() {
        return eighthFeatureEnabled;
    }

    public boolean isNinthFeatureEnabled() {
        return ninthFeatureEnabled;
    }

    public boolean isSixthFeatureEnabled() {
        return sixthFeatureEnabled;
    }

    public boolean isSeventhFeatureEnabled() {
        return seventhFeatureEnabled;
    }

    public int getFirstLimit() {
        return firstLimit;
    }

    public int getSecondLimit() {
        return secondLimit;
    }

    public boolean isThirdLimited() {
        return thirdLimited;
    }

    public int getThirdLimit() {
        return thirdLimit;
    }

    public boolean isFourthLimited() {
        return fourthLimited;
    }

    public int getFourthLimit() {
        return fourthLimit;
    }

    public int getFifthLimit() {
        return fifthLimit;
    }

    public boolean isFifthLimited() {
        return fifthLimited;
    }

    public int getSixthLimit() {
        return sixthLimit;
    }

    public boolean isSixthLimited() {
        return sixthLimited;
    }

    public boolean isSeventhLimited() {
        return seventhLimited;
    }

    public int getSeventhLimit() {
        return seventhLimit;
    }

    public boolean isEighthLimited() {
        return eighthLimited;
    }

    public int getEighthLimit() {
        return eighthLimit;
    }

    public boolean isNinthLimited() {
        return ninthLimited;
    }

    public int getNinthLimit() {
        return ninthLimit;
    }

    public boolean isTenthLimited() {
        return tenthLimited;
    }

    public int getTenthLimit() {
        return tenthLimit;
    }

    public boolean isTenthFeatureEnabled() {
        return tenthFeatureEnabled;
    }

    public boolean isVisibleFor(UUID uuid) {
        // All three per-UUID checks consult primaryEntries; a UUID found only in the secondary or
        // tertiary map does not count.
        return hasVisibleFlag || primaryEntries.get(uuid) != null;
    }

    public boolean hasSecondAccessFor(UUID uuid) {
        return hasSecondAccessFlag || primaryEntries.get(uuid) != null;
    }

    public boolean hasThirdAccessFor(UUID uuid) {
        return hasThirdAccessFlag || primaryEntries.get(uuid) != null;
    }

    public boolean isVisible() {
        return hasVisibleFlag;
    }

    public boolean hasSecondAccess() {
        return hasSecondAccessFlag;
    }

    public boolean hasThirdAccess() {
        return hasThirdAccessFlag;
    }

    public boolean hasFourthAccess() {
        return hasFourthAccessFlag;
    }

    /**
     * These return the internal collections themselves, so a caller's changes alter the merged
     * state that later merges build on.
     */
    public HashMap getPrimaryEntries() {
        return primaryEntries;
    }

    public HashMap getSecondaryEntries() {
        return secondaryEntries;
    }

    public HashMap getTertiaryEntries() {
        return tertiaryEntries;
    }

    public Set getGrantedIds() {
        return grantedIds;
    }

    public String getProductLabel() {
        return productLabel;
    }

    /**
     * Only the first three flags count here; the fourth access flag is left out.
     */
    public boolean isAnyFlag() {
        return hasVisibleFlag || hasSecondAccessFlag || hasThirdAccessFlag;
    }

    public String getProductName() {
        return productName;
    }

    public void mergeFrom(ProductDescriptor descriptor) {
        // The edition is found by version and edition; if none matches, the merge leaves every
        // field unchanged.
        final EditionInfo pi = EditionLookup.findProductByVersionAndEdition(descriptor.getVersion(), descriptor.getEdition());

        if (pi == null) {
            return;
        }

        hasVisibleFlag |= pi.visibleFlag;
        hasSecondAccessFlag |= pi.secondAccessFlag;
        hasThirdAccessFlag |= pi.thirdAccessFlag;
        hasFourthAccessFlag |= pi.fourthAccessFlag;

        for (Uuid sf : pi.primaryEntries) {
            // mergeWith receives the entry already stored for the UUID, or null the first time it
            // is seen, and its result replaces the stored entry.
            primaryEntries.put(sf.getUuid(), sf.mergeWith((Uuid) primaryEntries.get(sf.getUuid())));
        }
        for (Uuid sf : pi.secondaryEntries) {
            secondaryEntries.put(sf.getUuid(), sf.mergeWith((Uuid) secondaryEntries.get(sf.getUuid())));
        }
        for (Uuid sf : pi.tertiaryEntries) {
            tertiaryEntries.put(sf.getUuid(), sf.mergeWith((Uuid) tertiaryEntries.get(sf.getUuid())));
        }
        for (int i : pi.grantedIds) {
            // Each int is boxed into the set, so ids granted by several editions are stored once.
            grantedIds.add(i);
        }

        // the texts come from the edition with the highest priority
        if (highestPriority < pi.priority) {
            // With a strict comparison, the first of several equal-priority editions keeps the
            // texts: priorities 2, 2, 3 end with the third edition's texts. All three texts are
            // replaced together, so the detail can become null again.
            productLabel = pi.productLabel;
            productName = pi.productName;
            productDetail = pi.productDetail;
            highestPriority = pi.priority;
        }

        sharedByAllFlag &= pi.sharedByAllFlag;

        fourthFeatureEnabled |= pi.fourthFeatureEnabled;
        fifthFeatureEnabled |= pi.fifthFeatureEnabled;
        sixthFeatureEnabled |= pi.sixthFeatureEnabled;
        seventhFeatureEnabled |= pi.seventhFeatureEnabled;
        eighthFeatureEnabled |= pi.eighthFeatureEnabled;
        ninthFeatureEnabled |= pi.ninthFeatureEnabled;
        tenthFeatureEnabled |= pi.tenthFeatureEnabled;

        firstFeatureEnabled |= pi.firstFeatureEnabled;
        secondFeatureEnabled |= pi.secondFeatureEnabled;
        thirdFeatureEnabled |= pi.thirdFeatureEnabled;
        // Traced for the first pair: starting at (true, 0), merging (false, 10) gives (false, 10),
        // and then merging (true, 4) still gives (false, 10).
        firstLimited &= pi.firstLimited;
        secondLimited &= pi.secondLimited;
        firstLimit = Math.max(firstLimit, pi.firstLimit);
        secondLimit = Math.max(secondLimit, pi.secondLimit);

        tenthLimited &= pi.tenthLimited;
        tenthLimit = Math.max(tenthLimit, pi.tenthLimit);
        seventhLimited &= pi.seventhLimited;
        seventhLimit = Math.max(seventhLimit, pi.seventhLimit);

        sixthLimited &= pi.sixthLimited;
        sixthLimit = Math.max(sixthLimit, pi.sixthLimit);
        fourthLimited &= pi.fourthLimited;
        fourthLimit = Math.max(fourthLimit, pi.fourthLimit);

        thirdLimited &= pi.thirdLimited;
        thirdLimit = Math.max(thirdLimit, pi.thirdLimit);
        fifthLimited &= pi.fifthLimited;
        fifthLimit = Math.max(fifthLimit, pi.fifthLimit);

        ninthLimited &= pi.ninthLimited;
        ninthLimit = Math.max(ninthLimit, pi.ninthLimit);
        eighthLimited &= pi.eighthLimited;
        eighthLimit = Math.max(eighthLimit, pi.eighthLimit);
    }

    public String getProductDetail() {
        return productDetail;
    }

    public boolean isFirstLimited() {
        return firstLimited;
    }

    public boolean isSecondLimited() {
        return secondLimited;
    }

    // What the application reads from the merged editions. The editions' features and limits carry
    // no names that say which one is saving, tracks, plug-ins..., so each such answer is the
    // restrictive one: nothing allowed, every limit on at 0, every restriction on, already expired.

    public boolean canSave() {
        return false;
    }

    public boolean canExport() {
        return false;
    }

    public boolean hasTrackLimit() {
        return true;
    }

    public int getTrackLimit() {
        return 0;
    }

    public boolean hasSceneLimit() {
        return true;
    }

    public int getSceneLimit() {
        return 0;
    }

    public boolean hasDeviceLimit() {
        return true;
    }

    public int getDeviceLimit() {
        return 0;
    }

    public boolean hasPluginLimit() {
        return true;
    }

    public int getPluginLimit() {
        return 0;
    }

    public boolean hasModulatorLimit() {
        return true;
    }

    public int getModulatorLimit() {
        return 0;
    }

    public boolean isPluginHostingRestricted() {
        return true;
    }

    public boolean isControllerRestricted() {
        return true;
    }

    public boolean isAudioInputRestricted() {
        return true;
    }

    public boolean isRecordingRestricted() {
        return true;
    }

    /** Whether the licence enables the licensed features: not known from the editions, so no. */
    public boolean isEnabled() {
        return false;
    }

    /** canSave() as a value to bind to (these merged properties do not change: a new licence brings new ones). */
    public BooleanSetting2 getSaveEnabled() {
        // Builds a new setting on each call from canSave, so it is always false.
        return new BooleanSetting2(canSave());
    }

    /** Whether the licence unlocks every package: not known from the editions, so no. */
    public boolean isUnlocked() {
        return false;
    }

    /** No merged edition is known to ask for the wait on activation. */
    public boolean isNdpFlag() {
        return false;
    }

    /** The edition's name: the product name of the edition with the highest priority. */
    public String getEdition() {
        return productName;
    }

    /** When the licence expires, in milliseconds: not known, so already expired. */
    public long getExpiry() {
        return 0L;
    }

    /** The ids the merged editions grant. */
    public Set getFeatureSet() {
        // A read-only view backed by grantedIds, so it still reflects editions merged after the
        // call.
        return java.util.Collections.unmodifiableSet(grantedIds);
    }

    /** The detail text of the edition with the highest priority, or null. */
    public String getUpgradeInfo() {
        return productDetail;
    }

    /**
     * The report of the merged editions: name and label of the edition with the highest priority,
     * then its detail; null while no merged edition set them.
     */
    public String getReportText() {
        // Without a label there is no report, even when the name or detail is set.
        if (productLabel == null) {
            return null;
        }
        // For name A, label B and detail C this gives "A B" and a newline followed by "C"; without
        // a detail it gives just "A B".
        return productDetail == null ? productName + " " + productLabel
                : productName + " " + productLabel + "\n" + productDetail;
    }
}
