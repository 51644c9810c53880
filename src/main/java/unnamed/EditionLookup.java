/*
 * Maps a major version number and an edition string to one of five fixed EditionInfo constants,
 * returning null for any pair not listed. Each version has its own accepted edition strings:
 * version 11 takes four, 12 takes two, and 14, 15 and 16 take one each. The constants are built
 * once when the class initializes, from the shared UUID arrays, int arrays and empty arrays
 * declared above them, so a lookup allocates nothing and callers receive shared instances.
 */
package unnamed;

class EditionLookup {
    /**
     * String switches compare with equals, so matching is exact and case-sensitive. Example: (12,
     * "standard") yields STUDIO_ALPHA but (11, "standard") yields STUDIO, so one edition string
     * can map to different constants depending on the version.
     */
    public static EditionInfo findProductByVersionAndEdition(final int nMajorVersion , String edition) {
        // Versions without a case, such as 13 or anything below 11 or above 16, go straight to the
        // null return without looking at the edition.
        switch (nMajorVersion) {
            case 11:
                // The inner switch dereferences edition, so a null edition throws
                // NullPointerException for versions 11, 12, 14, 15 and 16, but gives null for any
                // other version.
                switch (edition) {
                    case "standard":
                    case "nfr":
                    case "edu":
                    case "edu-site":
                        // All four version-11 editions, including both education variants, resolve
                        // to the same shared STUDIO instance, so the result cannot tell them
                        // apart.
                        return EditionLookup.STUDIO;
                }
                // Needed: without this break, an unlisted version-11 edition such as "alpha" would
                // fall through into the version 12 cases and return STUDIO_ALPHA instead of null.
                break;
            case 12:
                switch (edition) {
                    case "alpha":
                    case "standard":
                        return EditionLookup.STUDIO_ALPHA;
                }
                break;
            case 14:
                switch (edition) {
                    case "standard":
                        return EditionLookup.STUDIO_INTERNAL;
                }
                break;
            case 15:
                switch (edition) {
                    case "limited":
                        // Only "limited" is accepted for 15 and 16; (15, "standard") reaches the
                        // break and the method returns null.
                        return EditionLookup.EIGHT_TRACK;
                }
                break;
            case 16:
                switch (edition) {
                    case "limited":
                        return EditionLookup.SIXTEEN_TRACK;
                }
                break;

        }
        // Reached for any unlisted version or edition; callers must handle null.
        return null;
    }

