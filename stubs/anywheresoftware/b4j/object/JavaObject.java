// Stand-in for B4A's JavaObject type: calls any public method of the wrapped object by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive())
            return c;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == char.class) return Character.class;
        return c == short.class ? Short.class : Byte.class;
    }

    /** Runs the public method whose name and parameter types fit the arguments; a wrapped class runs its static method. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : cls.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!m.getName().equals(name) || p.length != a.length)
                continue;
            boolean fits = true;
            for (int i = 0; i < p.length && fits; i++)
                fits = a[i] == null ? !p[i].isPrimitive() : boxed(p[i]).isInstance(a[i]);
            if (fits)
                return m.invoke(o instanceof Class ? null : o, a);
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }
}
