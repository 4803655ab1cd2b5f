/*
 * Java proxy for a CLR monitor object whose native jni4net calls expose Update and Dispose and
 * hand out the monitored drives as an array of DriveInfo proxies.
 */
package pelmerio;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType()
public class DriveInfoMonitor extends system.Object
{
    private static Type staticType;

    protected DriveInfoMonitor(INJEnv pEnv, long handle)
    {
        super(pEnv, handle);
    }

    @ClrConstructor("()V")
    public DriveInfoMonitor()
    {
        // Null environment and zero handle leave the proxy unbound until the native constructor
        // call creates and attaches the CLR object.
        super(null, 0);
        __ctorDriveInfoMonitor0(this);
    }

    //Mapped to DriveInfoMonitor()
    @ClrMethod("()V")
    private native static void __ctorDriveInfoMonitor0(IClrProxy THIS);

    @ClrMethod("()V")
    public native void Update();

    @ClrMethod("()V")
    public native void Dispose();

    @ClrMethod("()[LOHMWrapper/DriveInfo;")
    public native DriveInfo[] getDrives();

    public static Type typeof()
    {
        return staticType;
    }

    private static void InitJNI(INJEnv pEnv, Type clazz)
    {
        staticType = clazz;
    }
}
