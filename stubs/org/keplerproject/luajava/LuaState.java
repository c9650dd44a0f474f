// Stand-in for LuaJava's org.keplerproject.luajava.LuaState (LuaJava is not served); written on
// LuaJ (org.luaj:luaj-jse 3.0.1): the VM is a LuaJ Globals and the value stack is kept here.
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaInteger;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaUserdata;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.ThreeArgFunction;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import sun.misc.Unsafe;
import unnamed.BridgeUtils;

/**
 * One Lua state. Type codes are Lua's: -1 none, 0 nil, 1 boolean, 2 light userdata, 3 number,
 * 4 string, 5 table, 6 function, 7 userdata, 8 thread. Stack indexes count from 1 at the bottom,
 * or from -1 at the top; an index outside the stack reads as "none".
 */
public class LuaState {
    /** Every live state; a Lua value handed to Java belongs to the one whose lock is held. */
    private static final Set<LuaState> STATES = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    static {
        passLuaObjects();
        setJavaMembers();
    }

    /** The LuaJ globals of this state: the global table, the loaders and the compiler. */
    public final Globals globals;
    private final ArrayList<LuaValue> stack = new ArrayList<>();

    /**
     * Public and without arguments here, whereas LuaJava builds its states only through
     * LuaStateFactory.newLuaState().
     */
    public LuaState() {
        globals = new Globals();
        LoadState.install(globals);
        LuaC.install(globals);
        STATES.add(this);
    }

