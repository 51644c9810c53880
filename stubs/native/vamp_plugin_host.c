/*
 * Stand-in for the analysis plug-in host's native library "vamp-plugin-host" (a host part that is
 * not in the tree): the JNI function of com.drarovan.flt.sample_analysis.VampPluginHost. The
 * detection itself is handed to the Vamp SDK's command-line host, vamp-simple-host (Debian's
 * vamp-examples, which also holds the example percussion onset detector).
 *
 * The transform file holds two plug-in outputs as vamp-simple-host names them
 * ("library:plugin:output"), one a line: the output whose features are the onsets, then the output
 * whose value at an onset's time is that onset's intensity. The result is written as one onset a
 * line, "time,intensity", with times in seconds.
 */
#define _GNU_SOURCE
#include <jni.h>

#include <errno.h>
#include <glob.h>
#include <math.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>

extern char **environ;

#define HOST_PROGRAM "vamp-simple-host"

typedef struct
{
    double *times;
    double *values;
    size_t count;
} Features;

/*
 * The environment of the host: this one, with VAMP_PATH set when it is not, to the SDK's default
 * folders and the multiarch folders that Debian installs plug-ins into (/usr/lib/<triplet>/vamp).
 */
static char **host_environment(char *path, size_t pathSize)
{
    size_t n = 0;
    while (environ[n])
        n++;
    char **env = calloc(n + 2, sizeof *env);
    if (!env)
        return NULL;
    memcpy(env, environ, n * sizeof *env);
    if (getenv("VAMP_PATH"))
        return env;
    snprintf(path, pathSize, "VAMP_PATH=/usr/local/lib/vamp:/usr/lib/vamp");
    glob_t dirs;
    if (glob("/usr/lib/*/vamp", GLOB_ONLYDIR, NULL, &dirs) == 0)
    {
        for (size_t i = 0; i < dirs.gl_pathc; i++)
        {
            const size_t used = strlen(path);
            snprintf(path + used, pathSize - used, ":%s", dirs.gl_pathv[i]);
        }
        globfree(&dirs);
    }
    env[n] = path;
    return env;
}

/*
 * Runs the host for one plug-in output and reads the features it writes. On failure returns -1
 * with the reason in error: the host's own error line when it gives one.
 */
static int run_host(const char *output, const char *audio, const char *resultFile, Features *features,
        char *error, size_t errorSize)
{
    int channel[2];
    if (pipe(channel) != 0)
    {
        snprintf(error, errorSize, "Could not run %s: %s", HOST_PROGRAM, strerror(errno));
        return -1;
    }
    posix_spawn_file_actions_t actions;
    posix_spawn_file_actions_init(&actions);
    posix_spawn_file_actions_addclose(&actions, channel[0]);
    posix_spawn_file_actions_adddup2(&actions, channel[1], STDOUT_FILENO);
    posix_spawn_file_actions_adddup2(&actions, channel[1], STDERR_FILENO);
    posix_spawn_file_actions_addclose(&actions, channel[1]);
    char *argv[] = { HOST_PROGRAM, (char *) output, (char *) audio, "-o", (char *) resultFile, NULL };
    char path[4096];
    char **env = host_environment(path, sizeof path);
    pid_t pid;
    const int spawned = env ? posix_spawnp(&pid, HOST_PROGRAM, &actions, NULL, argv, env) : ENOMEM;
    posix_spawn_file_actions_destroy(&actions);
    free(env);
    close(channel[1]);
    if (spawned != 0)
    {
        close(channel[0]);
        snprintf(error, errorSize, "Could not run %s: %s", HOST_PROGRAM, strerror(spawned));
        return -1;
    }

    /* The host's messages, of which the last error line (or else the last line) is kept. */
    char message[1024] = "";
    char *line = NULL;
    size_t lineSize = 0;
    FILE *messages = fdopen(channel[0], "r");
    while (getline(&line, &lineSize, messages) > 0)
    {
        line[strcspn(line, "\r\n")] = '\0';
        if (line[0] && (strstr(line, "ERROR") || !strstr(message, "ERROR")))
            snprintf(message, sizeof message, "%s", line);
    }
    fclose(messages);
    free(line);
    int status;
    while (waitpid(pid, &status, 0) < 0 && errno == EINTR)
        ;
    if (!WIFEXITED(status) || WEXITSTATUS(status) != 0)
    {
        unlink(resultFile);
        snprintf(error, errorSize, "%s", message[0] ? message : HOST_PROGRAM " failed");
        return -1;
    }

    /* Each feature is a line " seconds: value ...", or " seconds:" for features without values. */
    FILE *in = fopen(resultFile, "r");
    if (!in)
    {
        snprintf(error, errorSize, "%s wrote no result: %s", HOST_PROGRAM, strerror(errno));
        return -1;
    }
    char feature[1024];
    size_t capacity = 0;
    while (fgets(feature, sizeof feature, in))
    {
        double time, value = 0;
        if (sscanf(feature, " %lf: %lf", &time, &value) < 1)
            continue;
        if (features->count == capacity)
        {
            capacity = capacity ? 2 * capacity : 64;
            features->times = realloc(features->times, capacity * sizeof(double));
            features->values = realloc(features->values, capacity * sizeof(double));
        }
        features->times[features->count] = time;
        features->values[features->count++] = value;
    }
    fclose(in);
    unlink(resultFile);
    return 0;
}

