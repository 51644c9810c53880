/*
 * Holds the fixed UUIDs of the built-in devices, modulators and grid modules, a map from those ids
 * to file paths relative to a content root, and checks that tie that map to the files on disk.
 * Lookups all go through devicePaths: isRegistered and isCoreDevice test membership, and
 * resolveFile turns an id's relative path plus an IncludeSettings into a File by way of CacheFile.
 * verifyAllFiles first requires every registered device and modulator path to name an existing
 * file. It then walks the root folder with scanDirectory, which requires every device-typed file
 * found there to have a registered path. The id fields and the map are public mutable statics
 * filled during class initialisation, and the upper-case finals at the end copy some ids at that
 * moment. Nearly every check is an assert statement, so it takes effect only when assertions are
 * enabled.
 */
package com.drarovan.flt.packaging.core;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AssertUtil;
import unnamed.CacheFile;
import unnamed.IncludeSettings;
import unnamed.DeviceFileType;
import unnamed.FileType2;

public class CoreDeviceRegistry {

    public static UUID ampDeviceId = UUID.fromString("41be8f3a-6d24-4442-9508-8548dbe62d47");
    public static UUID arpeggiatorDeviceId = UUID.fromString("4d407a2b-c91b-4e4c-9a89-c53c19fe6251");
    public static UUID audioModDeviceId = UUID.fromString("01c7c48f-40cd-40cd-8a9a-1f258f1cc7d5");
    public static UUID audioReceiverDeviceId = UUID.fromString("46b3e40a-629c-42c2-9e14-a1ccbcaa903b");
    /**
     * Keyed in devicePaths to "devices/Bit-8.bwdevice", so resolveFile for this id yields that
     * hyphenated file name below the settings' root.
     */
    public static UUID bit8DeviceId = UUID.fromString("43875255-6f1f-4d54-a5ad-c45bff793477");
    public static UUID blurDeviceId = UUID.fromString("72a3018d-788b-472c-b1d7-16419d00f4c6");
    public static UUID chainDeviceId = UUID.fromString("c86d21fb-d544-4daf-a1bf-57de22aa320c");
    public static UUID channelFilterDeviceId = UUID.fromString("c5a1bb2d-a589-4fda-b3cf-911cfd6297be");
    public static UUID channelMapDeviceId = UUID.fromString("0f003fa3-adcc-4684-81f7-f0e11c09c5b4");
    public static UUID chorusDeviceId = UUID.fromString("d275f9a6-0e4a-409c-9dc4-d74af90bc7ae");
    public static UUID combDeviceId = UUID.fromString("20e18780-8438-48d3-b234-40dcbaa947b8");
    public static UUID compressorDeviceId = UUID.fromString("2b1b4787-8d74-4138-877b-9197209eef0f");
    public static UUID dcOffsetDeviceId = UUID.fromString("ee445061-a0ee-4322-991a-b60212db04ed");
    public static UUID deEsserDeviceId = UUID.fromString("8750db61-e9d3-4d0e-a610-e734006a64dc");
    /**
     * The three delay device ids key "devices/Delay-1.bwdevice", "devices/Delay-2.bwdevice" and
     * "devices/Delay-4.bwdevice" respectively; they are unrelated to the grid ids delayModuleId
     * and longDelayModuleId.
     */
    public static UUID delay1DeviceId = UUID.fromString("2a7a7328-3f7a-4afb-95eb-5230c298bb90");
    public static UUID delay2DeviceId = UUID.fromString("71539d5d-1c7a-4dac-8f74-29e23b89b599");
    public static UUID delay4DeviceId = UUID.fromString("f95a0e18-5a8b-4f53-93ad-8be73fd668bd");
    public static UUID diatonicTransposerDeviceId = UUID.fromString("f14bacde-084c-4f14-8bdf-d8c4fda8b368");
    public static UUID distortionDeviceId = UUID.fromString("b5b2b08e-730e-4192-be71-f572ceb5069b");
    public static UUID drumMachineDeviceId = UUID.fromString("8ea97e45-0255-40fd-bc7e-94419741e9d1");
    public static UUID dualPanDeviceId = UUID.fromString("c94820f8-3779-438b-a85b-868e57b746cc");
    public static UUID dynamicsDeviceId = UUID.fromString("22e785a2-a187-41e9-a0f2-66343694014c");
    /**
     * The stored names for these drum ids carry a hyphen after the E, for example
     * "devices/E-Clap.bwdevice" and "devices/E-Kick.bwdevice", which is the exact form
     * scanDirectory must find on disk.
     */
    public static UUID eClapDeviceId = UUID.fromString("89eba41d-46d3-4506-8ce6-ba9fe3e3bee4");
    public static UUID eCowbellDeviceId = UUID.fromString("dd594db1-a908-453f-a1b9-0a1b6c4c3b32");
    public static UUID eHatDeviceId = UUID.fromString("742e4a89-df78-4ca5-b6b0-ca78889d5953");
    public static UUID eKickDeviceId = UUID.fromString("c6d5de18-a6f1-4daa-90a9-d9254527601a");
    public static UUID eSnareDeviceId = UUID.fromString("db22eb41-c8a0-4055-b617-637614dfa185");
    public static UUID eTomDeviceId = UUID.fromString("b5c7c298-e6af-42b3-8f14-26e25bb72d48");
    public static UUID eq2DeviceId = UUID.fromString("01af068e-1e49-4777-a6e6-7f1dc679227a");
    public static UUID eq5DeviceId = UUID.fromString("227e2e3c-75d5-46f3-960d-8fb5529fe29f");
    public static UUID eqDjDeviceId = UUID.fromString("3cc1b71a-e22a-42cf-89f0-316475368fb3");
    public static UUID fm4DeviceId = UUID.fromString("7a0a94df-3aa4-4bb5-8e24-2511999871ad");
    public static UUID fxGridDeviceId = UUID.fromString("d641f61b-d4db-4006-930e-cdd7aeb3e9d7");
    public static UUID fxLayerDeviceId = UUID.fromString("a0913b7f-096b-4ac9-bddd-33c775314b42");
    public static UUID fxSelectorDeviceId = UUID.fromString("956e396b-07c5-4430-a58d-8dcfc316522a");
    public static UUID filterDeviceId = UUID.fromString("4ccfc70e-59bd-4e97-a8a7-d8cdce88bf42");
    public static UUID flangerDeviceId = UUID.fromString("8393c436-b11b-4fee-85dd-b2ef0a2ed380");
    public static UUID freqShifterDeviceId = UUID.fromString("7ec87fdf-0bf8-42e7-b54b-5d8b68e330b1");
    public static UUID gateDeviceId = UUID.fromString("556300ac-3a6e-4423-966a-5d5dde459a1b");
    public static UUID hwCvInstrumentDeviceId = UUID.fromString("c511bc17-9ebf-43de-a20c-4a9e40028fdf");
    public static UUID hwCvOutDeviceId = UUID.fromString("d0e71e2d-d491-4cce-a227-fbe118cc4e52");
    public static UUID hwClockOutDeviceId = UUID.fromString("a2b59797-2b25-4860-862d-6ab72393b4ca");
    public static UUID hwFxDeviceId = UUID.fromString("29b93a99-eb3a-4b19-8c12-8b4391f5a1ea");
    public static UUID hwInstrumentDeviceId = UUID.fromString("6a27aef7-bba5-4b0d-af98-7c192f84fbc2");
    public static UUID instrumentLayerDeviceId = UUID.fromString("5024be2e-65d6-4d40-bbfe-8b2ea993c445");
    public static UUID instrumentSelectorDeviceId = UUID.fromString("9588fbcf-721a-438b-8555-97e4231f7d2c");
    /**
     * The device "devices/LFO MOD.bwdevice"; lfoModulatorId and lfoModuleId are different ids that
     * key "modulators/LFO.bwmodulator" and "modules/LFO.bwmodule".
     */
    public static UUID lfoModDeviceId = UUID.fromString("613dd120-9f55-4d24-97ac-f7902ffa7ce7");
    public static UUID ladderDeviceId = UUID.fromString("abfbbd63-8801-4bdb-a1ad-4b197f4d41e0");
    public static UUID midiCcDeviceId = UUID.fromString("a0b8f27a-128e-4f72-b9fc-a277060b87ee");
    public static UUID midiProgramChangeDeviceId = UUID.fromString("429c7dcb-6863-48bc-becc-508463841e3b");
    public static UUID midiSongSelectDeviceId = UUID.fromString("754fdba1-2c16-494c-a47c-16f7a7ad9363");
    public static UUID midSideSplitDeviceId = UUID.fromString("a6c9b12f-45a5-43e3-b100-b74ecf77367b");
    public static UUID multiNoteDeviceId = UUID.fromString("0a015261-7546-4f6d-9197-098a26ff2c20");
    public static UUID multibandFx2DeviceId = UUID.fromString("214857d6-b468-4257-9bc9-92f017af1782");
    public static UUID multibandFx3DeviceId = UUID.fromString("f97699d1-3b8e-4363-8ede-4994e276cc97");
    public static UUID noteEchoDeviceId = UUID.fromString("43c102c9-ce32-4dd8-b207-f0831733b17b");
    public static UUID noteFxLayerDeviceId = UUID.fromString("96456481-4c52-423a-8485-4604b15d0183");
    public static UUID noteFxSelectorDeviceId = UUID.fromString("8fd471db-15df-44c6-b497-4bb851d4fd46");
    public static UUID noteFilterDeviceId = UUID.fromString("ef7559c8-49ae-4657-95be-11abb896c969");
    public static UUID noteHarmonizerDeviceId = UUID.fromString("ff299d28-d822-4686-ac0a-03c0ae69b32d");
    public static UUID noteLatchDeviceId = UUID.fromString("93c9d566-4cc9-4895-bf5b-475cab44eba9");
    public static UUID noteLengthDeviceId = UUID.fromString("4c396eb6-953d-4de0-afaa-63276fc1150b");
    public static UUID noteModDeviceId = UUID.fromString("1179be46-4d43-4a26-bb5f-430bc3fef9ba");
    public static UUID notePitchShifterDeviceId = UUID.fromString("0815cd9e-3a31-4429-a268-dabd952a3b68");
    public static UUID noteReceiverDeviceId = UUID.fromString("c6153773-ed96-4cca-a767-5cf3d5dceacb");
    public static UUID noteVelocityDeviceId = UUID.fromString("066d0065-99a4-47da-b0f7-9468ef69c1cf");
    public static UUID organDeviceId = UUID.fromString("f2dcfe9a-7b66-4c84-984a-b25685a1c21a");
    public static UUID oscilloscopeDeviceId = UUID.fromString("ffe670a2-09aa-4c9b-8822-5161a9cca686");
    public static UUID peakLimiterDeviceId = UUID.fromString("8da7251e-2578-4bcc-b3c4-8f4ec2e115d0");
    /**
     * Keys "devices/Phase-4.bwdevice"; the similarly named grid id phase1ModuleId keys
     * "modules/Phase-1.bwmodule" in the module section.
     */
    public static UUID phase4DeviceId = UUID.fromString("252723bf-68a6-4ee6-81f8-95ba4d0fb467");
    public static UUID phaserDeviceId = UUID.fromString("fc87ae07-1624-449f-8dae-2db5d93e1aa9");
    public static UUID pitchShifterDeviceId = UUID.fromString("384fe469-6023-4f69-9560-e0c2eec2da49");
    public static UUID polyGridDeviceId = UUID.fromString("a33bba66-8cd4-4f89-aee5-68bf67f70a54");
    public static UUID polysynthDeviceId = UUID.fromString("a9ffacb5-33e9-4fc7-8621-b1af31e410ef");
    public static UUID replacerDeviceId = UUID.fromString("c8ed6372-d24f-47e0-9e9b-5b2a37949c45");
    public static UUID resonatorBankDeviceId = UUID.fromString("b64070ae-5a59-4640-bb6a-194619bc12d8");
    public static UUID reverbDeviceId = UUID.fromString("5a1cb339-1c4a-4cc7-9cae-bd7a2058153d");
    public static UUID ringModDeviceId = UUID.fromString("374feaeb-c785-4243-9d08-3f9099b4c0cb");
    public static UUID rotaryDeviceId = UUID.fromString("8fc25e70-b92b-4096-8270-42e492df501a");
    public static UUID samplerDeviceId = UUID.fromString("468bc14b-b2e7-45a1-9666-e83117fe404e");
    public static UUID spectrumAnalyzerDeviceId = UUID.fromString("fcd9aa65-ebbb-4337-a97e-69929322ef47");
    public static UUID stepModDeviceId = UUID.fromString("18a37a4d-8613-442d-a6eb-931002ba9a36");
    public static UUID stereoSplitDeviceId = UUID.fromString("96196ffe-658f-46c4-84ba-153799be3657");
    public static UUID testToneDeviceId = UUID.fromString("20b72dbc-0fe1-47c5-867c-f0ab1510f723");
    public static UUID timeShiftDeviceId = UUID.fromString("861bb5b0-5cd6-4066-9681-1cc561cb898f");
    public static UUID toolDeviceId = UUID.fromString("e67b9c56-838d-4fba-8e3e-ae4e02cccbcb");
    public static UUID transientControlDeviceId = UUID.fromString("71e6dbd8-a117-4ff0-85e8-5650f5a76d98");
    public static UUID transpositionMapDeviceId = UUID.fromString("284a1949-29d5-4dd4-8315-86cef92fd2cd");
    public static UUID treemonsterDeviceId = UUID.fromString("e45e00d2-85a0-4c05-8321-819694befa09");
    public static UUID tremoloDeviceId = UUID.fromString("f3b90fff-402b-4187-9aab-620f441577b9");
    public static UUID xyFxDeviceId = UUID.fromString("51169152-c144-4a38-95ba-1390fb579a1f");
    public static UUID xyInstrumentDeviceId = UUID.fromString("bab3f04d-d3b6-4dfa-86f9-506e0b091ca8");

