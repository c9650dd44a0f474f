// Stand-in for LuaJava's org.keplerproject.luajava.LuaObject (LuaJava is not served); written on
// LuaJ (org.luaj:luaj-jse 3.0.1): it holds a LuaJ value of its LuaState.
package org.keplerproject.luajava;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;

import java.lang.reflect.Proxy;

/**
 * A Lua value (mostly a function or a table) held for Java. Java arguments reach Lua coerced by
 * LuaJ (numbers, strings, booleans; any other object as userdata whose methods Lua can call).
 * The "NoErr" calls report a Lua error on stderr instead of throwing it.
 */
public class LuaObject {
    final LuaState state;
    final LuaValue value;

    LuaObject(LuaState state, LuaValue value) {
        this.state = state;
        this.value = value;
    }

    private Varargs invoke(Object[] args) {
        synchronized (state) {
            return value.invoke(LuaValue.varargsOf(LuaState.toLua(args)));
        }
    }

    /** Calls the function with no arguments, dropping its results and any error. */
    public void callxNoErr() {
        callNoErr();
    }

    /** Calls the function; gives its first result as a Java value, or null after an error. */
    public Object callNoErr(Object... args) {
        try {
            return LuaState.toJava(state, invoke(args).arg1());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Calls the function; true only when its first result is true (nil and false give false). */
    public boolean callBoolNoErr(Object... args) {
        try {
            return invoke(args).arg1().toboolean();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An object implementing the Java interfaces whose methods call Lua: for a table, each method
     * calls the table's function of the same name with the method's arguments (a missing one
     * does nothing); a function is called for every method. The first result is converted to the
     * method's return type; a primitive return type gets 0 or false when Lua gives nothing.
     */
    public Object createProxy(Class<?>... types) {
        return Proxy.newProxyInstance(types[0].getClassLoader(), types, (proxy, method, args) -> {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                if (name.equals("equals")) {
                    return proxy == args[0];
                }
                if (name.equals("hashCode")) {
                    return System.identityHashCode(proxy);
                }
                return "LuaProxy@" + types[0].getName();
            }
            LuaValue function;
            synchronized (state) {
                function = value.istable() ? value.get(name) : value;
            }
            Class<?> returnType = method.getReturnType();
            Object result = null;
            if (function.isfunction()) {
                LuaValue first;
                synchronized (state) {
                    first = function.invoke(LuaValue.varargsOf(LuaState.toLua(args))).arg1();
                }
                if (returnType != Void.TYPE && !first.isnil()) {
                    result = CoerceLuaToJava.coerce(first, returnType);
                }
            }
            if (result == null && returnType.isPrimitive() && returnType != Void.TYPE) {
                result = zero(returnType);
            }
            return result;
        });
    }

    private static Object zero(Class<?> type) {
        if (type == Boolean.TYPE) {
            return false;
        }
        if (type == Character.TYPE) {
            return '\0';
        }
        return LuaState.convertLuaNumber(0.0, type);
    }
}
