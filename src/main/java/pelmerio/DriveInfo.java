/*
 * Java proxy for a CLR drive-information object, bridged through jni4net: all getters, setters,
 * Update and Dispose are native and forward to the CLR member named by their @ClrMethod signature,
 * so the class holds no drive data of its own. Instances come either from the public constructor,
 * which creates a new CLR object, or from the protected handle constructor used when the bridge
 * wraps an existing one, such as elements of DriveInfoMonitor.getDrives.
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
public class DriveInfo extends system.Object implements IDisposable
{
    /**
     * Set only by InitJNI; typeof returns null until then.
     */
    private static Type staticType;

    protected DriveInfo(INJEnv pEnv, long handle)
    {
        // Binds this proxy to an existing CLR object identified by handle; no CLR constructor
        // runs.
        super(pEnv, handle);
    }

    @ClrConstructor("(LSystem/String;Z)V")
    public DriveInfo(String instance, boolean showDetails)
    {
        // Starts unbound with a null environment and zero handle; the following native call
        // creates the CLR object and attaches it to this proxy.
        super(null, 0);
        __ctorDriveInfo0(this, instance, showDetails);
    }

    //Mapped to DriveInfo(System.String instance,Boolean showDetails)
    @ClrMethod("(Ljava/lang/String;Z)V")
    private native static void __ctorDriveInfo0(IClrProxy THIS, String instance, boolean showDetails);

    @ClrMethod("()V")
    public native void Dispose();

    @ClrMethod("()V")
    public native void Update();

    @ClrMethod("()LSystem/String;")
    public native String getInstance();

    @ClrMethod("()LSystem/String;")
    public native String getLabel();

    @ClrMethod("()D")
    public native double getValue();

    @ClrMethod("(D)V")
    public native void setValue(double value);

    @ClrMethod("()LSystem/String;")
    public native String getLoad();

    @ClrMethod("(LSystem/String;)V")
    public native void setLoad(String value);

    @ClrMethod("()LSystem/String;")
    public native String getUsedGB();

    @ClrMethod("(LSystem/String;)V")
    public native void setUsedGB(String value);

    @ClrMethod("()LSystem/String;")
    public native String getFreeGB();

    @ClrMethod("(LSystem/String;)V")
    public native void setFreeGB(String value);

    @ClrMethod("()LSystem/String;")
    public native String getreadRate();

    @ClrMethod("(LSystem/String;)V")
    public native void setreadRate(String value);

    @ClrMethod("()LSystem/String;")
    public native String getReadRate();

    @ClrMethod("(LSystem/String;)V")
    public native void setReadRate(String value);

    @ClrMethod("()LSystem/String;")
    public native String getWriteRate();

    @ClrMethod("(LSystem/String;)V")
    public native void setWriteRate(String value);

    @ClrMethod("()Z")
    public native boolean getShowDetails();

    public static Type typeof()
    {
        return staticType;
    }

    private static void InitJNI(INJEnv pEnv, Type clazz)
    {
        staticType = clazz;
    }
}