    public static UUID fourStageModulatorId = UUID.fromString("65cd4274-cede-4ff6-a3d5-c09e89108d8d");
    public static UUID adsrModulatorId = UUID.fromString("fad02a39-b88e-48da-9c54-8413ae396264");
    public static UUID ahdsrModulatorId = UUID.fromString("aaf4f8c0-0847-4331-9cb2-cdd764c86602");
    public static UUID audioRateModulatorId = UUID.fromString("8c3b21c1-8e3b-4b5a-89ca-d9c781bdb368");
    public static UUID audioSidechainModulatorId = UUID.fromString("def3115e-319c-46ce-924f-6adb4f4cf95f");
    public static UUID beatLfoModulatorId = UUID.fromString("b7b0b046-ed3c-4b0c-ac85-3191a0c0ba82");
    public static UUID buttonModulatorId = UUID.fromString("f689e51a-99c1-47ba-8dca-b1de17a3cb20");
    public static UUID buttonsModulatorId = UUID.fromString("5314e15a-38ce-4f81-a3ab-3db284b365c4");
    public static UUID classicLfoModulatorId = UUID.fromString("39f4b136-2946-4ac5-b34c-e5fde1e58fd8");
    public static UUID envelopeFollowerModulatorId = UUID.fromString("1098af6b-60dc-4599-b644-c4c28eef6524");
    public static UUID expressionsModulatorId = UUID.fromString("dcacb71b-0f1a-4493-8916-bd460eee71d5");
    public static UUID hwCvInModulatorId = UUID.fromString("4b0db404-458f-47c0-910b-fe7f9e8ceae2");
    /**
     * Has no entry in devicePaths, so isRegistered and isCoreDevice return false for it, and
     * resolveFile's registration assertion fails if it is passed in.
     */
    public static UUID unmappedModulatorId = UUID.fromString("bbc4a12f-0400-4cc4-a339-9acaa43ead51");
    public static UUID keytrackModulatorId = UUID.fromString("2faa9947-7144-47c4-bc76-1a151fb09e34");
    public static UUID lfoModulatorId = UUID.fromString("ad947004-f1d3-40a1-bd15-3ec721ee7c65");
    public static UUID midiModulatorId = UUID.fromString("6cbedeb6-83aa-4c19-97ae-ba7c37741cae");
    public static UUID macro4ModulatorId = UUID.fromString("24a03de2-154d-4000-a2de-c1152bd54979");
    public static UUID macroModulatorId = UUID.fromString("fe2f9584-cc26-4aef-bb4c-c52299b5b77e");
    public static UUID mathModulatorId = UUID.fromString("6146bcd7-f813-44c6-96e5-2e9d77093a81");
    public static UUID mixModulatorId = UUID.fromString("5b0303fb-00ec-4eaf-95a4-f41eae466cea");
    public static UUID noteCounterModulatorId = UUID.fromString("11793867-9005-4557-8a69-f1fdc79acecd");
    public static UUID noteSidechainModulatorId = UUID.fromString("23110165-fccc-46a1-b3c2-1e324ce46d08");
    /**
     * Keys "modulators/ParSeq-8.bwmodulator"; like the Macro-4, Select-4 and Vector ids around it,
     * the stored name has a hyphen before the number that the field name drops.
     */
    public static UUID parSeq8ModulatorId = UUID.fromString("4cc996fe-6206-437e-a636-ba8a2e76a641");
    public static UUID polynomModulatorId = UUID.fromString("22e48024-bdf8-440a-b9ea-f8b4f4715e1b");
    /**
     * Shares a base name with quantizeModuleId but keys a different file,
     * "modulators/Quantize.bwmodulator" versus "modules/Quantize.bwmodule"; only this modulator
     * path is required to exist by the first loop of verifyAllFiles.
     */
    public static UUID quantizeModulatorId = UUID.fromString("492ca6d9-1976-4a9d-9a32-492ac71b3c1c");
    public static UUID randomModulatorId = UUID.fromString("bf29a7b0-91dc-4851-8a94-c63f358f3cda");
    public static UUID sampleAndHoldModulatorId = UUID.fromString("fa5f5025-9831-447a-941a-ac7b8f42fc4b");
    public static UUID select4ModulatorId = UUID.fromString("914474de-d080-451c-8a62-f820da50ba6b");
    public static UUID stepsModulatorId = UUID.fromString("ed2dcfa1-3fa1-41aa-9d05-c680f31f4478");
    public static UUID vector4ModulatorId = UUID.fromString("57ecd20d-5c8d-4bc5-8f31-968cbb2cd144");
    public static UUID vector8ModulatorId = UUID.fromString("f0e3192a-2cfb-4576-ae27-0b49c0442c24");
    public static UUID voiceStackModulatorId = UUID.fromString("dec36189-3a0c-4056-85a3-1a0a268debe4");
    public static UUID xyModulatorId = UUID.fromString("962cfcad-aaf7-433d-ab17-601f3843dd79");

