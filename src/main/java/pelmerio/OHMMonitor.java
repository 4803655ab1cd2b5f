/*
 * Java proxy for a CLR object: it keeps the handle through system.Object and exposes the CLR type
 * stored by InitJNI.
 */
package pelmerio;

import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType()
public class OHMMonitor extends system.Object
{
    private static Type staticType;

    protected OHMMonitor(INJEnv pEnv, long handle)
    {
        super(pEnv, handle);
    }

    public static Type typeof()
    {
        return staticType;
    }

    /**
     * typeof() returns null until this has been called.
     */
    private static void InitJNI(INJEnv pEnv, Type clazz)
    {
        staticType = clazz;
    }
}
