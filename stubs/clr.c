/*
 * Stand-in for the CLR host (jni4net's native bridge, OHMWrapper, OpenHardwareMonitor: Windows only).
 * A CLR object is a C struct; its handle is its address.
 */
#include <jni.h>
#include <mntent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/statvfs.h>

#define MAX 64
#define F(r, n, ...) JNIEXPORT r JNICALL Java_pelmerio_##n(JNIEnv *e, jobject o, ##__VA_ARGS__)

/* s: instance, load, usedGB, freeGB, readRate, ReadRate, WriteRate */
typedef struct { char *s[7]; double value; jboolean details; } Drive;
typedef struct { void *d[MAX]; int n; } List;
typedef struct { List drives; char cpu, board, ram, net; } Manager;

#define METHOD(n, s) (*e)->GetMethodID(e, (*e)->GetObjectClass(e, o), n, s)

static void *H(JNIEnv *e, jobject o)
{
    return (void *)(*e)->CallLongMethod(e, o, METHOD("getClrHandle", "()J"));
}

static void bind(JNIEnv *e, jobject o, void *p)
{
    (*e)->CallVoidMethod(e, o, METHOD("initProxy", "(J)V"), (jlong)p);
}

static jobject W(JNIEnv *e, const char *c, void *p)
{
    jclass k = (*e)->FindClass(e, c);
    return (*e)->NewObject(e, k, (*e)->GetMethodID(e, k, "<init>", "(Lnet/sf/jni4net/inj/INJEnv;J)V"), NULL, (jlong)p);
}

static jobjectArray A(JNIEnv *e, const char *c, void **p, int n)
{
    jobjectArray a = (*e)->NewObjectArray(e, n, (*e)->FindClass(e, c), NULL);
    for (int i = 0; i < n; i++)
        (*e)->SetObjectArrayElement(e, a, i, W(e, c, p[i]));
    return a;
}

static char *str(JNIEnv *e, jstring s)
{
    if (!s) return NULL;
    const char *c = (*e)->GetStringUTFChars(e, s, NULL);
    char *r = strdup(c);
    (*e)->ReleaseStringUTFChars(e, s, c);
    return r;
}

static void put(char **s, double v)
{
    *s = realloc(*s, 24);
    snprintf(*s, 24, "%.2f", v);
}

static void measure(Drive *d)
{
    struct statvfs v;
    if (statvfs(d->s[0], &v) || !v.f_blocks)
        return;
    double gb = v.f_frsize / 1073741824.0, used = (v.f_blocks - v.f_bfree) * gb, avail = v.f_bavail * gb;
    d->value = 100 * used / (used + avail);
    put(&d->s[1], d->value);
    put(&d->s[2], used);
    put(&d->s[3], avail);
}

static Drive *drive(char *path)
{
    Drive *d = calloc(1, sizeof *d);
    d->s[0] = path;
    measure(d);
    return d;
}

/* The mounted drives: the mounts whose device is a path. */
static void scan(List *l)
{
    FILE *f = setmntent("/proc/mounts", "r");
    struct mntent *t;
    l->n = 0;
    while (l->n < MAX && (t = getmntent(f)))
        if (t->mnt_fsname[0] == '/')
            l->d[l->n++] = drive(strdup(t->mnt_dir));
    endmntent(f);
}

JNIEXPORT jint JNICALL Java_net_sf_jni4net_Bridge_initDotNet(JNIEnv *e, jclass c) { return 0; }

JNIEXPORT void JNICALL Java_net_sf_jni4net_Bridge_LoadAndRegisterAssemblyFrom(JNIEnv *e, jclass c, jobject file)
{
    static const char *names[] = { "DriveInfo", "DriveInfoMonitor", "MonitorManager", "OHMMonitor", "GpuMonitor",
        "CpuMonitor", "DriveMonitor", "MainboardMonitor", "RamMonitor", "NetworkMonitor" };
    char name[64];
    for (int i = 0; i < 10; i++)
    {
        snprintf(name, sizeof name, "pelmerio/%s", names[i]);
        jclass k = (*e)->FindClass(e, name);
        (*e)->CallStaticVoidMethod(e, k, (*e)->GetStaticMethodID(e, k, "InitJNI", "(Lnet/sf/jni4net/inj/INJEnv;Lsystem/Type;)V"),
            NULL, W(e, "system/Type", &names[i]));
    }
}

F(void, DriveInfo__1_1ctorDriveInfo0, jobject t, jstring s, jboolean b)
{
    Drive *d = drive(str(e, s));
    d->details = b;
    bind(e, t, d);
}

F(void, DriveInfo_Dispose) {}
F(void, DriveInfo_Update) { measure(H(e, o)); }

#define D ((Drive *)H(e, o))
F(jboolean, DriveInfo_getShowDetails) { return D->details; }
F(jdouble, DriveInfo_getValue) { return D->value; }
F(void, DriveInfo_setValue, jdouble v) { D->value = v; }

#define GET(n, i) F(jstring, DriveInfo_get##n) { char *s = D->s[i]; return s ? (*e)->NewStringUTF(e, s) : NULL; }
#define PROPERTY(n, i) GET(n, i) F(void, DriveInfo_set##n, jstring v) { free(D->s[i]); D->s[i] = str(e, v); }

GET(Instance, 0) GET(Label, 0)
PROPERTY(Load, 1) PROPERTY(UsedGB, 2) PROPERTY(FreeGB, 3)
PROPERTY(readRate, 4) PROPERTY(ReadRate, 5) PROPERTY(WriteRate, 6)

F(void, DriveInfoMonitor__1_1ctorDriveInfoMonitor0, jobject t) { bind(e, t, calloc(1, sizeof(List))); }
F(void, DriveInfoMonitor_Dispose) {}
F(void, DriveInfoMonitor_Update) { scan(H(e, o)); }
F(jobjectArray, DriveInfoMonitor_getDrives) { List *l = H(e, o); return A(e, "pelmerio/DriveInfo", l->d, l->n); }

/* The computer is this machine: ohmContext is not read. */
F(void, MonitorManager__1_1ctorMonitorManager0, jobject t, jobject c) { bind(e, t, calloc(1, sizeof(Manager))); }
F(void, MonitorManager_Dispose) {}
F(void, MonitorManager_Update) { scan(&((Manager *)H(e, o))->drives); }

#define MONITOR(n, f, c, ...) F(jobject, MonitorManager_##n) { Manager *m = H(e, o); return f(e, "pelmerio/" #c, __VA_ARGS__); }
MONITOR(getMainboardMonitor, W, MainboardMonitor, &m->board)
MONITOR(getRamMonitor, W, RamMonitor, &m->ram)
MONITOR(getNetworkMonitor, W, NetworkMonitor, &m->net)
MONITOR(getDriveInfoMonitor, W, DriveInfoMonitor, &m->drives)
MONITOR(CpuMonitors, A, CpuMonitor, (void *[]){ &m->cpu }, 1)
MONITOR(GpuMonitors, A, GpuMonitor, NULL, 0)
MONITOR(DriveMonitors, A, DriveMonitor, m->drives.d, m->drives.n)

F(jobjectArray, MonitorManager_OHMMonitors)
{
    Manager *m = H(e, o);
    void *p[MAX + 1] = { &m->cpu };
    memcpy(p + 1, m->drives.d, sizeof m->drives.d);
    return A(e, "pelmerio/OHMMonitor", p, m->drives.n + 1);
}