    public static UUID adModuleId = UUID.fromString("5b7ab937-4f09-41fc-a379-983fb597b2ff");
    public static UUID adsrModuleId = UUID.fromString("7e09068b-fee5-457e-afe4-7017661ebbd3");
    /**
     * Keys "modules/AMSolidusRM.bwmodule"; the word Solidus is spelled out literally in the stored
     * file name, as it is for the two Solidus ids further down.
     */
    public static UUID amSolidusRmModuleId = UUID.fromString("e1d4fdf5-057e-4c83-869e-db4ee322e4ce");
    public static UUID andModuleId = UUID.fromString("1e330c79-9a6f-4015-8dfa-da507c1bb15a");
    public static UUID arModuleId = UUID.fromString("9eaf8e7d-b8f7-4134-85c1-c7c77dd9fe92");
    public static UUID absModuleId = UUID.fromString("895470df-c2de-417f-9113-8bb6fe948b6d");
    public static UUID addModuleId = UUID.fromString("57a6f72c-db9d-4a96-bc4b-d6a2bb8b656a");
    public static UUID allPassModuleId = UUID.fromString("f435652c-2fd7-4edd-8b7a-ee97b0fd43a5");
    public static UUID attenuateModuleId = UUID.fromString("cfc56753-defc-4324-8a68-bf747ff45508");
    public static UUID audioInModuleId = UUID.fromString("b2a6b111-7afd-4c95-b380-6de8125af980");
    public static UUID audioOutModuleId = UUID.fromString("af7b5503-c955-489e-9461-164107d56bb6");
    public static UUID audioSidechainModuleId = UUID.fromString("59a10d46-c6a2-4676-a0fb-8a2923636d82");
    public static UUID averageModuleId = UUID.fromString("2cbbf968-2a51-48ab-9e1f-ba665a52ea8b");
    public static UUID bendModuleId = UUID.fromString("c7d55e0b-33c6-4436-ba37-d1f1a0953893");
    public static UUID biToUniModuleId = UUID.fromString("97f5eff7-7619-4957-aa8f-5cfc353d56d6");
    public static UUID biasModuleId = UUID.fromString("c5aee529-9dce-406d-87cd-0f1cabcac13f");
    public static UUID blendModuleId = UUID.fromString("0f2a027d-2bc3-4789-8a56-4d079a7e6137");
    public static UUID buttonModuleId = UUID.fromString("c0281e6e-3d55-4e86-8c9b-0ce8cf3db67d");
    public static UUID cvInModuleId = UUID.fromString("632c2ab7-5c5a-493a-af69-ba4ada9997eb");
    public static UUID cvOutModuleId = UUID.fromString("f137c16d-d9a3-471d-9e1d-586722988695");
    public static UUID cvPitchOutModuleId = UUID.fromString("502771b2-1a4f-44c4-9038-03cac7da59e7");
    public static UUID ceilModuleId = UUID.fromString("321563fe-42e4-4353-84e2-bd95db6a00e4");
    public static UUID chanceModuleId = UUID.fromString("fe6be8de-5abf-4825-99d7-c2127f039bb4");
    public static UUID chebyshevModuleId = UUID.fromString("0b9d73b3-796f-4cc0-b7af-d59e19df2827");
    public static UUID clipModuleId = UUID.fromString("d9309744-b38c-4f40-95de-ee56bb073f4e");
    public static UUID clockDivideModuleId = UUID.fromString("a072e864-32de-4c4c-a334-2ed9afab0965");
    public static UUID clockQuantizeModuleId = UUID.fromString("86d811e8-e1df-470b-9740-3bf3d924d87a");
    public static UUID clockModuleId = UUID.fromString("245af7f8-1137-4b44-abc3-b5e1f52fe016");
    public static UUID combModuleId = UUID.fromString("b84241c5-b8b7-403f-8422-8195cf6d3478");
    public static UUID commentModuleId = UUID.fromString("b297dabd-144e-4106-b8da-15d08fa6b124");
    public static UUID constantModuleId = UUID.fromString("5412a6f2-9920-41b5-af13-ea64d266a26d");
    public static UUID curveModuleId = UUID.fromString("1093d01f-f6ba-4eef-8a62-3409d4d365ab");
    public static UUID delayModuleId = UUID.fromString("e2e808c8-6b7e-4a00-9563-39e2f44177da");
    public static UUID diceModuleId = UUID.fromString("9f66c3b9-ca9b-4b62-8792-73fbec6464a4");
    public static UUID distortionModuleId = UUID.fromString("6e8f9374-3393-4531-9f7e-571d0033ea94");
    public static UUID divideModuleId = UUID.fromString("21a1b455-fa76-4662-ad31-e89fbe0fcd65");
    /**
     * Keys "modules/EqualsSign.bwmodule", so the file name carries the Sign suffix that the field
     * name also has.
     */
    public static UUID equalsSignModuleId = UUID.fromString("e4fda749-9129-4f03-ba7a-06099575ced6");
    public static UUID expModuleId = UUID.fromString("eca1e042-b7ac-4f9e-863d-e5f32f6755da");
    public static UUID floorModuleId = UUID.fromString("b0f4c3b2-eae2-44b3-805b-9d8d4c45ee34");
    public static UUID followerModuleId = UUID.fromString("0a1490cc-7df2-470c-b48e-6889b0f0361b");
    /**
     * The two gain ids key "modules/Gain - Vol.bwmodule" and "modules/Gain - dB.bwmodule"; the
     * spaces and hyphen stay in the path string that resolveFile hands to CacheFile unchanged.
     */
    public static UUID gainVolModuleId = UUID.fromString("b1296326-cbf0-4797-9fc6-e2a6f2ce4a78");
    public static UUID gainDbModuleId = UUID.fromString("b2c6ef93-8a14-4e10-b152-56bcee883e1c");
    public static UUID gateInModuleId = UUID.fromString("4e00fda6-20f6-45a9-9d7e-02867cf09b82");
    public static UUID gateLengthModuleId = UUID.fromString("7b001029-62eb-4c40-81ab-13828622f3fd");
    public static UUID gateRepeatModuleId = UUID.fromString("71508287-dc35-4e62-b1a0-82ba2a2d8ef7");
    public static UUID gatesModuleId = UUID.fromString("8d644ad7-8d77-4f05-a36e-04a57f719635");
    public static UUID greaterThanOrEqualToModuleId = UUID.fromString("d6008d9a-57b1-416a-ae5c-795dd386c674");
    /**
     * Keys "modules/GreaterThanSign.bwmodule", with Sign, while the OrEqualTo id above keys
     * "modules/GreaterThanOrEqualTo.bwmodule", without it; the two less-than ids follow the same
     * pattern with LessThanSign and LessThanOrEqualTo.
     */
    public static UUID greaterThanModuleId = UUID.fromString("7b681143-c276-49b9-9fed-1ce51d33aa39");
    public static UUID hwInModuleId = UUID.fromString("d8195834-0238-4a18-bcba-d79efafa6f25");
    public static UUID hwOutModuleId = UUID.fromString("49f0844b-e202-4011-b0a4-0d9f7c2ff41e");
    public static UUID highPassModuleId = UUID.fromString("052cbe38-8ace-4ded-a4a9-de80a9f5fcea");
    public static UUID holdModuleId = UUID.fromString("9671cb0e-7272-4d50-9d2e-a207971983cf");
    public static UUID keyOnModuleId = UUID.fromString("6ba4eb9c-3ac6-4246-a4bd-192d395a3a58");
    public static UUID keysHeldModuleId = UUID.fromString("ea6c6b9d-831b-4c05-a26b-2b1dadf81e0e");
    public static UUID lfoModuleId = UUID.fromString("b89c1bce-203a-46be-8869-a44eb7868860");
    public static UUID lrGainModuleId = UUID.fromString("6a9e4b04-0e24-424f-abe3-a23b0744319a");
    public static UUID labelModuleId = UUID.fromString("b3a19e19-da13-491d-b569-16ff5cbb109b");
    public static UUID lagModuleId = UUID.fromString("a4d23895-2761-476b-9aad-cbe372d286ea");
    public static UUID latchModuleId = UUID.fromString("61810948-1f33-4bc5-a8bb-d30c78e0afde");
    public static UUID lessThanOrEqualToModuleId = UUID.fromString("a5080bc6-2ee1-4a97-ad52-511f2a88343f");
    public static UUID lessThanModuleId = UUID.fromString("c28a54ec-c679-4d09-b086-aa10fbae3b95");
    public static UUID levelScalerModuleId = UUID.fromString("800377c2-1f1c-4804-9440-4c6531047818");
    public static UUID levelModuleId = UUID.fromString("0565644e-7e9f-45bf-bc34-8df52b5d7d80");
    /**
     * Keys "modules/Lin To dB.bwmodule"; its counterpart dbToLinModuleId near the end keys
     * "modules/dB To Lin.bwmodule".
     */
    public static UUID linToDbModuleId = UUID.fromString("7091f45b-eb29-41e9-a285-c6173cf52288");
    public static UUID logModuleId = UUID.fromString("1c5671ab-6e13-4b60-90fd-b64142d4004d");
    public static UUID longDelayModuleId = UUID.fromString("f601a44c-8dcb-4ee7-9f2a-ce02ff07948e");
    /**
     * The LD and SK ids key "modules/Low-pass LD.bwmodule" and "modules/Low-pass SK.bwmodule",
     * separate files from the plain "modules/Low-pass.bwmodule" of lowPassModuleId.
     */
    public static UUID lowPassLdModuleId = UUID.fromString("85ca7753-049a-419a-bb37-d8c358b10932");
    public static UUID lowPassSkModuleId = UUID.fromString("726cd882-3d94-4140-b2b7-cfa7f416cc69");
    public static UUID lowPassModuleId = UUID.fromString("9747205f-2450-42da-89be-200b149b967b");
    public static UUID mergeModuleId = UUID.fromString("c10b5ffa-0d10-4005-ad49-a39253ee26eb");
    public static UUID minMaxModuleId = UUID.fromString("aaf43587-9228-4bb0-8743-8cbf411e6be7");
    public static UUID mixerModuleId = UUID.fromString("839e96da-cda4-45ce-b5a1-e0a40a176968");
    public static UUID modDelayModuleId = UUID.fromString("a8d565fa-fcf5-4ede-bea9-90999f6e8406");
    public static UUID modulatorOutModuleId = UUID.fromString("098ad9c6-b4c9-4ec1-887f-eaf588611056");
    public static UUID multiplyModuleId = UUID.fromString("4a945068-35ff-469f-bc17-fda5d32b7baa");
    public static UUID nandModuleId = UUID.fromString("328047a0-d0ff-47c6-93ac-44236e228157");
    public static UUID norModuleId = UUID.fromString("5b278498-4ba5-415b-b159-337edebf952d");
    public static UUID notModuleId = UUID.fromString("71d887c3-77b6-4ebd-86a9-a23f54a0d606");
    public static UUID noiseModuleId = UUID.fromString("33344afa-c8fb-450f-8e82-65fd242a7837");
    public static UUID notEqualToModuleId = UUID.fromString("96507541-21a4-45a0-8bc6-48874e7de89e");
    public static UUID orModuleId = UUID.fromString("3d31b4e4-ce56-4992-a793-39b362f8003a");
    public static UUID oscilloscopeModuleId = UUID.fromString("0a3b591d-a9b5-44dd-a6ee-a00794df4dc5");
    public static UUID phaseBendModuleId = UUID.fromString("c2d6358d-9053-49a3-9e1d-9b6c8d0bd539");
    public static UUID phaseCounterModuleId = UUID.fromString("f9b5157c-0a41-403c-810b-9bbf9a133110");
    public static UUID phaseFormantModuleId = UUID.fromString("9cab8245-ebbf-42ec-ba95-e7bcca4a9cab");
    public static UUID phaseInModuleId = UUID.fromString("94d89ce0-4a98-4b95-be4a-36814d7b1855");
    public static UUID phaseLagModuleId = UUID.fromString("c03fc75f-c65b-452c-96ea-2ff8de806c26");
    public static UUID phaseMirrorModuleId = UUID.fromString("de0334b8-93bd-463e-824b-dea397e90354");
    public static UUID phasePulseModuleId = UUID.fromString("ecab3feb-20ad-494c-9a18-17536832002e");
    public static UUID phaseResetModuleId = UUID.fromString("d04bb748-5f66-4a4a-85d8-d3402c982e22");
    public static UUID phaseReverseModuleId = UUID.fromString("89f9e7d1-e36c-446f-937e-a881bf90c7c9");
    public static UUID phaseSawModuleId = UUID.fromString("4d7201c8-304a-4b42-95a2-5cc2fa945c18");
    public static UUID phaseScalerModuleId = UUID.fromString("53de290f-e7e0-4c71-95d4-dad2c8652691");
    public static UUID phaseShiftModuleId = UUID.fromString("727cf275-dd41-4c5a-865d-efee322c04a7");
    public static UUID phaseSineModuleId = UUID.fromString("2d356600-6e66-49a2-91e5-c14397956a7a");
    public static UUID phaseSinemodModuleId = UUID.fromString("1c248b5d-47ef-401c-94c3-1f4f24d6a88a");
    public static UUID phaseSkewModuleId = UUID.fromString("4f2ab665-8fca-4a03-b3b5-f85acdcf393a");
    public static UUID phaseSyncModuleId = UUID.fromString("1cd61fc6-74a8-4117-bdb3-54bc8b033f8a");
    public static UUID phaseTriangleModuleId = UUID.fromString("af9a7023-48a9-498e-ab27-33800bcf22f6");
    public static UUID phaseWindowModuleId = UUID.fromString("7ec54364-46c2-4303-b6c8-66905802f3b3");
    public static UUID phaseWrapModuleId = UUID.fromString("55792b95-b570-4513-b89d-4057c1af338b");
    public static UUID phase1ModuleId = UUID.fromString("44da1c7d-5fef-4d7a-9b1c-739324a59a97");
    public static UUID phasorModuleId = UUID.fromString("2944a921-f9af-4781-9cf7-7fe98218fce3");
    public static UUID pitchInModuleId = UUID.fromString("b5ce2b79-e881-4105-ad80-4435cc57f75e");
    public static UUID pitchQuantizeModuleId = UUID.fromString("70a58062-9175-4eec-9a25-b8f0f919773b");
    public static UUID pitchScalerModuleId = UUID.fromString("c53fda13-4ed0-42fd-b410-19052ca6322d");
    public static UUID pitchModuleId = UUID.fromString("9adcd4b7-5dab-43cc-82da-ec5873ac3c72");
    public static UUID pitchesModuleId = UUID.fromString("c9b6cefc-c467-45b6-aedb-ba02a9f887fe");
    public static UUID powerModuleId = UUID.fromString("6808a887-6a5a-465d-ab48-84fb0995d2ca");
    public static UUID pressureInModuleId = UUID.fromString("2f6804b9-87a8-4c06-a61b-31e4171e1f2d");
    public static UUID probabilitiesModuleId = UUID.fromString("a65c43a5-f59a-460a-b22f-88571ac380ec");
    public static UUID productModuleId = UUID.fromString("93e8af3d-0cb4-41e4-b9cb-dc825b5fc5d7");
    public static UUID pulseModuleId = UUID.fromString("10c3be1f-ceb4-4bbc-bf35-af11285e58e0");
    /**
     * quantizeModuleId and quantizerModuleId are distinct ids for the distinct files
     * "modules/Quantize.bwmodule" and "modules/Quantizer.bwmodule".
     */
    public static UUID quantizeModuleId = UUID.fromString("c1f45a63-edde-4c38-b588-efbd4c1e35ec");
    public static UUID quantizerModuleId = UUID.fromString("00e05a87-8b61-4540-9746-d8298406bc5a");
    public static UUID recorderModuleId = UUID.fromString("bdedc713-81ba-40b5-878c-a2e979ec2393");
    public static UUID rectifierModuleId = UUID.fromString("ac6de5ed-c143-4364-9989-3c7d299db380");
    public static UUID roundModuleId = UUID.fromString("ae80ebb6-e84f-4cc9-848e-1dee19db8181");
    /**
     * Keys "modules/SSolidusH LFO.bwmodule", while sampleSolidusHoldModuleId keys "modules/Sample
     * Solidus Hold.bwmodule"; the two stored names differ in spacing, and the path comparison in
     * scanDirectory is exact.
     */
    public static UUID sSolidusHLfoModuleId = UUID.fromString("965f7fc4-3f76-4e83-8870-98673cb0576a");
    public static UUID svfModuleId = UUID.fromString("2ddd3d4f-04b9-4ad5-a6f7-08e01df14c0f");
    public static UUID sampleSolidusHoldModuleId = UUID.fromString("8214fd6c-5131-49d2-a9a6-709760a46b82");
    public static UUID samplerModuleId = UUID.fromString("40c0fe10-37ae-4d05-9ce1-d0bac5cd2b8e");
    public static UUID sawtoothModuleId = UUID.fromString("4ae6d37a-5412-4691-aa8b-261e94e60c59");
    public static UUID selectModuleId = UUID.fromString("c6923eb3-e161-4eed-8a93-a4554287a77b");
    public static UUID sineModuleId = UUID.fromString("ca05aebd-ecaf-4d57-b0f6-c04ce81674c4");
    public static UUID spectrumModuleId = UUID.fromString("9fe38e12-614b-470c-9dde-789fbde43f30");
    public static UUID splitModuleId = UUID.fromString("61968cb5-c43f-41ce-bbb9-07e649dc38a5");
    public static UUID stepsModuleId = UUID.fromString("80d4de64-0ebc-4bb8-b448-74e57240f4a9");
    public static UUID stereoMergeModuleId = UUID.fromString("36096881-77f5-4ce1-b8c5-b3b21e6440f3");
    public static UUID stereoSplitModuleId = UUID.fromString("842ae87e-de89-4583-9f24-43b91a218d1f");
    public static UUID stereoWidthModuleId = UUID.fromString("a34edcba-25b3-4f07-86b2-81701b092d66");
    public static UUID subtractModuleId = UUID.fromString("1c779472-00d1-459c-9532-6b01d3baab1a");
    public static UUID sumModuleId = UUID.fromString("5b414321-7adb-4210-ab26-d2367a8b5d56");
    public static UUID swarmModuleId = UUID.fromString("faea6af4-72db-42c6-adac-0f74d8ebdbbf");
    public static UUID timbreInModuleId = UUID.fromString("21a6a402-2611-4311-b372-f36d36ad25d8");
    public static UUID toggleModuleId = UUID.fromString("5d016b16-be9c-4735-b9df-a533ee72528b");
    public static UUID transportPlayingModuleId = UUID.fromString("9714df20-f4ea-4017-a874-4ccb554dd86e");
    public static UUID transportModuleId = UUID.fromString("997869ea-e649-4ac8-865e-bd4ac9e7b2a2");
    public static UUID triangleModuleId = UUID.fromString("9ab5d37c-f1ae-47a0-b85d-0f5b7c4fdb90");
    public static UUID triggerModuleId = UUID.fromString("d6aa9f53-8cc6-45a5-8fc7-f4ba97274b77");
    public static UUID triggersModuleId = UUID.fromString("e75916a0-2594-4181-88a4-b19fdb77c0eb");
    public static UUID uniToBiModuleId = UUID.fromString("9d4c07ec-ea76-4c30-8c4e-ab94a192ec43");
    public static UUID vuMeterModuleId = UUID.fromString("08d55d78-9240-43b9-9fe3-acde57ac1e60");
    public static UUID valueReadoutModuleId = UUID.fromString("8ac47e6d-1f50-41c0-91d1-0e4fa33e2f52");
    public static UUID valueScalerModuleId = UUID.fromString("512afe2b-0065-46b2-a65f-c8524b9e3552");
    public static UUID valueModuleId = UUID.fromString("1faa5baf-6cdf-406a-b0e4-89b67501d982");
    public static UUID velocityInModuleId = UUID.fromString("1ab8dfab-0671-406c-a423-5f362f5a62ca");
    public static UUID wavefolderModuleId = UUID.fromString("aef23bda-40b6-4dba-86f5-044f617574e4");
    public static UUID xnorModuleId = UUID.fromString("c533df98-a287-4bdb-b1d9-1a694470721b");
    public static UUID xorModuleId = UUID.fromString("e6254ddf-6ba9-47f5-a6ac-402e2fc29a6c");
    public static UUID xyModuleId = UUID.fromString("e84c96bc-6ff3-401b-af14-eddf9344c3e9");
    public static UUID zeroCrossingsModuleId = UUID.fromString("5ff7e6e8-5158-46d4-9ba5-2d412750334c");
    /**
     * Keys "modules/by Semitone.bwmodule", one of two module paths that start with a lower-case
     * letter.
     */
    public static UUID bySemitoneModuleId = UUID.fromString("845ff7e3-5e5b-4ffc-a8c7-531907e4709e");
    public static UUID dbToLinModuleId = UUID.fromString("20cd7bb0-81b2-444d-9b5c-49cf5aa2f341");
    /**
     * Neither of these two ids has a devicePaths entry, so every lookup in this class treats them
     * as unknown: isCoreDevice gives false, and with assertions disabled resolveFile would pass a
     * null path from HashMap.get on to CacheFile.
     */
    public static UUID unmappedDeviceIdAfterPolysynth = UUID.fromString("eef2e851-925b-4e86-81c6-67463e17c5f7");
    public static UUID unmappedDeviceIdAfterTremolo = UUID.fromString("a0cb2ec0-2464-461c-8165-296f98905539");