    /**
     * Seventy-one UUIDs passed to both EIGHT_TRACK and SIXTEEN_TRACK as their first UUID array, so
     * the two limited editions share this one array object.
     */
    private static final Uuid[] PLUGIN_UUIDS =
            {
                    new Uuid("4d407a2b-c91b-4e4c-9a89-c53c19fe6251"),
                    new Uuid("01c7c48f-40cd-40cd-8a9a-1f258f1cc7d5"),
                    new Uuid("46b3e40a-629c-42c2-9e14-a1ccbcaa903b"),
                    new Uuid("43875255-6f1f-4d54-a5ad-c45bff793477"),
                    new Uuid("72a3018d-788b-472c-b1d7-16419d00f4c6"),
                    new Uuid("c86d21fb-d544-4daf-a1bf-57de22aa320c"),
                    new Uuid("d275f9a6-0e4a-409c-9dc4-d74af90bc7ae"),
                    new Uuid("20e18780-8438-48d3-b234-40dcbaa947b8"),
                    new Uuid("2b1b4787-8d74-4138-877b-9197209eef0f"),
                    new Uuid("8750db61-e9d3-4d0e-a610-e734006a64dc"),
                    new Uuid("2a7a7328-3f7a-4afb-95eb-5230c298bb90"),
                    new Uuid("71539d5d-1c7a-4dac-8f74-29e23b89b599"),
                    new Uuid("f95a0e18-5a8b-4f53-93ad-8be73fd668bd"),
                    new Uuid("f14bacde-084c-4f14-8bdf-d8c4fda8b368"),
                    new Uuid("b5b2b08e-730e-4192-be71-f572ceb5069b"),
                    new Uuid("8ea97e45-0255-40fd-bc7e-94419741e9d1"),
                    new Uuid("22e785a2-a187-41e9-a0f2-66343694014c"),
                    new Uuid("89eba41d-46d3-4506-8ce6-ba9fe3e3bee4"),
                    new Uuid("dd594db1-a908-453f-a1b9-0a1b6c4c3b32"),
                    new Uuid("742e4a89-df78-4ca5-b6b0-ca78889d5953"),
                    new Uuid("c6d5de18-a6f1-4daa-90a9-d9254527601a"),
                    new Uuid("db22eb41-c8a0-4055-b617-637614dfa185"),
                    new Uuid("b5c7c298-e6af-42b3-8f14-26e25bb72d48"),
                    new Uuid("01af068e-1e49-4777-a6e6-7f1dc679227a"),
                    new Uuid("227e2e3c-75d5-46f3-960d-8fb5529fe29f"),
                    new Uuid("3cc1b71a-e22a-42cf-89f0-316475368fb3"),
                    new Uuid("7a0a94df-3aa4-4bb5-8e24-2511999871ad"),
                    new Uuid("a0913b7f-096b-4ac9-bddd-33c775314b42"),
                    new Uuid("4ccfc70e-59bd-4e97-a8a7-d8cdce88bf42"),
                    new Uuid("8393c436-b11b-4fee-85dd-b2ef0a2ed380"),
                    new Uuid("7ec87fdf-0bf8-42e7-b54b-5d8b68e330b1"),
                    new Uuid("556300ac-3a6e-4423-966a-5d5dde459a1b"),
                    new Uuid("c511bc17-9ebf-43de-a20c-4a9e40028fdf"),
                    new Uuid("d0e71e2d-d491-4cce-a227-fbe118cc4e52"),
                    new Uuid("a2b59797-2b25-4860-862d-6ab72393b4ca"),
                    new Uuid("29b93a99-eb3a-4b19-8c12-8b4391f5a1ea"),
                    new Uuid("6a27aef7-bba5-4b0d-af98-7c192f84fbc2"),
                    new Uuid("5024be2e-65d6-4d40-bbfe-8b2ea993c445"),
                    new Uuid("613dd120-9f55-4d24-97ac-f7902ffa7ce7"),
                    new Uuid("abfbbd63-8801-4bdb-a1ad-4b197f4d41e0"),
                    new Uuid("a0b8f27a-128e-4f72-b9fc-a277060b87ee"),
                    new Uuid("429c7dcb-6863-48bc-becc-508463841e3b"),
                    new Uuid("754fdba1-2c16-494c-a47c-16f7a7ad9363"),
                    new Uuid("a6c9b12f-45a5-43e3-b100-b74ecf77367b"),
                    new Uuid("214857d6-b468-4257-9bc9-92f017af1782"),
                    new Uuid("f97699d1-3b8e-4363-8ede-4994e276cc97"),
                    new Uuid("ef7559c8-49ae-4657-95be-11abb896c969"),
                    new Uuid("ff299d28-d822-4686-ac0a-03c0ae69b32d"),
                    new Uuid("1179be46-4d43-4a26-bb5f-430bc3fef9ba"),
                    new Uuid("0815cd9e-3a31-4429-a268-dabd952a3b68"),
                    new Uuid("c6153773-ed96-4cca-a767-5cf3d5dceacb"),
                    new Uuid("066d0065-99a4-47da-b0f7-9468ef69c1cf"),
                    new Uuid("f2dcfe9a-7b66-4c84-984a-b25685a1c21a"),
                    new Uuid("ffe670a2-09aa-4c9b-8822-5161a9cca686"),
                    new Uuid("8da7251e-2578-4bcc-b3c4-8f4ec2e115d0"),
                    new Uuid("384fe469-6023-4f69-9560-e0c2eec2da49"),
                    new Uuid("a9ffacb5-33e9-4fc7-8621-b1af31e410ef"),
                    new Uuid("c8ed6372-d24f-47e0-9e9b-5b2a37949c45"),
                    new Uuid("b64070ae-5a59-4640-bb6a-194619bc12d8"),
                    new Uuid("5a1cb339-1c4a-4cc7-9cae-bd7a2058153d"),
                    new Uuid("374feaeb-c785-4243-9d08-3f9099b4c0cb"),
                    new Uuid("8fc25e70-b92b-4096-8270-42e492df501a"),
                    new Uuid("468bc14b-b2e7-45a1-9666-e83117fe404e"),
                    new Uuid("18a37a4d-8613-442d-a6eb-931002ba9a36"),
                    new Uuid("20b72dbc-0fe1-47c5-867c-f0ab1510f723"),
                    new Uuid("e67b9c56-838d-4fba-8e3e-ae4e02cccbcb"),
                    new Uuid("71e6dbd8-a117-4ff0-85e8-5650f5a76d98"),
                    new Uuid("284a1949-29d5-4dd4-8315-86cef92fd2cd"),
                    new Uuid("f3b90fff-402b-4187-9aab-620f441577b9"),
                    new Uuid("51169152-c144-4a38-95ba-1390fb579a1f"),
                    new Uuid("bab3f04d-d3b6-4dfa-86f9-506e0b091ca8")
            };


