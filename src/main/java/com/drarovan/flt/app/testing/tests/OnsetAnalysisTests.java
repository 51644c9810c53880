/*
 * Checks onset detection on WAV files from the "audio-file-analysis" test data. One test runs the
 * Vamp analyzer directly into an output file; the other goes through the application's analysis
 * cache. Both compare the detected onsets with an expected "onsets" file for the same audio.
 * loadOnsets reads a file and requires it to be non-empty, to start at zero or later, to strictly
 * increase and to have every duration between 0 and 2. checkOnsetsAreCorrect then requires equal
 * counts and each onset time within 1e-4 of the expected one.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.TestAnalyzedAudioFile;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.flt.sample_analysis.CouldNotAnalyzeOnsetsException;
import com.drarovan.flt.sample_analysis.OnsetList;
import com.drarovan.flt.sample_analysis.OnsetFileReader;
import com.drarovan.flt.sample_analysis.AnalysisCache;
import com.drarovan.flt.sample_analysis.VampOnsetAnalyzer;

import java.io.File;
import java.io.IOException;

import unnamed.FileType2;
import unnamed.WavFileType;

public class OnsetAnalysisTests extends DrarovanStudioTestDataFileTest {
  @Override
  protected String getTopLevelDirectoryPath() {
    return "audio-file-analysis";
  }

  @Override
  protected boolean shouldCreateTestForFileType(FileType2 fileType) {
    return fileType instanceof WavFileType;
  }

  @TestOptions
  public void testDrarovanVampPluginHostOnsetAnalyzer() throws CouldNotAnalyzeOnsetsException, IOException {
    AnalysisCache cache = getApplication().getAnalysisCache();
    check(cache).isNotNull();

    // The cache's input file is what the analyzer is constructed with, so the test requires it to
    // exist before analyzing.
    final File analysisInputFile = cache.getInputFile();
    check(analysisInputFile).exists();

    final File audioFile = getFile().toFile();
    final File detectedOnsets = getOutputFile("detected.onsets");

    VampOnsetAnalyzer analyzer = new VampOnsetAnalyzer(analysisInputFile, detectedOnsets);
    analyzer.analyze(audioFile);

    check(detectedOnsets).isFile();

    final File expectedOnsets = getExpectedFile("onsets").toFile();
    // The result is discarded; reading here makes an unreadable expected file end this test with
    // an IOException before the comparison.
    OnsetFileReader.readOnsets(expectedOnsets);

    checkOnsetsAreCorrect(detectedOnsets, expectedOnsets);
  }

  @TestOptions
  public void testOnsetAnalysisViaCache() throws IOException {
    AnalysisCache cache = getApplication().getAnalysisCache();
    check(cache).isNotNull();

    final File audioFile = getFile().toFile();

    // The audio file is wrapped as a local file location for the cache lookup; the test only
    // requires a non-null analysis back.
    AudioAnalysis analysis = cache.getOrAnalyze(new LocalFileLocation(audioFile));
    check(analysis).isNotNull();

    final File analysisInputFile = cache.getInputFile();
    check(analysisInputFile).exists();

    TestAnalyzedAudioFile analyzedAudioFile = new TestAnalyzedAudioFile(this, analysis);
    OnsetList onsets = analyzedAudioFile.analyze(audioFile, analysisInputFile);

    check(analysisInputFile).exists();

    // The cache file derived from the analysis and input file is what gets compared with the
    // expected onsets, not the in-memory list checked in the loop below.
    final File onsetsFile = analysis.getCacheFile(analysisInputFile);

    check(onsets).isNotNull();
    final int onsetCount = onsets.size();
    check(onsetCount > 0);
    // Starting at -1 lets the first onset, which must be at least 0, pass the increasing check;
    // onsets 0.0 then 0.12 pass, while 0.12 then 0.12 fail on the second.
    double previousOnset = -1;
    for (int i = 0; i < onsetCount; i++) {
      final double onset = onsets.getOnset(i);
      check(onset >= 0);
      check(onset > previousOnset);
      final double duration = onsets.getDuration(i);
      check(duration).isBetween(0.0, 2.0);
      previousOnset = onset;
    }

    final File expectedOnsetsFile = getExpectedFile("onsets").toFile();

    checkOnsetsAreCorrect(onsetsFile, expectedOnsetsFile);
  }

  private void checkOnsetsAreCorrect(final File onsetsFile, final File expectedOnsetsFile) {
    // Both files go through loadOnsets inside the satisfies block, so each one also has to pass
    // the order and duration checks before the times are compared.
    check("onsets correct", onsetsFile).satisfies(expectedOnsetsFile, () -> {
      OnsetList onsets = loadOnsets(onsetsFile);

      check(expectedOnsetsFile).isFile();
      OnsetList expectedOnsets = loadOnsets(expectedOnsetsFile);
      check("onset count", onsets.size()).isEqualTo(expectedOnsets.size());
      // Each pair must differ by less than this: 1.00005 against an expected 1.0 passes, 1.0002
      // against 1.0 fails.
      final double epsilon = 1e-4;
      final int onsetCount = onsets.size();
      check(onsetCount > 0);
      for (int i = 0; i < onsetCount; i++) {
        check(Math.abs(onsets.getOnset(i) - expectedOnsets.getOnset(i)) < epsilon);
      }
    });
  }

  private OnsetList loadOnsets(final File expectedOnsetsFile) {
    OnsetList expectedOnsets = null;
    try {
      expectedOnsets = OnsetFileReader.readOnsets(expectedOnsetsFile);
    } catch (IOException e) {
      fail("load onsets file " + expectedOnsetsFile.getAbsolutePath(), e);
    }
    check(expectedOnsets).isNotNull();
    final int expectedOnsetCount = expectedOnsets.size();
    check(expectedOnsetCount > 0);

    double previousTime = -1;
    for (int i = 0; i < expectedOnsetCount; i++) {
      final double onset = expectedOnsets.getOnset(i);
      check(onset >= 0);
      check(onset > previousTime);
      final double duration = expectedOnsets.getDuration(i);
      check(duration).isBetween(0.0, 2.0);
      previousTime = onset;
    }
    return expectedOnsets;
  }
}