    /**
     * Ids that are not among the fixed ones above: the bridge device (whose IN node a grid's OUT
     * endpoint is linked through) and the retrigger device. No fixed value is known for them here,
     * so each stays null, and matches no device, until the program assigns the id it has for that
     * device (the id fields are public and not final, see above).
     */
    public static UUID bridgeDeviceId;
    /**
     * Assigning either field does not register it: isCoreDevice, both isRegistered overloads and
     * resolveFile consult only devicePaths, which has no entry for these ids unless one is put
     * into the map.
     */
    public static UUID retriggerDeviceId;

    // Relative file paths of the core devices, modulators and modules, by id
    public static final Map<UUID, String> devicePaths = new HashMap<>();

    static {
        // Static initialisers run in textual order, so this block runs after the id fields above
        // and before the upper-case copies at the end. Each key repeats its field's UUID string
        // instead of naming the field; for example the first key equals ampDeviceId by value, so
        // devicePaths.get(ampDeviceId) returns "devices/Amp.bwdevice".
        devicePaths.put(UUID.fromString("41be8f3a-6d24-4442-9508-8548dbe62d47"), "devices/Amp.bwdevice");
        devicePaths.put(UUID.fromString("4d407a2b-c91b-4e4c-9a89-c53c19fe6251"), "devices/Arpeggiator.bwdevice");
        devicePaths.put(UUID.fromString("01c7c48f-40cd-40cd-8a9a-1f258f1cc7d5"), "devices/Audio MOD.bwdevice");
        devicePaths.put(UUID.fromString("46b3e40a-629c-42c2-9e14-a1ccbcaa903b"), "devices/Audio Receiver.bwdevice");
        devicePaths.put(UUID.fromString("43875255-6f1f-4d54-a5ad-c45bff793477"), "devices/Bit-8.bwdevice");
        devicePaths.put(UUID.fromString("72a3018d-788b-472c-b1d7-16419d00f4c6"), "devices/Blur.bwdevice");
        devicePaths.put(UUID.fromString("c86d21fb-d544-4daf-a1bf-57de22aa320c"), "devices/Chain.bwdevice");
        devicePaths.put(UUID.fromString("c5a1bb2d-a589-4fda-b3cf-911cfd6297be"), "devices/Channel Filter.bwdevice");
        devicePaths.put(UUID.fromString("0f003fa3-adcc-4684-81f7-f0e11c09c5b4"), "devices/Channel Map.bwdevice");
        devicePaths.put(UUID.fromString("d275f9a6-0e4a-409c-9dc4-d74af90bc7ae"), "devices/Chorus.bwdevice");
        // The device Comb behind COMB_DEVICE_ID; the grid module of the same name has its own id,
        // combModuleId, and its own entry "modules/Comb.bwmodule".
        devicePaths.put(UUID.fromString("20e18780-8438-48d3-b234-40dcbaa947b8"), "devices/Comb.bwdevice");
        devicePaths.put(UUID.fromString("2b1b4787-8d74-4138-877b-9197209eef0f"), "devices/Compressor.bwdevice");
        devicePaths.put(UUID.fromString("ee445061-a0ee-4322-991a-b60212db04ed"), "devices/DC Offset.bwdevice");
        devicePaths.put(UUID.fromString("8750db61-e9d3-4d0e-a610-e734006a64dc"), "devices/De-Esser.bwdevice");
        devicePaths.put(UUID.fromString("2a7a7328-3f7a-4afb-95eb-5230c298bb90"), "devices/Delay-1.bwdevice");
        devicePaths.put(UUID.fromString("71539d5d-1c7a-4dac-8f74-29e23b89b599"), "devices/Delay-2.bwdevice");
        devicePaths.put(UUID.fromString("f95a0e18-5a8b-4f53-93ad-8be73fd668bd"), "devices/Delay-4.bwdevice");
        devicePaths.put(UUID.fromString("f14bacde-084c-4f14-8bdf-d8c4fda8b368"), "devices/Diatonic Transposer.bwdevice");
        devicePaths.put(UUID.fromString("b5b2b08e-730e-4192-be71-f572ceb5069b"), "devices/Distortion.bwdevice");
        devicePaths.put(UUID.fromString("8ea97e45-0255-40fd-bc7e-94419741e9d1"), "devices/Drum Machine.bwdevice");
        devicePaths.put(UUID.fromString("c94820f8-3779-438b-a85b-868e57b746cc"), "devices/Dual Pan.bwdevice");
        devicePaths.put(UUID.fromString("22e785a2-a187-41e9-a0f2-66343694014c"), "devices/Dynamics.bwdevice");
        devicePaths.put(UUID.fromString("89eba41d-46d3-4506-8ce6-ba9fe3e3bee4"), "devices/E-Clap.bwdevice");
        devicePaths.put(UUID.fromString("dd594db1-a908-453f-a1b9-0a1b6c4c3b32"), "devices/E-Cowbell.bwdevice");
        devicePaths.put(UUID.fromString("742e4a89-df78-4ca5-b6b0-ca78889d5953"), "devices/E-Hat.bwdevice");
        devicePaths.put(UUID.fromString("c6d5de18-a6f1-4daa-90a9-d9254527601a"), "devices/E-Kick.bwdevice");
        devicePaths.put(UUID.fromString("db22eb41-c8a0-4055-b617-637614dfa185"), "devices/E-Snare.bwdevice");
        devicePaths.put(UUID.fromString("b5c7c298-e6af-42b3-8f14-26e25bb72d48"), "devices/E-Tom.bwdevice");
        devicePaths.put(UUID.fromString("01af068e-1e49-4777-a6e6-7f1dc679227a"), "devices/EQ-2.bwdevice");
        devicePaths.put(UUID.fromString("227e2e3c-75d5-46f3-960d-8fb5529fe29f"), "devices/EQ-5.bwdevice");
        devicePaths.put(UUID.fromString("3cc1b71a-e22a-42cf-89f0-316475368fb3"), "devices/EQ-DJ.bwdevice");
        devicePaths.put(UUID.fromString("7a0a94df-3aa4-4bb5-8e24-2511999871ad"), "devices/FM-4.bwdevice");
        devicePaths.put(UUID.fromString("d641f61b-d4db-4006-930e-cdd7aeb3e9d7"), "devices/FX Grid.bwdevice");
        devicePaths.put(UUID.fromString("a0913b7f-096b-4ac9-bddd-33c775314b42"), "devices/FX Layer.bwdevice");
        devicePaths.put(UUID.fromString("956e396b-07c5-4430-a58d-8dcfc316522a"), "devices/FX Selector.bwdevice");
        devicePaths.put(UUID.fromString("4ccfc70e-59bd-4e97-a8a7-d8cdce88bf42"), "devices/Filter.bwdevice");
        devicePaths.put(UUID.fromString("8393c436-b11b-4fee-85dd-b2ef0a2ed380"), "devices/Flanger.bwdevice");
        devicePaths.put(UUID.fromString("7ec87fdf-0bf8-42e7-b54b-5d8b68e330b1"), "devices/Freq Shifter.bwdevice");
        devicePaths.put(UUID.fromString("556300ac-3a6e-4423-966a-5d5dde459a1b"), "devices/Gate.bwdevice");
        devicePaths.put(UUID.fromString("c511bc17-9ebf-43de-a20c-4a9e40028fdf"), "devices/HW CV Instrument.bwdevice");
        devicePaths.put(UUID.fromString("d0e71e2d-d491-4cce-a227-fbe118cc4e52"), "devices/HW CV Out.bwdevice");
        devicePaths.put(UUID.fromString("a2b59797-2b25-4860-862d-6ab72393b4ca"), "devices/HW Clock Out.bwdevice");
        devicePaths.put(UUID.fromString("29b93a99-eb3a-4b19-8c12-8b4391f5a1ea"), "devices/HW FX.bwdevice");
        devicePaths.put(UUID.fromString("6a27aef7-bba5-4b0d-af98-7c192f84fbc2"), "devices/HW Instrument.bwdevice");
        devicePaths.put(UUID.fromString("5024be2e-65d6-4d40-bbfe-8b2ea993c445"), "devices/Instrument Layer.bwdevice");
        devicePaths.put(UUID.fromString("9588fbcf-721a-438b-8555-97e4231f7d2c"), "devices/Instrument Selector.bwdevice");
        devicePaths.put(UUID.fromString("613dd120-9f55-4d24-97ac-f7902ffa7ce7"), "devices/LFO MOD.bwdevice");
        devicePaths.put(UUID.fromString("abfbbd63-8801-4bdb-a1ad-4b197f4d41e0"), "devices/Ladder.bwdevice");
        devicePaths.put(UUID.fromString("a0b8f27a-128e-4f72-b9fc-a277060b87ee"), "devices/MIDI CC.bwdevice");
        devicePaths.put(UUID.fromString("429c7dcb-6863-48bc-becc-508463841e3b"), "devices/MIDI Program Change.bwdevice");
        devicePaths.put(UUID.fromString("754fdba1-2c16-494c-a47c-16f7a7ad9363"), "devices/MIDI Song Select.bwdevice");
        devicePaths.put(UUID.fromString("a6c9b12f-45a5-43e3-b100-b74ecf77367b"), "devices/Mid-Side Split.bwdevice");
        devicePaths.put(UUID.fromString("0a015261-7546-4f6d-9197-098a26ff2c20"), "devices/Multi-Note.bwdevice");
        devicePaths.put(UUID.fromString("214857d6-b468-4257-9bc9-92f017af1782"), "devices/Multiband FX-2.bwdevice");
        devicePaths.put(UUID.fromString("f97699d1-3b8e-4363-8ede-4994e276cc97"), "devices/Multiband FX-3.bwdevice");
        devicePaths.put(UUID.fromString("43c102c9-ce32-4dd8-b207-f0831733b17b"), "devices/Note Echo.bwdevice");
        devicePaths.put(UUID.fromString("96456481-4c52-423a-8485-4604b15d0183"), "devices/Note FX Layer.bwdevice");
        devicePaths.put(UUID.fromString("8fd471db-15df-44c6-b497-4bb851d4fd46"), "devices/Note FX Selector.bwdevice");
        devicePaths.put(UUID.fromString("ef7559c8-49ae-4657-95be-11abb896c969"), "devices/Note Filter.bwdevice");
        devicePaths.put(UUID.fromString("ff299d28-d822-4686-ac0a-03c0ae69b32d"), "devices/Note Harmonizer.bwdevice");
        devicePaths.put(UUID.fromString("93c9d566-4cc9-4895-bf5b-475cab44eba9"), "devices/Note Latch.bwdevice");
        devicePaths.put(UUID.fromString("4c396eb6-953d-4de0-afaa-63276fc1150b"), "devices/Note Length.bwdevice");
        devicePaths.put(UUID.fromString("1179be46-4d43-4a26-bb5f-430bc3fef9ba"), "devices/Note MOD.bwdevice");
        devicePaths.put(UUID.fromString("0815cd9e-3a31-4429-a268-dabd952a3b68"), "devices/Note Pitch Shifter.bwdevice");
        devicePaths.put(UUID.fromString("c6153773-ed96-4cca-a767-5cf3d5dceacb"), "devices/Note Receiver.bwdevice");
        devicePaths.put(UUID.fromString("066d0065-99a4-47da-b0f7-9468ef69c1cf"), "devices/Note Velocity.bwdevice");
        devicePaths.put(UUID.fromString("f2dcfe9a-7b66-4c84-984a-b25685a1c21a"), "devices/Organ.bwdevice");
        devicePaths.put(UUID.fromString("ffe670a2-09aa-4c9b-8822-5161a9cca686"), "devices/Oscilloscope.bwdevice");
        devicePaths.put(UUID.fromString("8da7251e-2578-4bcc-b3c4-8f4ec2e115d0"), "devices/Peak Limiter.bwdevice");
        devicePaths.put(UUID.fromString("252723bf-68a6-4ee6-81f8-95ba4d0fb467"), "devices/Phase-4.bwdevice");
        devicePaths.put(UUID.fromString("fc87ae07-1624-449f-8dae-2db5d93e1aa9"), "devices/Phaser.bwdevice");
        devicePaths.put(UUID.fromString("384fe469-6023-4f69-9560-e0c2eec2da49"), "devices/Pitch Shifter.bwdevice");
        devicePaths.put(UUID.fromString("a33bba66-8cd4-4f89-aee5-68bf67f70a54"), "devices/Poly Grid.bwdevice");
        devicePaths.put(UUID.fromString("a9ffacb5-33e9-4fc7-8621-b1af31e410ef"), "devices/Polysynth.bwdevice");
        devicePaths.put(UUID.fromString("c8ed6372-d24f-47e0-9e9b-5b2a37949c45"), "devices/Replacer.bwdevice");
        devicePaths.put(UUID.fromString("b64070ae-5a59-4640-bb6a-194619bc12d8"), "devices/Resonator Bank.bwdevice");
        devicePaths.put(UUID.fromString("5a1cb339-1c4a-4cc7-9cae-bd7a2058153d"), "devices/Reverb.bwdevice");
        devicePaths.put(UUID.fromString("374feaeb-c785-4243-9d08-3f9099b4c0cb"), "devices/Ring-Mod.bwdevice");
        devicePaths.put(UUID.fromString("8fc25e70-b92b-4096-8270-42e492df501a"), "devices/Rotary.bwdevice");
        devicePaths.put(UUID.fromString("468bc14b-b2e7-45a1-9666-e83117fe404e"), "devices/Sampler.bwdevice");
        devicePaths.put(UUID.fromString("fcd9aa65-ebbb-4337-a97e-69929322ef47"), "devices/Spectrum Analyzer.bwdevice");
        devicePaths.put(UUID.fromString("18a37a4d-8613-442d-a6eb-931002ba9a36"), "devices/Step MOD.bwdevice");
        devicePaths.put(UUID.fromString("96196ffe-658f-46c4-84ba-153799be3657"), "devices/Stereo Split.bwdevice");
        devicePaths.put(UUID.fromString("20b72dbc-0fe1-47c5-867c-f0ab1510f723"), "devices/Test Tone.bwdevice");
        devicePaths.put(UUID.fromString("861bb5b0-5cd6-4066-9681-1cc561cb898f"), "devices/Time Shift.bwdevice");
        devicePaths.put(UUID.fromString("e67b9c56-838d-4fba-8e3e-ae4e02cccbcb"), "devices/Tool.bwdevice");
        devicePaths.put(UUID.fromString("71e6dbd8-a117-4ff0-85e8-5650f5a76d98"), "devices/Transient Control.bwdevice");
        devicePaths.put(UUID.fromString("284a1949-29d5-4dd4-8315-86cef92fd2cd"), "devices/Transposition Map.bwdevice");
        devicePaths.put(UUID.fromString("e45e00d2-85a0-4c05-8321-819694befa09"), "devices/Treemonster.bwdevice");
        devicePaths.put(UUID.fromString("f3b90fff-402b-4187-9aab-620f441577b9"), "devices/Tremolo.bwdevice");
        devicePaths.put(UUID.fromString("51169152-c144-4a38-95ba-1390fb579a1f"), "devices/XY FX.bwdevice");
        devicePaths.put(UUID.fromString("bab3f04d-d3b6-4dfa-86f9-506e0b091ca8"), "devices/XY Instrument.bwdevice");

        // Every path here starts with "modulators/", which shares only the letters "modul" with
        // "modules/", so the startsWith test in verifyAllFiles does not skip these and each must
        // exist as a file.
        devicePaths.put(UUID.fromString("65cd4274-cede-4ff6-a3d5-c09e89108d8d"), "modulators/4-Stage.bwmodulator");
        devicePaths.put(UUID.fromString("fad02a39-b88e-48da-9c54-8413ae396264"), "modulators/ADSR.bwmodulator");
        devicePaths.put(UUID.fromString("aaf4f8c0-0847-4331-9cb2-cdd764c86602"), "modulators/AHDSR.bwmodulator");
        devicePaths.put(UUID.fromString("8c3b21c1-8e3b-4b5a-89ca-d9c781bdb368"), "modulators/Audio Rate.bwmodulator");
        devicePaths.put(UUID.fromString("def3115e-319c-46ce-924f-6adb4f4cf95f"), "modulators/Audio Sidechain.bwmodulator");
        devicePaths.put(UUID.fromString("b7b0b046-ed3c-4b0c-ac85-3191a0c0ba82"), "modulators/Beat LFO.bwmodulator");
        devicePaths.put(UUID.fromString("f689e51a-99c1-47ba-8dca-b1de17a3cb20"), "modulators/Button.bwmodulator");
        devicePaths.put(UUID.fromString("5314e15a-38ce-4f81-a3ab-3db284b365c4"), "modulators/Buttons.bwmodulator");
        devicePaths.put(UUID.fromString("39f4b136-2946-4ac5-b34c-e5fde1e58fd8"), "modulators/Classic LFO.bwmodulator");
        devicePaths.put(UUID.fromString("1098af6b-60dc-4599-b644-c4c28eef6524"), "modulators/Envelope Follower.bwmodulator");
        devicePaths.put(UUID.fromString("dcacb71b-0f1a-4493-8916-bd460eee71d5"), "modulators/Expressions.bwmodulator");
        devicePaths.put(UUID.fromString("4b0db404-458f-47c0-910b-fe7f9e8ceae2"), "modulators/HW CV In.bwmodulator");
        devicePaths.put(UUID.fromString("2faa9947-7144-47c4-bc76-1a151fb09e34"), "modulators/Keytrack.bwmodulator");
        devicePaths.put(UUID.fromString("ad947004-f1d3-40a1-bd15-3ec721ee7c65"), "modulators/LFO.bwmodulator");
        devicePaths.put(UUID.fromString("6cbedeb6-83aa-4c19-97ae-ba7c37741cae"), "modulators/MIDI.bwmodulator");
        devicePaths.put(UUID.fromString("24a03de2-154d-4000-a2de-c1152bd54979"), "modulators/Macro-4.bwmodulator");
        devicePaths.put(UUID.fromString("fe2f9584-cc26-4aef-bb4c-c52299b5b77e"), "modulators/Macro.bwmodulator");
        devicePaths.put(UUID.fromString("6146bcd7-f813-44c6-96e5-2e9d77093a81"), "modulators/Math.bwmodulator");
        devicePaths.put(UUID.fromString("5b0303fb-00ec-4eaf-95a4-f41eae466cea"), "modulators/Mix.bwmodulator");
        devicePaths.put(UUID.fromString("11793867-9005-4557-8a69-f1fdc79acecd"), "modulators/Note Counter.bwmodulator");
        devicePaths.put(UUID.fromString("23110165-fccc-46a1-b3c2-1e324ce46d08"), "modulators/Note Sidechain.bwmodulator");
        devicePaths.put(UUID.fromString("4cc996fe-6206-437e-a636-ba8a2e76a641"), "modulators/ParSeq-8.bwmodulator");
        devicePaths.put(UUID.fromString("22e48024-bdf8-440a-b9ea-f8b4f4715e1b"), "modulators/Polynom.bwmodulator");
        devicePaths.put(UUID.fromString("492ca6d9-1976-4a9d-9a32-492ac71b3c1c"), "modulators/Quantize.bwmodulator");
        devicePaths.put(UUID.fromString("bf29a7b0-91dc-4851-8a94-c63f358f3cda"), "modulators/Random.bwmodulator");
        devicePaths.put(UUID.fromString("fa5f5025-9831-447a-941a-ac7b8f42fc4b"), "modulators/Sample and Hold.bwmodulator");
        devicePaths.put(UUID.fromString("914474de-d080-451c-8a62-f820da50ba6b"), "modulators/Select-4.bwmodulator");
        devicePaths.put(UUID.fromString("ed2dcfa1-3fa1-41aa-9d05-c680f31f4478"), "modulators/Steps.bwmodulator");
        devicePaths.put(UUID.fromString("57ecd20d-5c8d-4bc5-8f31-968cbb2cd144"), "modulators/Vector-4.bwmodulator");
        devicePaths.put(UUID.fromString("f0e3192a-2cfb-4576-ae27-0b49c0442c24"), "modulators/Vector-8.bwmodulator");
        devicePaths.put(UUID.fromString("dec36189-3a0c-4056-85a3-1a0a268debe4"), "modulators/Voice Stack.bwmodulator");
        devicePaths.put(UUID.fromString("962cfcad-aaf7-433d-ab17-601f3843dd79"), "modulators/XY.bwmodulator");

        // Every path from here on starts with "modules/", so the first loop of verifyAllFiles
        // skips them. If FileType2 classifies one of these files on disk as a DeviceFileType, its
        // presence among the map values is what lets scanDirectory's check pass.
        devicePaths.put(UUID.fromString("5b7ab937-4f09-41fc-a379-983fb597b2ff"), "modules/AD.bwmodule");
        devicePaths.put(UUID.fromString("7e09068b-fee5-457e-afe4-7017661ebbd3"), "modules/ADSR.bwmodule");
        devicePaths.put(UUID.fromString("e1d4fdf5-057e-4c83-869e-db4ee322e4ce"), "modules/AMSolidusRM.bwmodule");
        devicePaths.put(UUID.fromString("1e330c79-9a6f-4015-8dfa-da507c1bb15a"), "modules/AND.bwmodule");
        devicePaths.put(UUID.fromString("9eaf8e7d-b8f7-4134-85c1-c7c77dd9fe92"), "modules/AR.bwmodule");
        devicePaths.put(UUID.fromString("895470df-c2de-417f-9113-8bb6fe948b6d"), "modules/Abs.bwmodule");
        devicePaths.put(UUID.fromString("57a6f72c-db9d-4a96-bc4b-d6a2bb8b656a"), "modules/Add.bwmodule");
        devicePaths.put(UUID.fromString("f435652c-2fd7-4edd-8b7a-ee97b0fd43a5"), "modules/All-pass.bwmodule");
        devicePaths.put(UUID.fromString("cfc56753-defc-4324-8a68-bf747ff45508"), "modules/Attenuate.bwmodule");
        devicePaths.put(UUID.fromString("b2a6b111-7afd-4c95-b380-6de8125af980"), "modules/Audio In.bwmodule");
        devicePaths.put(UUID.fromString("af7b5503-c955-489e-9461-164107d56bb6"), "modules/Audio Out.bwmodule");
        devicePaths.put(UUID.fromString("59a10d46-c6a2-4676-a0fb-8a2923636d82"), "modules/Audio Sidechain.bwmodule");
        devicePaths.put(UUID.fromString("2cbbf968-2a51-48ab-9e1f-ba665a52ea8b"), "modules/Average.bwmodule");
        devicePaths.put(UUID.fromString("c7d55e0b-33c6-4436-ba37-d1f1a0953893"), "modules/Bend.bwmodule");
        devicePaths.put(UUID.fromString("97f5eff7-7619-4957-aa8f-5cfc353d56d6"), "modules/BiToUni.bwmodule");
        devicePaths.put(UUID.fromString("c5aee529-9dce-406d-87cd-0f1cabcac13f"), "modules/Bias.bwmodule");
        devicePaths.put(UUID.fromString("0f2a027d-2bc3-4789-8a56-4d079a7e6137"), "modules/Blend.bwmodule");
        devicePaths.put(UUID.fromString("c0281e6e-3d55-4e86-8c9b-0ce8cf3db67d"), "modules/Button.bwmodule");
        devicePaths.put(UUID.fromString("632c2ab7-5c5a-493a-af69-ba4ada9997eb"), "modules/CV In.bwmodule");
        devicePaths.put(UUID.fromString("f137c16d-d9a3-471d-9e1d-586722988695"), "modules/CV Out.bwmodule");
        devicePaths.put(UUID.fromString("502771b2-1a4f-44c4-9038-03cac7da59e7"), "modules/CV Pitch Out.bwmodule");
        devicePaths.put(UUID.fromString("321563fe-42e4-4353-84e2-bd95db6a00e4"), "modules/Ceil.bwmodule");
        devicePaths.put(UUID.fromString("fe6be8de-5abf-4825-99d7-c2127f039bb4"), "modules/Chance.bwmodule");
        devicePaths.put(UUID.fromString("0b9d73b3-796f-4cc0-b7af-d59e19df2827"), "modules/Chebyshev.bwmodule");
        devicePaths.put(UUID.fromString("d9309744-b38c-4f40-95de-ee56bb073f4e"), "modules/Clip.bwmodule");
        devicePaths.put(UUID.fromString("a072e864-32de-4c4c-a334-2ed9afab0965"), "modules/Clock Divide.bwmodule");
        devicePaths.put(UUID.fromString("86d811e8-e1df-470b-9740-3bf3d924d87a"), "modules/Clock Quantize.bwmodule");
        devicePaths.put(UUID.fromString("245af7f8-1137-4b44-abc3-b5e1f52fe016"), "modules/Clock.bwmodule");
        devicePaths.put(UUID.fromString("b84241c5-b8b7-403f-8422-8195cf6d3478"), "modules/Comb.bwmodule");
        devicePaths.put(UUID.fromString("b297dabd-144e-4106-b8da-15d08fa6b124"), "modules/Comment.bwmodule");
        devicePaths.put(UUID.fromString("5412a6f2-9920-41b5-af13-ea64d266a26d"), "modules/Constant.bwmodule");
        devicePaths.put(UUID.fromString("1093d01f-f6ba-4eef-8a62-3409d4d365ab"), "modules/Curve.bwmodule");
        devicePaths.put(UUID.fromString("e2e808c8-6b7e-4a00-9563-39e2f44177da"), "modules/Delay.bwmodule");
        devicePaths.put(UUID.fromString("9f66c3b9-ca9b-4b62-8792-73fbec6464a4"), "modules/Dice.bwmodule");
        devicePaths.put(UUID.fromString("6e8f9374-3393-4531-9f7e-571d0033ea94"), "modules/Distortion.bwmodule");
        devicePaths.put(UUID.fromString("21a1b455-fa76-4662-ad31-e89fbe0fcd65"), "modules/Divide.bwmodule");
        devicePaths.put(UUID.fromString("e4fda749-9129-4f03-ba7a-06099575ced6"), "modules/EqualsSign.bwmodule");
        devicePaths.put(UUID.fromString("eca1e042-b7ac-4f9e-863d-e5f32f6755da"), "modules/Exp.bwmodule");
        devicePaths.put(UUID.fromString("b0f4c3b2-eae2-44b3-805b-9d8d4c45ee34"), "modules/Floor.bwmodule");
        devicePaths.put(UUID.fromString("0a1490cc-7df2-470c-b48e-6889b0f0361b"), "modules/Follower.bwmodule");
        devicePaths.put(UUID.fromString("b1296326-cbf0-4797-9fc6-e2a6f2ce4a78"), "modules/Gain - Vol.bwmodule");
        devicePaths.put(UUID.fromString("b2c6ef93-8a14-4e10-b152-56bcee883e1c"), "modules/Gain - dB.bwmodule");
        devicePaths.put(UUID.fromString("4e00fda6-20f6-45a9-9d7e-02867cf09b82"), "modules/Gate In.bwmodule");
        devicePaths.put(UUID.fromString("7b001029-62eb-4c40-81ab-13828622f3fd"), "modules/Gate Length.bwmodule");
        devicePaths.put(UUID.fromString("71508287-dc35-4e62-b1a0-82ba2a2d8ef7"), "modules/Gate Repeat.bwmodule");
        devicePaths.put(UUID.fromString("8d644ad7-8d77-4f05-a36e-04a57f719635"), "modules/Gates.bwmodule");
        devicePaths.put(UUID.fromString("d6008d9a-57b1-416a-ae5c-795dd386c674"), "modules/GreaterThanOrEqualTo.bwmodule");
        devicePaths.put(UUID.fromString("7b681143-c276-49b9-9fed-1ce51d33aa39"), "modules/GreaterThanSign.bwmodule");
        devicePaths.put(UUID.fromString("d8195834-0238-4a18-bcba-d79efafa6f25"), "modules/HW In.bwmodule");
        devicePaths.put(UUID.fromString("49f0844b-e202-4011-b0a4-0d9f7c2ff41e"), "modules/HW Out.bwmodule");
        devicePaths.put(UUID.fromString("052cbe38-8ace-4ded-a4a9-de80a9f5fcea"), "modules/High-pass.bwmodule");
        devicePaths.put(UUID.fromString("9671cb0e-7272-4d50-9d2e-a207971983cf"), "modules/Hold.bwmodule");
        devicePaths.put(UUID.fromString("6ba4eb9c-3ac6-4246-a4bd-192d395a3a58"), "modules/Key On.bwmodule");
        devicePaths.put(UUID.fromString("ea6c6b9d-831b-4c05-a26b-2b1dadf81e0e"), "modules/Keys Held.bwmodule");
        devicePaths.put(UUID.fromString("b89c1bce-203a-46be-8869-a44eb7868860"), "modules/LFO.bwmodule");
        devicePaths.put(UUID.fromString("6a9e4b04-0e24-424f-abe3-a23b0744319a"), "modules/LR Gain.bwmodule");
        devicePaths.put(UUID.fromString("b3a19e19-da13-491d-b569-16ff5cbb109b"), "modules/Label.bwmodule");
        devicePaths.put(UUID.fromString("a4d23895-2761-476b-9aad-cbe372d286ea"), "modules/Lag.bwmodule");
        devicePaths.put(UUID.fromString("61810948-1f33-4bc5-a8bb-d30c78e0afde"), "modules/Latch.bwmodule");
        devicePaths.put(UUID.fromString("a5080bc6-2ee1-4a97-ad52-511f2a88343f"), "modules/LessThanOrEqualTo.bwmodule");
        devicePaths.put(UUID.fromString("c28a54ec-c679-4d09-b086-aa10fbae3b95"), "modules/LessThanSign.bwmodule");
        devicePaths.put(UUID.fromString("800377c2-1f1c-4804-9440-4c6531047818"), "modules/Level Scaler.bwmodule");
        devicePaths.put(UUID.fromString("0565644e-7e9f-45bf-bc34-8df52b5d7d80"), "modules/Level.bwmodule");
        devicePaths.put(UUID.fromString("7091f45b-eb29-41e9-a285-c6173cf52288"), "modules/Lin To dB.bwmodule");
        devicePaths.put(UUID.fromString("1c5671ab-6e13-4b60-90fd-b64142d4004d"), "modules/Log.bwmodule");
        // The file behind FEEDBACK_DELAY_MODULE_ID, a different entry from
        // "modules/Delay.bwmodule" behind DELAY_MODULE_ID.
        devicePaths.put(UUID.fromString("f601a44c-8dcb-4ee7-9f2a-ce02ff07948e"), "modules/Long Delay.bwmodule");
        devicePaths.put(UUID.fromString("85ca7753-049a-419a-bb37-d8c358b10932"), "modules/Low-pass LD.bwmodule");
        devicePaths.put(UUID.fromString("726cd882-3d94-4140-b2b7-cfa7f416cc69"), "modules/Low-pass SK.bwmodule");
        devicePaths.put(UUID.fromString("9747205f-2450-42da-89be-200b149b967b"), "modules/Low-pass.bwmodule");
        devicePaths.put(UUID.fromString("c10b5ffa-0d10-4005-ad49-a39253ee26eb"), "modules/Merge.bwmodule");
        devicePaths.put(UUID.fromString("aaf43587-9228-4bb0-8743-8cbf411e6be7"), "modules/MinMax.bwmodule");
        devicePaths.put(UUID.fromString("839e96da-cda4-45ce-b5a1-e0a40a176968"), "modules/Mixer.bwmodule");
        devicePaths.put(UUID.fromString("a8d565fa-fcf5-4ede-bea9-90999f6e8406"), "modules/Mod Delay.bwmodule");
        devicePaths.put(UUID.fromString("098ad9c6-b4c9-4ec1-887f-eaf588611056"), "modules/Modulator Out.bwmodule");
        devicePaths.put(UUID.fromString("4a945068-35ff-469f-bc17-fda5d32b7baa"), "modules/Multiply.bwmodule");
        devicePaths.put(UUID.fromString("328047a0-d0ff-47c6-93ac-44236e228157"), "modules/NAND.bwmodule");
        devicePaths.put(UUID.fromString("5b278498-4ba5-415b-b159-337edebf952d"), "modules/NOR.bwmodule");
        devicePaths.put(UUID.fromString("71d887c3-77b6-4ebd-86a9-a23f54a0d606"), "modules/NOT.bwmodule");
        devicePaths.put(UUID.fromString("33344afa-c8fb-450f-8e82-65fd242a7837"), "modules/Noise.bwmodule");
        devicePaths.put(UUID.fromString("96507541-21a4-45a0-8bc6-48874e7de89e"), "modules/NotEqualTo.bwmodule");
        devicePaths.put(UUID.fromString("3d31b4e4-ce56-4992-a793-39b362f8003a"), "modules/OR.bwmodule");
        devicePaths.put(UUID.fromString("0a3b591d-a9b5-44dd-a6ee-a00794df4dc5"), "modules/Oscilloscope.bwmodule");
        devicePaths.put(UUID.fromString("c2d6358d-9053-49a3-9e1d-9b6c8d0bd539"), "modules/Phase Bend.bwmodule");
        devicePaths.put(UUID.fromString("f9b5157c-0a41-403c-810b-9bbf9a133110"), "modules/Phase Counter.bwmodule");
        devicePaths.put(UUID.fromString("9cab8245-ebbf-42ec-ba95-e7bcca4a9cab"), "modules/Phase Formant.bwmodule");
        devicePaths.put(UUID.fromString("94d89ce0-4a98-4b95-be4a-36814d7b1855"), "modules/Phase In.bwmodule");
        devicePaths.put(UUID.fromString("c03fc75f-c65b-452c-96ea-2ff8de806c26"), "modules/Phase Lag.bwmodule");
        devicePaths.put(UUID.fromString("de0334b8-93bd-463e-824b-dea397e90354"), "modules/Phase Mirror.bwmodule");
        devicePaths.put(UUID.fromString("ecab3feb-20ad-494c-9a18-17536832002e"), "modules/Phase Pulse.bwmodule");
        devicePaths.put(UUID.fromString("d04bb748-5f66-4a4a-85d8-d3402c982e22"), "modules/Phase Reset.bwmodule");
        devicePaths.put(UUID.fromString("89f9e7d1-e36c-446f-937e-a881bf90c7c9"), "modules/Phase Reverse.bwmodule");
        devicePaths.put(UUID.fromString("4d7201c8-304a-4b42-95a2-5cc2fa945c18"), "modules/Phase Saw.bwmodule");
        devicePaths.put(UUID.fromString("53de290f-e7e0-4c71-95d4-dad2c8652691"), "modules/Phase Scaler.bwmodule");
        devicePaths.put(UUID.fromString("727cf275-dd41-4c5a-865d-efee322c04a7"), "modules/Phase Shift.bwmodule");
        devicePaths.put(UUID.fromString("2d356600-6e66-49a2-91e5-c14397956a7a"), "modules/Phase Sine.bwmodule");
        devicePaths.put(UUID.fromString("1c248b5d-47ef-401c-94c3-1f4f24d6a88a"), "modules/Phase Sinemod.bwmodule");
        devicePaths.put(UUID.fromString("4f2ab665-8fca-4a03-b3b5-f85acdcf393a"), "modules/Phase Skew.bwmodule");
        devicePaths.put(UUID.fromString("1cd61fc6-74a8-4117-bdb3-54bc8b033f8a"), "modules/Phase Sync.bwmodule");
        devicePaths.put(UUID.fromString("af9a7023-48a9-498e-ab27-33800bcf22f6"), "modules/Phase Triangle.bwmodule");
        devicePaths.put(UUID.fromString("7ec54364-46c2-4303-b6c8-66905802f3b3"), "modules/Phase Window.bwmodule");
        devicePaths.put(UUID.fromString("55792b95-b570-4513-b89d-4057c1af338b"), "modules/Phase Wrap.bwmodule");
        devicePaths.put(UUID.fromString("44da1c7d-5fef-4d7a-9b1c-739324a59a97"), "modules/Phase-1.bwmodule");
        devicePaths.put(UUID.fromString("2944a921-f9af-4781-9cf7-7fe98218fce3"), "modules/Phasor.bwmodule");
        devicePaths.put(UUID.fromString("b5ce2b79-e881-4105-ad80-4435cc57f75e"), "modules/Pitch In.bwmodule");
        devicePaths.put(UUID.fromString("70a58062-9175-4eec-9a25-b8f0f919773b"), "modules/Pitch Quantize.bwmodule");
        devicePaths.put(UUID.fromString("c53fda13-4ed0-42fd-b410-19052ca6322d"), "modules/Pitch Scaler.bwmodule");
        devicePaths.put(UUID.fromString("9adcd4b7-5dab-43cc-82da-ec5873ac3c72"), "modules/Pitch.bwmodule");
        devicePaths.put(UUID.fromString("c9b6cefc-c467-45b6-aedb-ba02a9f887fe"), "modules/Pitches.bwmodule");
        devicePaths.put(UUID.fromString("6808a887-6a5a-465d-ab48-84fb0995d2ca"), "modules/Power.bwmodule");
        devicePaths.put(UUID.fromString("2f6804b9-87a8-4c06-a61b-31e4171e1f2d"), "modules/Pressure In.bwmodule");
        devicePaths.put(UUID.fromString("a65c43a5-f59a-460a-b22f-88571ac380ec"), "modules/Probabilities.bwmodule");
        devicePaths.put(UUID.fromString("93e8af3d-0cb4-41e4-b9cb-dc825b5fc5d7"), "modules/Product.bwmodule");
        devicePaths.put(UUID.fromString("10c3be1f-ceb4-4bbc-bf35-af11285e58e0"), "modules/Pulse.bwmodule");
        devicePaths.put(UUID.fromString("c1f45a63-edde-4c38-b588-efbd4c1e35ec"), "modules/Quantize.bwmodule");
        devicePaths.put(UUID.fromString("00e05a87-8b61-4540-9746-d8298406bc5a"), "modules/Quantizer.bwmodule");
        devicePaths.put(UUID.fromString("bdedc713-81ba-40b5-878c-a2e979ec2393"), "modules/Recorder.bwmodule");
        devicePaths.put(UUID.fromString("ac6de5ed-c143-4364-9989-3c7d299db380"), "modules/Rectifier.bwmodule");
        devicePaths.put(UUID.fromString("ae80ebb6-e84f-4cc9-848e-1dee19db8181"), "modules/Round.bwmodule");
        devicePaths.put(UUID.fromString("965f7fc4-3f76-4e83-8870-98673cb0576a"), "modules/SSolidusH LFO.bwmodule");
        devicePaths.put(UUID.fromString("2ddd3d4f-04b9-4ad5-a6f7-08e01df14c0f"), "modules/SVF.bwmodule");
        devicePaths.put(UUID.fromString("8214fd6c-5131-49d2-a9a6-709760a46b82"), "modules/Sample Solidus Hold.bwmodule");
        devicePaths.put(UUID.fromString("40c0fe10-37ae-4d05-9ce1-d0bac5cd2b8e"), "modules/Sampler.bwmodule");
        devicePaths.put(UUID.fromString("4ae6d37a-5412-4691-aa8b-261e94e60c59"), "modules/Sawtooth.bwmodule");
        devicePaths.put(UUID.fromString("c6923eb3-e161-4eed-8a93-a4554287a77b"), "modules/Select.bwmodule");
        devicePaths.put(UUID.fromString("ca05aebd-ecaf-4d57-b0f6-c04ce81674c4"), "modules/Sine.bwmodule");
        devicePaths.put(UUID.fromString("9fe38e12-614b-470c-9dde-789fbde43f30"), "modules/Spectrum.bwmodule");
        devicePaths.put(UUID.fromString("61968cb5-c43f-41ce-bbb9-07e649dc38a5"), "modules/Split.bwmodule");
        devicePaths.put(UUID.fromString("80d4de64-0ebc-4bb8-b448-74e57240f4a9"), "modules/Steps.bwmodule");
        devicePaths.put(UUID.fromString("36096881-77f5-4ce1-b8c5-b3b21e6440f3"), "modules/Stereo Merge.bwmodule");
        devicePaths.put(UUID.fromString("842ae87e-de89-4583-9f24-43b91a218d1f"), "modules/Stereo Split.bwmodule");
        devicePaths.put(UUID.fromString("a34edcba-25b3-4f07-86b2-81701b092d66"), "modules/Stereo Width.bwmodule");
        devicePaths.put(UUID.fromString("1c779472-00d1-459c-9532-6b01d3baab1a"), "modules/Subtract.bwmodule");
        devicePaths.put(UUID.fromString("5b414321-7adb-4210-ab26-d2367a8b5d56"), "modules/Sum.bwmodule");
        devicePaths.put(UUID.fromString("faea6af4-72db-42c6-adac-0f74d8ebdbbf"), "modules/Swarm.bwmodule");
        devicePaths.put(UUID.fromString("21a6a402-2611-4311-b372-f36d36ad25d8"), "modules/Timbre In.bwmodule");
        devicePaths.put(UUID.fromString("5d016b16-be9c-4735-b9df-a533ee72528b"), "modules/Toggle.bwmodule");
        devicePaths.put(UUID.fromString("9714df20-f4ea-4017-a874-4ccb554dd86e"), "modules/Transport Playing.bwmodule");
        devicePaths.put(UUID.fromString("997869ea-e649-4ac8-865e-bd4ac9e7b2a2"), "modules/Transport.bwmodule");
        devicePaths.put(UUID.fromString("9ab5d37c-f1ae-47a0-b85d-0f5b7c4fdb90"), "modules/Triangle.bwmodule");
        devicePaths.put(UUID.fromString("d6aa9f53-8cc6-45a5-8fc7-f4ba97274b77"), "modules/Trigger.bwmodule");
        devicePaths.put(UUID.fromString("e75916a0-2594-4181-88a4-b19fdb77c0eb"), "modules/Triggers.bwmodule");
        devicePaths.put(UUID.fromString("9d4c07ec-ea76-4c30-8c4e-ab94a192ec43"), "modules/UniToBi.bwmodule");
        devicePaths.put(UUID.fromString("08d55d78-9240-43b9-9fe3-acde57ac1e60"), "modules/VU Meter.bwmodule");
        devicePaths.put(UUID.fromString("8ac47e6d-1f50-41c0-91d1-0e4fa33e2f52"), "modules/Value Readout.bwmodule");
        devicePaths.put(UUID.fromString("512afe2b-0065-46b2-a65f-c8524b9e3552"), "modules/Value Scaler.bwmodule");
        devicePaths.put(UUID.fromString("1faa5baf-6cdf-406a-b0e4-89b67501d982"), "modules/Value.bwmodule");
        devicePaths.put(UUID.fromString("1ab8dfab-0671-406c-a423-5f362f5a62ca"), "modules/Velocity In.bwmodule");
        devicePaths.put(UUID.fromString("aef23bda-40b6-4dba-86f5-044f617574e4"), "modules/Wavefolder.bwmodule");
        devicePaths.put(UUID.fromString("c533df98-a287-4bdb-b1d9-1a694470721b"), "modules/XNOR.bwmodule");
        devicePaths.put(UUID.fromString("e6254ddf-6ba9-47f5-a6ac-402e2fc29a6c"), "modules/XOR.bwmodule");
        devicePaths.put(UUID.fromString("e84c96bc-6ff3-401b-af14-eddf9344c3e9"), "modules/XY.bwmodule");
        devicePaths.put(UUID.fromString("5ff7e6e8-5158-46d4-9ba5-2d412750334c"), "modules/Zero Crossings.bwmodule");
        // The values are compared with String.equals in scanDirectory, so case must match the
        // names on disk exactly; the lower-case "by" here and "dB" below are part of that match.
        devicePaths.put(UUID.fromString("845ff7e3-5e5b-4ffc-a8c7-531907e4709e"), "modules/by Semitone.bwmodule");
        devicePaths.put(UUID.fromString("20cd7bb0-81b2-444d-9b5c-49cf5aa2f341"), "modules/dB To Lin.bwmodule");

    }

