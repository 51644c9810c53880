/*
 * Holds one edition's settings as package-private final fields, filled once by the package-private
 * constructor, so only code in this package can build or read them and none can reassign them.
 * Nothing is validated: nulls, empty arrays and any numbers are kept as given. The only values
 * computed here are the ten limited flags, each true when its matching limit is zero or more.
 * Arrays are kept as the references passed in, so if a caller later changes an array's contents,
 * this edition sees the change too.
 */
package unnamed;

/**
 * What one edition of the product for one major version holds: its names and upgrade link, its
 * priority among the editions a user has, the uuids of the plug-ins it shows and grants access
 * to, the ids it grants, which features it enables, and its limits (-1 for none).
 */
public final class EditionInfo {
    final int version;
    final String productName;
    final String productLabel;
    final String productDetail;
    /**
     * Stored as given; this class neither compares nor checks it, so ties and negative values pass
     * through.
     */
    final int priority;
    final boolean sharedByAllFlag;
    final boolean visibleFlag;
    /**
     * The uuid arrays and their flags are independent fields: no check ties a flag to its array,
     * and any array may be null or empty.
     */
    final Uuid[] primaryEntries;
    final boolean secondAccessFlag;
    final Uuid[] secondaryEntries;
    final boolean thirdAccessFlag;
    final Uuid[] tertiaryEntries;
    final boolean fourthAccessFlag;
    /**
     * Kept by reference like the uuid arrays; duplicates and an empty array are not filtered out.
     */
    final int[] grantedIds;
    /**
     * Ten separate feature switches, copied straight from the matching constructor arguments in
     * the same order.
     */
    final boolean firstFeatureEnabled;
    final boolean secondFeatureEnabled;
    final boolean thirdFeatureEnabled;
    final boolean fourthFeatureEnabled;
    final boolean fifthFeatureEnabled;
    final boolean sixthFeatureEnabled;
    final boolean seventhFeatureEnabled;
    final boolean eighthFeatureEnabled;
    final boolean ninthFeatureEnabled;
    final boolean tenthFeatureEnabled;
    /**
     * Raw limits as passed; -1 marks no limit, and the flags below treat any negative value the
     * same way.
     */
    final int firstLimit;
    final int secondLimit;
    final int thirdLimit;
    final int fourthLimit;
    final int fifthLimit;
    final int sixthLimit;
    final int seventhLimit;
    final int eighthLimit;
    final int ninthLimit;
    final int tenthLimit;
    /**
     * Derived, not passed: each is its limit >= 0, so a firstLimit of 5 gives true, 0 gives true
     * (a limit of zero), and -1 or -7 give false.
     */
    final boolean firstLimited;
    final boolean secondLimited;
    final boolean thirdLimited;
    final boolean fourthLimited;
    final boolean fifthLimited;
    final boolean sixthLimited;
    final boolean seventhLimited;
    final boolean eighthLimited;
    final boolean ninthLimited;
    final boolean tenthLimited;

    /**
     * The argument order follows the field order, so swapping two arguments of the same type at a
     * call site still compiles but fills the wrong fields.
     */
    EditionInfo(final int version, final String productName, final String productLabel, final String productDetail,
        final int priority, final boolean sharedByAllFlag,
        final boolean visibleFlag, final Uuid[] primaryEntries,
        final boolean secondAccessFlag, final Uuid[] secondaryEntries,
        final boolean thirdAccessFlag, final Uuid[] tertiaryEntries,
        final boolean fourthAccessFlag, final int[] grantedIds,
        final boolean firstFeatureEnabled, final boolean secondFeatureEnabled, final boolean thirdFeatureEnabled,
        final boolean fourthFeatureEnabled, final boolean fifthFeatureEnabled, final boolean sixthFeatureEnabled,
        final boolean seventhFeatureEnabled, final boolean eighthFeatureEnabled, final boolean ninthFeatureEnabled,
        final boolean tenthFeatureEnabled,
        final int firstLimit, final int secondLimit, final int thirdLimit, final int fourthLimit, final int fifthLimit,
        final int sixthLimit, final int seventhLimit, final int eighthLimit, final int ninthLimit, final int tenthLimit) {
        this.version = version;
        this.productName = productName;
        this.productLabel = productLabel;
        this.productDetail = productDetail;
        this.priority = priority;
        this.sharedByAllFlag = sharedByAllFlag;
        this.visibleFlag = visibleFlag;
        this.primaryEntries = primaryEntries;
        this.secondAccessFlag = secondAccessFlag;
        this.secondaryEntries = secondaryEntries;
        this.thirdAccessFlag = thirdAccessFlag;
        this.tertiaryEntries = tertiaryEntries;
        this.fourthAccessFlag = fourthAccessFlag;
        this.grantedIds = grantedIds;
        this.firstFeatureEnabled = firstFeatureEnabled;
        this.secondFeatureEnabled = secondFeatureEnabled;
        this.thirdFeatureEnabled = thirdFeatureEnabled;
        this.fourthFeatureEnabled = fourthFeatureEnabled;
        this.fifthFeatureEnabled = fifthFeatureEnabled;
        this.sixthFeatureEnabled = sixthFeatureEnabled;
        this.seventhFeatureEnabled = seventhFeatureEnabled;
        this.eighthFeatureEnabled = eighthFeatureEnabled;
        this.ninthFeatureEnabled = ninthFeatureEnabled;
        this.tenthFeatureEnabled = tenthFeatureEnabled;
        // The flags below read the parameters, not these fields, so their results do not depend on
        // this assignment order.
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
        this.thirdLimit = thirdLimit;
        this.fourthLimit = fourthLimit;
        this.fifthLimit = fifthLimit;
        this.sixthLimit = sixthLimit;
        this.seventhLimit = seventhLimit;
        this.eighthLimit = eighthLimit;
        this.ninthLimit = ninthLimit;
        this.tenthLimit = tenthLimit;
        // A limit of -1 means the edition sets none.
        this.firstLimited = firstLimit >= 0;
        this.secondLimited = secondLimit >= 0;
        this.thirdLimited = thirdLimit >= 0;
        this.fourthLimited = fourthLimit >= 0;
        this.fifthLimited = fifthLimit >= 0;
        this.sixthLimited = sixthLimit >= 0;
        this.seventhLimited = seventhLimit >= 0;
        this.eighthLimited = eighthLimit >= 0;
        this.ninthLimited = ninthLimit >= 0;
        this.tenthLimited = tenthLimit >= 0;
    }
}
