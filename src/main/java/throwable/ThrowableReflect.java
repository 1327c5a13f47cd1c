/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the class loads, and
 * keeps it in addSuppressedMethod, which stays null if getMethods lists no method of that name
 * taking exactly one Throwable parameter.
 */
package throwable;

import java.lang.reflect.Method;

import kotlinlib.Intrinsics;

public abstract class ThrowableReflect {

    public static final Method addSuppressedMethod;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        Method[] methodArr = methods;
        int length = methodArr.length;
        int index = 0;
        // Stops at the first method whose name and single Throwable parameter both match; the
        // index passes the end only when nothing matches, and then method is set to null.
        while (true) {
            if (index >= length) {
                method = null;
                break;
            }
            method = methodArr[index];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                    break;
                } else {
                    index++;
                }
            } else {
                index++;
            }
        }
        addSuppressedMethod = method;
        // Looks up getSuppressed as well; the result is not kept.
        for (Method candidate : methods) {
            if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