static void throw_host_exception(JNIEnv *env, const char *message)
{
    jclass type = (*env)->FindClass(env, "com/drarovan/flt/sample_analysis/DrarovanVampPluginHostException");
    if (type)
        (*env)->ThrowNew(env, type, message);
}

static void analyze(JNIEnv *env, const char *audio, const char *transform, const char *outputFile)
{
    char error[1200];
    char onsetOutput[256], intensityOutput[256];
    FILE *in = fopen(transform, "r");
    if (!in)
    {
        snprintf(error, sizeof error, "Could not read transform %s: %s", transform, strerror(errno));
        throw_host_exception(env, error);
        return;
    }
    const int read = fscanf(in, "%255s %255s", onsetOutput, intensityOutput);
    fclose(in);
    if (read != 2)
    {
        snprintf(error, sizeof error, "Transform %s names no onset and intensity outputs", transform);
        throw_host_exception(env, error);
        return;
    }

    char resultFile[4096];
    snprintf(resultFile, sizeof resultFile, "%s.host", outputFile);
    Features onsets = { 0 }, intensities = { 0 };
    if (run_host(onsetOutput, audio, resultFile, &onsets, error, sizeof error) != 0
            || run_host(intensityOutput, audio, resultFile, &intensities, error, sizeof error) != 0)
    {
        throw_host_exception(env, error);
    }
    else
    {
        FILE *out = fopen(outputFile, "w");
        if (!out)
        {
            snprintf(error, sizeof error, "Could not write %s: %s", outputFile, strerror(errno));
            throw_host_exception(env, error);
        }
        else
        {
            /* An onset's intensity is the other output's value at the same time, 0 if it has none. */
            for (size_t i = 0, j = 0; i < onsets.count; i++)
            {
                while (j < intensities.count && intensities.times[j] < onsets.times[i] - 1e-6)
                    j++;
                const int found = j < intensities.count && fabs(intensities.times[j] - onsets.times[i]) <= 1e-6;
                fprintf(out, "%.9f,%g\n", onsets.times[i], found ? intensities.values[j] : 0.0);
            }
            if (fclose(out) != 0)
            {
                snprintf(error, sizeof error, "Could not write %s: %s", outputFile, strerror(errno));
                throw_host_exception(env, error);
            }
        }
    }
    free(onsets.times);
    free(onsets.values);
    free(intensities.times);
    free(intensities.values);
}

JNIEXPORT void JNICALL
Java_com_drarovan_flt_sample_1analysis_VampPluginHost_analyze(JNIEnv *env, jclass cls, jstring audioFile,
        jstring transformFile, jstring outputFile)
{
    const char *audio = (*env)->GetStringUTFChars(env, audioFile, NULL);
    const char *transform = (*env)->GetStringUTFChars(env, transformFile, NULL);
    const char *output = (*env)->GetStringUTFChars(env, outputFile, NULL);
    if (audio && transform && output)
        analyze(env, audio, transform, output);
    if (output)
        (*env)->ReleaseStringUTFChars(env, outputFile, output);
    if (transform)
        (*env)->ReleaseStringUTFChars(env, transformFile, transform);
    if (audio)
        (*env)->ReleaseStringUTFChars(env, audioFile, audio);
}
