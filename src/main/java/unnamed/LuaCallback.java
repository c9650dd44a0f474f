/*
 * Wraps one LuaState, through which Java objects become globals and chunks of code run. Global
 * functions are called by name with Java arguments converted to Lua values. openLibraries opens
 * the standard libraries and sends require to the project's script files, so it must run before
 * require or import is used. Every access locks the state, so calls from several threads run one
 * at a time.
 */
package unnamed;

import android.content.Context;

import com.valteza.app.AssetFiles;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaState;
import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The Lua runtime of a script: one LuaState with the script's globals. Modules that require
 * loads are the project's script files ("name.mlua", read through AssetFiles); the module
 * "import" defines import("pkg.Class") and import("pkg.*") for reaching Java classes by their
 * short names. Event handlers are global Lua functions called by name.
 */
public class LuaCallback implements Callback_LuaActivity {
    public final Context context;
    /**
     * Used as the lock by every method that touches the globals.
     */
    public final LuaState state = new LuaState();

    public LuaCallback(Context context) {
        this.context = context;
    }

    /** Makes a Java object a global of the script under the given name. */
    public void setGlobal(Object value, String name) {
        synchronized (state) {
            state.globals.set(name, CoerceJavaToLua.coerce(value));
        }
    }

    /** Opens the standard libraries and luajava, and points require at the project's scripts. */
    public void openLibraries() {
        synchronized (state) {
            // openLibs runs first because it creates the package table that the following lines
            // change.
            state.openLibs();
            Globals globals = state.globals;
            globals.finder = this::openScript;
            LuaValue packageLib = globals.get("package");
            // With this path, require "util" looks for util.mlua and then util.lua, each one read
            // through openScript.
            packageLib.set("path", "?.mlua;?.lua");
            // preload makes require "import" run ImportModule instead of searching for a file.
            packageLib.get("preload").set("import", new ImportModule());
        }
    }

    private InputStream openScript(String fileName) {
        String text;
        try {
            // Names are lower-cased before reading, so require "Util" and require "util" find the
            // same file.
            text = AssetFiles.readText(context, fileName.toLowerCase());
        } catch (Exception e) {
            // Null tells the path search that this candidate is missing, so it moves on to the
            // next pattern.
            return null;
        }
        return text == null ? null : new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Compiles and runs a chunk of Lua code; a syntax or runtime error is thrown. */
    public void doString(String code) throws LuaException {
        synchronized (state) {
            try {
                // The chunk name "main" is what error messages show as the source.
                state.globals.load(code, "main").call();
            } catch (LuaError e) {
                throw new LuaException(e);
            }
        }
    }

    /**
     * Calls the global Lua function name with the arguments. Gives false when there is no such
     * function or it fails (the error is shown as "LuaErr"), otherwise whether its first result
     * is true.
     */
    @Override
    public boolean callEvent(String name, Object... args) {
        synchronized (state) {
            // rawget skips the metatable that import installs, so an unknown name is not looked up
            // as a Java class.
            LuaValue function = state.globals.rawget(name);
            if (!function.isfunction()) {
                return false;
            }
            // A null array counts as no arguments.
            LuaValue[] values = new LuaValue[args == null ? 0 : args.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = CoerceJavaToLua.coerce(args[i]);
            }
            try {
                // Only the first result counts; no result gives nil, which toboolean turns into
                // false.
                return function.invoke(LuaValue.varargsOf(values)).arg1().toboolean();
            } catch (LuaError e) {
                e.printStackTrace();
                AbstractFutureHelper.showMessage(context, "LuaErr：\n" + e.getMessage());
                return false;
            }
        }
    }

    /** Same as callEvent. */
    public boolean call(String name, Object... args) {
        return callEvent(name, args);
    }

    /** Same as callEvent. */
    public boolean invoke(String name, Object... args) {
        return callEvent(name, args);
    }

    /** Same as callEvent, for callers that do not need the result. */
    public void callFunction(String name, Object... args) {
        callEvent(name, args);
    }

    /**
     * require 'import': defines the global import(name). A full class name binds the class to the
     * global of its short name ("android.widget.TextView" gives TextView) and returns it; a name
     * ending in ".*" adds the package, whose classes are then found when a script reads an
     * undefined global of their short name (java.lang is there from the start).
     */
    private final class ImportModule extends VarArgFunction {
        @Override
        public Varargs invoke(Varargs args) {
            Globals globals = state.globals;
            // A fresh package list is made each time the module runs; java.lang comes first, so
            // its classes win a short name that another package also has.
            ArrayList<String> packages = new ArrayList<>();
            packages.add("java.lang.");
            LuaValue importFunction = new OneArgFunction() {
                @Override
                public LuaValue call(LuaValue arg) {
                    String name = arg.checkjstring();
                    if (name.endsWith(".*")) {
                        // Keeps the dot: "android.widget.*" adds "android.widget.".
                        String prefix = name.substring(0, name.length() - 1);
                        if (!packages.contains(prefix)) {
                            packages.add(prefix);
                        }
                        return NIL;
                    }
                    Class<?> type = findClass(name);
                    if (type == null) {
                        throw new LuaError("class not found: " + name);
                    }
                    LuaValue value = CoerceJavaToLua.coerce(type);
                    // The short name starts after the last dot or dollar, so "java.util.Map$Entry"
                    // binds Entry.
                    globals.rawset(name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1), value);
                    return value;
                }
            };
            globals.rawset("import", importFunction);
            LuaTable meta = new LuaTable();
            meta.set(INDEX, new TwoArgFunction() {
                @Override
                public LuaValue call(LuaValue table, LuaValue key) {
                    if (!key.isstring()) {
                        return NIL;
                    }
                    for (String prefix : packages) {
                        Class<?> type = findClass(prefix + key.tojstring());
                        if (type != null) {
                            LuaValue value = CoerceJavaToLua.coerce(type);
                            // Stored with rawset, so the next read of that name finds it directly
                            // and this function is not called again.
                            globals.rawset(key, value);
                            return value;
                        }
                    }
                    // A name found in no package reads as nil, and every later read repeats the
                    // class lookup in each package.
                    return NIL;
                }
            });
            // Replaces any metatable the globals had.
            globals.setmetatable(meta);
            return importFunction;
        }

        private Class<?> findClass(String name) {
            try {
                // Loads and initializes the class through the context's class loader; a class that
                // fails to link counts as missing.
                return Class.forName(name, true, context.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                return null;
            }
        }
    }
}
