/*
 * Java proxy for a CLR object built from an OpenHardwareMonitor computer context that serves as
 * the entry point to the per-hardware monitors: arrays of OHM, GPU, CPU and drive monitors plus
 * single mainboard, RAM, drive-info and network monitors. Every method except typeof and InitJNI
 * is native and runs on the CLR side, and the only field declared here is the shared staticType.
 */
package pelmerio;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.IDisposable;
import system.Type;

@ClrType()
public class MonitorManager extends system.Object implements IDisposable
{
    private static Type staticType;

    protected MonitorManager(INJEnv pEnv, long handle)
    {
        super(pEnv, handle);
    }

    /**
     * ohmContext is typed as system.Object, but the CLR constructor named here expects an
     * OpenHardwareMonitor IComputer, so a proxy of that interface type must be passed.
     */
    @ClrConstructor("(LOpenHardwareMonitor/Hardware/IComputer;)V")
    public MonitorManager(system.Object ohmContext)
    {
        // Starts unbound; the native call then constructs the CLR object from ohmContext and
        // attaches it to this proxy.
        super(null, 0);
        __ctorMonitorManager0(this, ohmContext);
    }

    //Mapped to MonitorManager(OpenHardwareMonitor.Hardware.IComputer ohmContext)
    @ClrMethod("(Lsystem/Object;)V")
    private native static void __ctorMonitorManager0(IClrProxy THIS, system.Object ohmContext);

    @ClrMethod("()V")
    public native void Dispose();

    @ClrMethod("()V")
    public native void Update();

    @ClrMethod("()[LOHMWrapper/OHMMonitor;")
    public native OHMMonitor[] OHMMonitors();

    @ClrMethod("()[LOHMWrapper/GpuMonitor;")
    public native GpuMonitor[] GpuMonitors();

    @ClrMethod("()[LOHMWrapper/CpuMonitor;")
    public native CpuMonitor[] CpuMonitors();

    @ClrMethod("()[LOHMWrapper/DriveMonitor;")
    public native DriveMonitor[] DriveMonitors();

    @ClrMethod("()LOHMWrapper/MainboardMonitor;")
    public native MainboardMonitor getMainboardMonitor();

    @ClrMethod("()LOHMWrapper/RamMonitor;")
    public native RamMonitor getRamMonitor();

    @ClrMethod("()LOHMWrapper/DriveInfoMonitor;")
    public native DriveInfoMonitor getDriveInfoMonitor();

    @ClrMethod("()LOHMWrapper/NetworkMonitor;")
    public native NetworkMonitor getNetworkMonitor();

    public static Type typeof()
    {
        return staticType;
    }

    private static void InitJNI(INJEnv pEnv, Type clazz)
    {
        staticType = clazz;
    }
}