    /**
     * A plain key test on devicePaths. A null uuid gives false, because HashMap allows null in
     * containsKey, and ids without an entry, such as the unmapped ones, give false too. Because
     * the isRegistered(IncludeSettings) overload exists, a call with a bare null literal does not
     * compile without a cast; isCoreDevice avoids that.
     */
    public static boolean isRegistered(UUID uuid) {
        return devicePaths.containsKey(uuid);
    }

    /**
     * Looks up the id's relative path and lets CacheFile place it under the given settings; for
     * example ampDeviceId gives "devices/Amp.bwdevice", which CacheFile combines with settings and
     * converts to a File. The method does not test whether the file exists, which is left to
     * verifyAllFiles.
     */
    public static File resolveFile(UUID uuid, IncludeSettings settings) {
        // AssertUtil.check sits inside a Java assert statement, so with assertions disabled it is
        // not called at all; then an unknown id is not caught here and HashMap.get returns null
        // for the path.
        assert AssertUtil.check(isRegistered(uuid));
        assert AssertUtil.check(settings != null);
        String path = (String)devicePaths.get(uuid);
        File result = new CacheFile(settings, path).toFile();
        assert AssertUtil.check(result != null);
        return result;
    }

    public static boolean verifyAllFiles(IncludeSettings settings){
        assert AssertUtil.check(settings != null);
        // HashMap iteration order is unspecified, so when several registered files are missing,
        // which one fails the check first can vary between runs.
        for (Object id : devicePaths.keySet()) { // Iterate over Set<UUID>
            String path = (String) devicePaths.get(id);
            // Only paths under "devices/" and "modulators/" reach resolveFile here. The test needs
            // the full "modules/" prefix, so "modulators/Math.bwmodulator" is not skipped even
            // though it starts with "modul".
            if (!path.startsWith("modules/")) {
                File file = resolveFile((UUID) id, settings);
                // isFile is false both for a missing path and for a directory sitting at that
                // path; the message names the resolved File so the failing location is visible.
                assert AssertUtil.check(file.isFile(), "Expecting " + file + " to exist");
            }
        }
        // All the registered files resolve, now check for unlisted files
        scanDirectory(settings.getRootFolder(), "");
        // The result is true whenever the method completes. A failed check surfaces through an
        // assert, not through the return value, which is why isRegistered(IncludeSettings)
        // effectively reduces to a null test on settings.
        return true;
    }

