// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection): fields and
// methods by name on Target. Type names such as "java.lang.int" or "java.lang.float" stand for primitives.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    private static Class<?> type(String name) throws ClassNotFoundException {
        String n = name.startsWith("java.lang.") ? name.substring(10) : name;
        switch (n) {
            case "int": return int.class;
            case "float": return float.class;
            case "long": return long.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name);
        }
    }

    /** The argument as the parameter type wants it: numbers and strings converted to the primitive. */
    private static Object value(Object v, Class<?> t) {
        if (!t.isPrimitive() || v == null)
            return v;
        String s = String.valueOf(v);
        if (t == boolean.class) return Boolean.parseBoolean(s);
        if (t == char.class) return s.charAt(0);
        double d = v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(s);
        if (t == int.class) return (int) d;
        if (t == float.class) return (float) d;
        if (t == long.class) return (long) d;
        if (t == short.class) return (short) d;
        if (t == byte.class) return (byte) d;
        return d;
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object GetActivity(BA ba) {
        return ba.getActivity();
    }

    public Context GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(method, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] t = new Class<?>[types.length];
        Object[] a = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            t[i] = type(types[i]);
            a[i] = value(args[i], t[i]);
        }
        return Target.getClass().getMethod(method, t).invoke(Target, a);
    }
}