    /**
     * Teaches LuaJ's Java calls what LuaJava does: a Lua function or table (or nil) passed to a
     * Java parameter of type LuaObject arrives as a LuaObject of the running state, so Java code
     * such as a listener can call it back later. LuaJ keeps its coercions by target class in a
     * package-private table whose entries implement a package-private interface.
     */
    @SuppressWarnings("unchecked")
    private static void passLuaObjects() {
        try {
            Class<?> coercion = Class.forName("org.luaj.vm2.lib.jse.CoerceLuaToJava$Coercion", false, CoerceLuaToJava.class.getClassLoader());
            Field table = CoerceLuaToJava.class.getDeclaredField("COERCIONS");
            table.setAccessible(true);
            Object toLuaObject = coercion(coercion, "LuaObjectCoercion", (proxy, method, args) -> {
                LuaValue value = (LuaValue) args[0];
                if (method.getName().equals("score")) {
                    // LuaJ's scores: 0 an exact fit, 0x10 nil, 0x100 the wrong type.
                    return value.isfunction() || value.istable() ? 0 : value.isnil() ? 0x10 : 0x100;
                }
                return value.isnil() ? null : new LuaObject(running(), value);
            });
            ((Map<Object, Object>) table.get(null)).put(LuaObject.class, toLuaObject);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * A LuaJ Coercion (the package-private interface type): equal only to itself, shown as name,
     * its own methods (score, coerce) answered by calls.
     */
    private static Object coercion(Class<?> type, String name, InvocationHandler calls) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return name;
                default:
                    return calls.invoke(proxy, method, args);
            }
        });
    }

    /**
     * Gives every Java object LuaJ hands to Lua LuaJava's assignment: obj.name = value, where
     * LuaJ sets only public fields, goes to setMember. LuaJ makes that userdata in its
     * instanceCoercion, a static final field, so a coercion that adds the metatable replaces it
     * there (through Unsafe) and in the table of coercions already chosen by class.
     */
    @SuppressWarnings("unchecked")
    private static void setJavaMembers() {
        LuaTable members = new LuaTable();
        members.set(LuaValue.INDEX, new LuaTable());
        members.set(LuaValue.NEWINDEX, new ThreeArgFunction() {
            @Override
            public LuaValue call(LuaValue object, LuaValue key, LuaValue value) {
                running().setMember(object, key, value);
                return NONE;
            }
        });
        try {
            Class<?> coercion = Class.forName("org.luaj.vm2.lib.jse.CoerceJavaToLua$Coercion", false, CoerceJavaToLua.class.getClassLoader());
            Method coerce = coercion.getMethod("coerce", Object.class);
            coerce.setAccessible(true);
            Field field = CoerceJavaToLua.class.getDeclaredField("instanceCoercion");
            field.setAccessible(true);
            Object instances = field.get(null);
            Object withMembers = coercion(coercion, "JavaMembersCoercion", (proxy, method, args) -> {
                LuaUserdata userdata = (LuaUserdata) coerce.invoke(instances, args[0]);
                userdata.m_metatable = members;
                return userdata;
            });
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), withMembers);
            Field table = CoerceJavaToLua.class.getDeclaredField("COERCIONS");
            table.setAccessible(true);
            ((Map<Object, Object>) table.get(null)).replaceAll((type, chosen) -> chosen == instances ? withMembers : chosen);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * LuaJava's __newindex of a Java object: the object, key and value are the stack (indexes 1
     * to 3) while BridgeUtils sets the public field, the listener, the setter or the map key.
     */
    private synchronized void setMember(LuaValue object, LuaValue key, LuaValue value) {
        ArrayList<LuaValue> saved = new ArrayList<>(stack);
        stack.clear();
        Collections.addAll(stack, object, key, value);
        try {
            Object target = object.touserdata();
            String name = key.tojstring();
            if (BridgeUtils.setLuaPublicField(this, target, name) == 0 && BridgeUtils.setLuaField(this, target, name) == 0) {
                throw new LuaError("no field or setter " + name + " in " + target.getClass().getName());
            }
        } catch (LuaException e) {
            throw new LuaError(e.getMessage());
        } finally {
            stack.clear();
            stack.addAll(saved);
        }
    }

    /** The state whose code this thread is running: every entry into Lua holds its state's lock. */
    private static LuaState running() {
        synchronized (STATES) {
            for (LuaState state : STATES) {
                if (Thread.holdsLock(state)) {
                    return state;
                }
            }
        }
        throw new LuaError("no Lua state is running on this thread");
    }

    /** Opens the standard libraries and luajava, which lets scripts reach Java classes. */
    public synchronized void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
        globals.load(new LuajavaLib());
        // luajava.createProxy(interface names..., table) as LuaObject.createProxy makes it: LuaJ's
        // own calls Lua without this state's lock, so an assignment to a Java member would fail.
        globals.get("luajava").set("createProxy", new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                // Each interface name is a separate argument before the table, where LuaJava's
                // luajava.createProxy takes all the names as one comma-separated string.
                int count = args.narg() - 1;
                LuaValue table = args.checktable(count + 1);
                Class<?>[] types = new Class<?>[count];
                try {
                    for (int i = 0; i < count; i++) {
                        types[i] = Class.forName(args.checkjstring(i + 1), true, LuaState.class.getClassLoader());
                    }
                } catch (ClassNotFoundException e) {
                    throw new LuaError(e);
                }
                return toLua(new LuaObject(LuaState.this, table).createProxy(types));
            }
        });
    }

    private LuaValue at(int idx) {
        int i = idx > 0 ? idx - 1 : stack.size() + idx;
        if (idx == 0 || i < 0 || i >= stack.size()) {
            return LuaValue.NONE;
        }
        return stack.get(i);
    }

    private LuaValue pop() {
        return stack.isEmpty() ? LuaValue.NIL : stack.remove(stack.size() - 1);
    }

    public synchronized int type(int idx) {
        int i = idx > 0 ? idx - 1 : stack.size() + idx;
        return idx == 0 || i < 0 || i >= stack.size() ? LuaValue.TNONE : stack.get(i).type();
    }

    /** The type name ("nil", "number", "table" ...) of the value at idx. */
    public synchronized String typeName(int idx) {
        return at(idx).typename();
    }

    public synchronized boolean isNil(int idx) {
        return at(idx).isnil();
    }

    public synchronized boolean isBoolean(int idx) {
        return at(idx).isboolean();
    }

    public synchronized boolean isFunction(int idx) {
        return at(idx).isfunction();
    }

    public synchronized boolean isTable(int idx) {
        return at(idx).istable();
    }

    public synchronized boolean isUserdata(int idx) {
        return at(idx).isuserdata();
    }

    /** True when the value at idx is userdata holding a Java object. */
    public synchronized boolean isObject(int idx) {
        LuaValue value = at(idx);
        return value.isuserdata() && value.touserdata() != null;
    }

    public synchronized boolean toBoolean(int idx) {
        return at(idx).toboolean();
    }

    public synchronized double toNumber(int idx) {
        return at(idx).todouble();
    }

    /** The string at idx (a number is given as its text), or null for any other value. */
    public synchronized String toString(int idx) {
        // Unlike lua_tolstring, which turns a number on the stack into a string in place, this
        // leaves the stacked value a number and only returns its text.
        LuaValue value = at(idx);
        return value.isstring() ? value.tojstring() : null;
    }

    public synchronized Object getObjectFromUserdata(int idx) throws LuaException {
        LuaValue value = at(idx);
        if (!value.isuserdata()) {
            throw new LuaException("Index is not a java object");
        }
        return value.touserdata();
    }

    /**
     * The value at idx as Java sees it: null, Boolean, Integer or Double, String, the object held
     * by userdata, or a LuaObject for a table or function.
     */
    public synchronized Object toJavaObject(int idx) throws LuaException {
        // Returns an Integer for a LuaJ integer value, while LuaJava's toJavaObject gives every
        // Lua number as a Double.
        return toJava(this, at(idx));
    }

    public synchronized LuaObject getLuaObject(int idx) {
        return new LuaObject(this, at(idx));
    }

    public synchronized void newTable() {
        stack.add(new LuaTable());
    }

    /** Pushes a copy of the value at idx. */
    public synchronized void pushValue(int idx) {
        stack.add(at(idx));
    }

    /** t[key] = v, where t is the value at idx and v the top value, which is popped. */
    public synchronized void setField(int idx, String key) {
        LuaValue table = at(idx);
        LuaValue value = pop();
        table.set(key, value);
    }

    /**
     * A Lua number as the Java number type asked for (int, long, short, byte, float, double or
     * their boxes; Double for Object or Number), or null when type is not numeric.
     */
    public static Object convertLuaNumber(Double number, Class<?> type) {
        if (type == Integer.TYPE || type == Integer.class) {
            return number.intValue();
        }
        if (type == Long.TYPE || type == Long.class) {
            return number.longValue();
        }
        if (type == Short.TYPE || type == Short.class) {
            return number.shortValue();
        }
        if (type == Byte.TYPE || type == Byte.class) {
            return number.byteValue();
        }
        if (type == Float.TYPE || type == Float.class) {
            return number.floatValue();
        }
        if (type == Double.TYPE || type.isAssignableFrom(Double.class)) {
            return number;
        }
        return null;
    }

    static LuaValue toLua(Object value) {
        if (value instanceof LuaObject) {
            return ((LuaObject) value).value;
        }
        return CoerceJavaToLua.coerce(value);
    }

    static LuaValue[] toLua(Object[] values) {
        if (values == null) {
            return new LuaValue[0];
        }
        LuaValue[] out = new LuaValue[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = toLua(values[i]);
        }
        return out;
    }

    static Object toJava(LuaState state, LuaValue value) {
        switch (value.type()) {
            case LuaValue.TBOOLEAN:
                return value.toboolean();
            case LuaValue.TNUMBER:
                return value instanceof LuaInteger ? (Object) value.toint() : (Object) value.todouble();
            case LuaValue.TSTRING:
                return value.tojstring();
            case LuaValue.TUSERDATA:
            case LuaValue.TLIGHTUSERDATA:
                return value.touserdata();
            case LuaValue.TTABLE:
            case LuaValue.TFUNCTION:
            case LuaValue.TTHREAD:
                return new LuaObject(state, value);
            default:
                return null;
        }
    }
}