    // Walks the folder tree and checks that every device file found has a registered path
    private static void scanDirectory(CacheFile file, String foundPackages){
        // On the first call this asserts that the settings' root folder exists; later calls
        // receive entries that their parent directory has just listed.
        assert AssertUtil.check(file.exists());
        if (file.isFile()){
            // FileType2.forFile decides which files get checked; a file whose type is not a
            // DeviceFileType passes through without any lookup.
            Object fileType = FileType2.forFile(file);
            if (fileType instanceof DeviceFileType){
                // foundPackages is the file's path relative to the root; for example
                // root/devices/Amp.bwdevice arrives as "devices/Amp.bwdevice" and matches the Amp
                // value. values().contains scans every map value with String.equals, so each
                // device file costs a pass over the map, and case and spacing must match exactly.
                assert AssertUtil.check(devicePaths.values().contains(foundPackages), "Core device file found that has not been generated by GenerateCoreDevicesClassFile program: " + file);
            }
        }else if (file.isDirectory()){
            List<CacheFile> children;
            // Listing can fail with IOException; the assert reports that, and with assertions
            // disabled the return skips just this folder while the walk continues with its
            // siblings.
            try{
                children = file.listChildren();
            }catch (IOException e){
                assert AssertUtil.check(false);
                return;
            }
            // Prefix example: the root's child "devices" is named "devices", and its child
            // "Amp.bwdevice" becomes "devices/Amp.bwdevice". The isEmpty test keeps a leading
            // slash off names one level below the root.
            for (CacheFile child : children) {
                scanDirectory(child,
                        foundPackages.isEmpty() ? child.getName() : foundPackages + "/" + child.getName());
            }

        }else{
            // Reached when CacheFile reports an existing entry as neither a file nor a directory;
            // such an entry fails the walk when assertions are enabled.
            assert AssertUtil.check(false);
        }
    }


