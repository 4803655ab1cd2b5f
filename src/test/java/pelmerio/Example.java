/*
 * Starts the CLR bridge from a native library and registers the wrapper assembly. It then prints
 * monitor counts, followed by the usage of each listed drive and of one path taken from the
 * arguments.
 */
package pelmerio;

import java.io.File;
import java.util.stream.Stream;

import net.sf.jni4net.Bridge;

public class Example
{
    public static void main(String[] args) throws Exception
    {
        // The bridge must be started and the assembly registered before any proxy such as
        // MonitorManager is created.
        Bridge.init(new File("target/libclr.so").getAbsoluteFile());
        Bridge.LoadAndRegisterAssemblyFrom(new File("OHMWrapper.j4n.dll"));
        MonitorManager manager = new MonitorManager(null);
        manager.Update();
        System.out.printf("CPU %d GPU %d drive %d OHM %d%n", manager.CpuMonitors().length, manager.GpuMonitors().length,
            manager.DriveMonitors().length, manager.OHMMonitors().length);
        // Uses "/" when no argument is given; the true argument becomes showDetails, as
        // ProxiesTest checks.
        DriveInfo drive = new DriveInfo(args.length > 0 ? args[0] : "/", true);
        drive.Update();
        Stream.concat(Stream.of(manager.getDriveInfoMonitor().getDrives()), Stream.of(drive)).forEach(d -> System.out
            .printf("%s load %s used %s free %s%n", d.getInstance(), d.getLoad(), d.getUsedGB(), d.getFreeGB()));
        // Both CLR-backed objects are disposed before exit.
        drive.Dispose();
        manager.Dispose();
    }
}