    /**
     * Fourteen UUIDs, passed as the second UUID array by the same two limited editions.
     */
    private static final Uuid[] EXTRA_UUIDS =
            {
                    new Uuid("fad02a39-b88e-48da-9c54-8413ae396264"),
                    new Uuid("aaf4f8c0-0847-4331-9cb2-cdd764c86602"),
                    new Uuid("f689e51a-99c1-47ba-8dca-b1de17a3cb20"),
                    new Uuid("39f4b136-2946-4ac5-b34c-e5fde1e58fd8"),
                    new Uuid("dcacb71b-0f1a-4493-8916-bd460eee71d5"),
                    new Uuid("4b0db404-458f-47c0-910b-fe7f9e8ceae2"),
                    new Uuid("2faa9947-7144-47c4-bc76-1a151fb09e34"),
                    new Uuid("ad947004-f1d3-40a1-bd15-3ec721ee7c65"),
                    new Uuid("6cbedeb6-83aa-4c19-97ae-ba7c37741cae"),
                    new Uuid("24a03de2-154d-4000-a2de-c1152bd54979"),
                    new Uuid("fe2f9584-cc26-4aef-bb4c-c52299b5b77e"),
                    new Uuid("bf29a7b0-91dc-4851-8a94-c63f358f3cda"),
                    new Uuid("ed2dcfa1-3fa1-41aa-9d05-c680f31f4478"),
                    new Uuid("962cfcad-aaf7-433d-ab17-601f3843dd79")
            };

    /**
     * Zero-length array passed by the limited editions as their third UUID array.
     */
    private static final Uuid[] NO_UUIDS = new Uuid[0];

    /**
     * Five ints passed only by the limited editions; the same sequence as CHANNEL_ORDER_EXTENDED
     * without its final 6.
     */
    private static final int[] CHANNEL_ORDER =
            {

                    0,
                    1,
                    3,
                    2,
                    5



            };

    private static final int[] CHANNEL_ORDER_EXTENDED =
            {

                    0,
                    1,
                    3,
                    2,
                    5,
                    6
            };

    /**
     * Empty arrays that all three studio constants pass in each position where the limited
     * editions pass PLUGIN_UUIDS, EXTRA_UUIDS, NO_UUIDS and CHANNEL_ORDER.
     */
    private static final Uuid[]            NO_UUID_ARRAY        = new Uuid[0];
    private static final int[]             NO_INTS              = new int[0];

    /**
     * Declared after every array it uses: static fields initialize in textual order, so moving
     * this above PLUGIN_UUIDS or the other arrays would pass null in their place.
     */
    private static final EditionInfo EIGHT_TRACK    = new EditionInfo(15,
            "Acme DAW 8-Track", "8-track", "https://www.acme.example/upgrade-8-track", 1, true,
            false, PLUGIN_UUIDS, false, EXTRA_UUIDS, false, NO_UUIDS, false, CHANNEL_ORDER, false, false,
            false, false, false, false, false, true, true,

            false, 4, 8, 8, 2, 2, 8, 2, 1, 16, 48000);

    /**
     * Same arguments as EIGHT_TRACK except the version, the three strings, the fifth argument (2
     * instead of 1) and two trailing ints: the third is 16 instead of 8 and the seventh is -1
     * instead of 2.
     */
    private static final EditionInfo SIXTEEN_TRACK    = new EditionInfo(16,
            "Acme DAW 16-Track", "16-track", "https://www.acme.example/upgrade-16-track", 2, true,
            false, PLUGIN_UUIDS, false, EXTRA_UUIDS, false, NO_UUIDS, false, CHANNEL_ORDER, false, false,
            false, false, false, false, false, true, true,

            false, 4, 8, 16, 2, 2, 8, -1, 1, 16, 48000);
    /**
     * Its third argument is null, as in the other studio constants, and all ten trailing ints are
     * -1 where the limited editions mostly pass positive numbers.
     */
    private static final EditionInfo STUDIO        = new EditionInfo(11,
                                                                        "Acme DAW", null, "https://www.acme.example/en/shop/renew.html", 6, false,
                                                                        true, NO_UUID_ARRAY, true, NO_UUID_ARRAY, true, NO_UUID_ARRAY, true, NO_INTS, true,

                                                                        true, true, true, true, true, true, true, true, true,
                                                                        -1, -1, -1, -1, -1, -1, -1, -1, -1, -1);

    /**
     * Identical to STUDIO_ALPHA except the first int, the name and the fifth argument (4 against
     * 5); unlike STUDIO it passes null for the fourth argument.
     */
    private static final EditionInfo STUDIO_INTERNAL   = new EditionInfo(
                                                                        11, "Acme DAW Internal", null, null, 4, false, true, NO_UUID_ARRAY,
                                                                        true, NO_UUID_ARRAY, true, NO_UUID_ARRAY, true, NO_INTS, true, true, true,
                                                                        true,

                                                                        true, true, true, true, true, true, -1, -1, -1, -1,
                                                                        -1, -1, -1, -1, -1, -1);
    /**
     * The only studio constant whose first argument is 12 rather than 11.
     */
    private static final EditionInfo STUDIO_ALPHA      = new EditionInfo(
                                                                        12, "Acme DAW Alpha", null, null, 5, false, true, NO_UUID_ARRAY, true,
                                                                        NO_UUID_ARRAY, true, NO_UUID_ARRAY, true, NO_INTS, true, true, true,
                                                                        true,

                                                                        true, true, true, true, true, true, -1, -1, -1, -1,
                                                                        -1, -1, -1, -1, -1, -1);
}