    /** The ids under the names the in-app tests use. */
    public static final UUID AUDIO_MOD_DEVICE_ID = audioModDeviceId;
    /**
     * Each upper-case constant copies its field's value when the class is initialised, after the
     * id fields and the static block. If combDeviceId is reassigned later, COMB_DEVICE_ID keeps
     * the original UUID and the two no longer agree.
     */
    public static final UUID COMB_DEVICE_ID = combDeviceId;
    public static final UUID FX_GRID_DEVICE_ID = fxGridDeviceId;
    public static final UUID NOTE_FX_SELECTOR_DEVICE_ID = noteFxSelectorDeviceId;
    public static final UUID ORGAN_DEVICE_ID = organDeviceId;
    public static final UUID PEAK_LIMITER_DEVICE_ID = peakLimiterDeviceId;
    public static final UUID POLY_GRID_DEVICE_ID = polyGridDeviceId;
    /**
     * The LFO modulator id, key of "modulators/LFO.bwmodulator"; it is not lfoModDeviceId
     * ("devices/LFO MOD.bwdevice") and not lfoModuleId ("modules/LFO.bwmodule").
     */
    public static final UUID MODULATOR_DEVICE_ID = lfoModulatorId;
    public static final UUID DELAY_MODULE_ID = delayModuleId;
    /**
     * The Long Delay module id, key of "modules/Long Delay.bwmodule", whereas DELAY_MODULE_ID
     * above keys "modules/Delay.bwmodule".
     */
    public static final UUID FEEDBACK_DELAY_MODULE_ID = longDelayModuleId;
    /**
     * Resolves to "modules/LFO.bwmodule"; as a module path, verifyAllFiles does not check that it
     * exists.
     */
    public static final UUID LFO_MODULE_ID = lfoModuleId;
    /**
     * A second name for the same HashMap object, not a copy: final fixes only the reference, so a
     * put through either name is seen through both and changes what isRegistered, resolveFile and
     * scanDirectory accept.
     */
    public static final Map<UUID, String> DEVICE_PATHS = devicePaths;

    /** A module and the module it is converted to in the module grid tests: two modify modes of one port (see ModeSet). */
    public static final UUID SOURCE_MODULE_ID = attenuateModuleId;
    /**
     * Both ids are grid module ids, resolving to "modules/Attenuate.bwmodule" and
     * "modules/Bend.bwmodule"; being module paths, neither is checked for existence by
     * verifyAllFiles.
     */
    public static final UUID TARGET_MODULE_ID = bendModuleId;

    /** Whether the id is one of the built-in devices, modulators or modules (one with a stored path). */
    public static boolean isCoreDevice(UUID id) {
        // Gives the same answer as isRegistered(UUID), with the null case made explicit; since its
        // name is not overloaded, a call with a null argument compiles without a cast.
        return id != null && devicePaths.containsKey(id);
    }

    /**
     * Whether the core content at the given settings is in place: the settings are set and every
     * registered device file is found below them (checked by verifyAllFiles).
     */
    public static boolean isRegistered(IncludeSettings settings) {
        // The && short-circuits, so null settings returns false without reaching verifyAllFiles
        // and its settings assertion. For non-null settings the result is always true, and the
        // checks act only through the asserts inside verifyAllFiles and scanDirectory.
        return settings != null && verifyAllFiles(settings);
    }
}
