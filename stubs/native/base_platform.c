/*
 * Stand-in for the platform layer's native library "base-platform" (a host part that is not in
 * the tree): the JNI functions of com.drarovan.base.platform.Platform, SharedMemory and
 * NativeMemoryBlock, written plainly for Linux. WindowsPlatform's ShellExecute is left out: only
 * Windows calls it, and this library is the Linux one.
 */
#define _GNU_SOURCE
#include <jni.h>

#include <fcntl.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/mman.h>
#include <sys/stat.h>
#include <sys/syscall.h>
#include <unistd.h>

/* Platform */

JNIEXPORT jstring JNICALL
Java_com_drarovan_base_platform_Platform_getNativeComputerName(JNIEnv *env, jclass cls)
{
    char name[HOST_NAME_MAX + 1];
    if (gethostname(name, sizeof name) != 0)
        return NULL;
    name[HOST_NAME_MAX] = '\0';
    return (*env)->NewStringUTF(env, name);
}

/* The lowest best-effort IO priority for the calling thread (ioprio_set, IOPRIO_WHO_PROCESS). */
JNIEXPORT void JNICALL
Java_com_drarovan_base_platform_Platform_initThreadForBackgroundIONative(JNIEnv *env, jclass cls)
{
#ifdef SYS_ioprio_set
    const int ioprioClassBestEffort = 2, ioprioClassShift = 13, ioprioWhoProcess = 1;
    syscall(SYS_ioprio_set, ioprioWhoProcess, 0, (ioprioClassBestEffort << ioprioClassShift) | 7);
#endif
}

JNIEXPORT void JNICALL
Java_com_drarovan_base_platform_Platform_simulateCrashInNativeCode(JNIEnv *env, jclass cls)
{
    volatile int *nowhere = NULL;
    *nowhere = 1;
}

/* DPI awareness is a Windows API. */
JNIEXPORT jboolean JNICALL
Java_com_drarovan_base_platform_Platform_supportsWindowsDpiAwareFunctionality(JNIEnv *env, jclass cls)
{
    return JNI_FALSE;
}

/* SharedMemory: a POSIX shared memory object that the creating side maps and removes again. */

typedef struct
{
    char name[NAME_MAX];
    int fd;
    void *address;
    size_t size;
} SharedMemoryHandle;

JNIEXPORT jlong JNICALL
Java_com_drarovan_base_platform_SharedMemory_createServerNative(JNIEnv *env, jclass cls, jstring name, jlong size)
{
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    if (chars == NULL)
        return 0;
    SharedMemoryHandle *shm = calloc(1, sizeof *shm);
    if (shm == NULL)
    {
        (*env)->ReleaseStringUTFChars(env, name, chars);
        return 0;
    }
    snprintf(shm->name, sizeof shm->name, "%s%s", chars[0] == '/' ? "" : "/", chars);
    (*env)->ReleaseStringUTFChars(env, name, chars);

    shm->size = (size_t) size;
    shm->fd = shm_open(shm->name, O_CREAT | O_RDWR, 0600);
    if (shm->fd >= 0 && ftruncate(shm->fd, (off_t) shm->size) == 0)
    {
        shm->address = mmap(NULL, shm->size, PROT_READ | PROT_WRITE, MAP_SHARED, shm->fd, 0);
        if (shm->address != MAP_FAILED)
            return (jlong) (intptr_t) shm;
    }
    if (shm->fd >= 0)
    {
        close(shm->fd);
        shm_unlink(shm->name);
    }
    free(shm);
    return 0;
}

JNIEXPORT jlong JNICALL
Java_com_drarovan_base_platform_SharedMemory_getSharedMemoryAddress(JNIEnv *env, jclass cls, jlong handle)
{
    return (jlong) (intptr_t) ((SharedMemoryHandle *) (intptr_t) handle)->address;
}

JNIEXPORT void JNICALL
Java_com_drarovan_base_platform_SharedMemory_destroy(JNIEnv *env, jclass cls, jlong handle)
{
    SharedMemoryHandle *shm = (SharedMemoryHandle *) (intptr_t) handle;
    munmap(shm->address, shm->size);
    close(shm->fd);
    shm_unlink(shm->name);
    free(shm);
}

/* NativeMemoryBlock */

JNIEXPORT jlong JNICALL
Java_com_drarovan_base_platform_NativeMemoryBlock_addressOf(JNIEnv *env, jclass cls, jobject directBuffer)
{
    return (jlong) (intptr_t) (*env)->GetDirectBufferAddress(env, directBuffer);
}

JNIEXPORT jobject JNICALL
Java_com_drarovan_base_platform_NativeMemoryBlock_wrapAddress(JNIEnv *env, jclass cls, jlong address, jint size)
{
    return (*env)->NewDirectByteBuffer(env, (void *) (intptr_t) address, size);
}
