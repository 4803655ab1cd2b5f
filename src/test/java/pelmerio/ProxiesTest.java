/*
 * JUnit checks that the wrapper assembly registers its proxy types, and that DriveInfo,
 * DriveInfoMonitor and MonitorManager report consistent data. The bridge is started once, before
 * any test in the class.
 */
package pelmerio;

import static org.junit.Assert.*;

import java.io.File;

import net.sf.jni4net.Bridge;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProxiesTest
{
    @BeforeClass
    public static void load() throws Exception
    {
        Bridge.init(new File("target/libclr.so").getAbsoluteFile());
        Bridge.LoadAndRegisterAssemblyFrom(new File("OHMWrapper.j4n.dll"));
    }

    @Test
    public void registers()
    {
        assertNotNull(RamMonitor.typeof());
    }

    @Test
    public void drive()
    {
        DriveInfo drive = new DriveInfo("/", true);
        // setreadRate and setReadRate are separate properties, so the expected string is "/" + "1"
        // + "2" + "true".
        drive.setreadRate("1");
        drive.setReadRate("2");
        drive.setValue(-1);
        assertEquals("/12true", drive.getLabel() + drive.getreadRate() + drive.getReadRate() + drive.getShowDetails());
        drive.Update();
        // getLoad returns a string, so it is parsed and compared with getValue within 0.01.
        assertEquals(drive.getValue(), Double.parseDouble(drive.getLoad()), 0.01);
        // 1073741824 is 1024^3, so usable bytes become GiB, which must match getFreeGB within 0.1.
        assertEquals(new File("/").getUsableSpace() / 1073741824.0, Double.parseDouble(drive.getFreeGB()), 0.1);
        // A path that does not exist gives a null load.
        assertNull(new DriveInfo("/none", false).getLoad());
    }

    @Test
    public void driveInfoMonitor()
    {
        DriveInfoMonitor monitor = new DriveInfoMonitor();
        monitor.Update();
        assertTrue(java.util.Arrays.stream(monitor.getDrives()).anyMatch(d -> "/".equals(d.getInstance())));
    }

    @Test
    public void monitorManager()
    {
        MonitorManager manager = new MonitorManager(null);
        manager.Update();
        DriveInfo[] drives = manager.getDriveInfoMonitor().getDrives();
        OHMMonitor[] hardware = manager.OHMMonitors();
        // OHMMonitors is expected to hold the CPU monitor first and then each drive, giving one
        // more entry than drives; the handle checks confirm these are the same CLR objects.
        assertEquals(drives.length + 1, hardware.length);
        assertEquals(drives[0].getClrHandle(), manager.DriveMonitors()[0].getClrHandle());
        assertEquals(drives[0].getClrHandle(), hardware[1].getClrHandle());
        assertEquals(manager.CpuMonitors()[0].getClrHandle(), hardware[0].getClrHandle());
        // The test expects no GPU monitors.
        assertEquals(0, manager.GpuMonitors().length);
        assertTrue(manager.getMainboardMonitor() != null && manager.getRamMonitor() != null && manager.getNetworkMonitor() != null);
        manager.Dispose();
    }
}
