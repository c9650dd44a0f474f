/*
 * Gives Lua scripts the shared sss variables and converts Java data for Lua callbacks. wrap
 * recurses through maps, lists and arrays, so nested collections arrive as nested tables, and
 * leaves every other value to LuaJ's coercion.
 */
package com.valteza.app;

import android.app.Activity;
import android.content.Context;

import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import unnamed.EventTracker;
import unnamed.LuaCallback;

/**
 * The object a Lua script reaches as "i" (called as i:name(...)).
 */
public class Aid_luaCode {
    public final Context context;
    public final Activity activity;
    public final LuaCallback lua;

    public Aid_luaCode(Context context, Activity activity, LuaCallback lua) {
        this.context = context;
        this.activity = activity;
        this.lua = lua;
    }

    /** Reads a global (sss) variable, the scope call() passes arguments and results through. */
    public Object sss(String name) {
        // The value comes back as stored, without passing through wrap.
        return EventTracker.sharedValues.get(name);
    }

    /** Writes a global (sss) variable. */
    public void sss(String name, Object value) {
        EventTracker.sharedValues.put(name, value);
    }

    /**
     * Data handed to a Lua callback as a Lua value: a byte array becomes a Lua string of those
     * bytes, a Map a table with the same keys, a List or array a table indexed from 1, anything
     * else what LuaJ makes of it (numbers, strings, booleans, or userdata for other objects).
     */
    public static Object wrap(Aid_luaCode code, Object data) {
        if (data instanceof byte[]) {
            return LuaString.valueOf((byte[]) data);
        }
        if (data instanceof Map) {
            LuaTable table = new LuaTable();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Null keys are dropped, since a Lua table cannot hold a nil key.
                if (entry.getKey() != null) {
                    // The cast holds because wrap only ever returns a LuaValue: a LuaString, a
                    // LuaTable or a coerced value.
                    table.set(CoerceJavaToLua.coerce(entry.getKey()), (LuaValue) wrap(code, entry.getValue()));
                }
            }
            return table;
        }
        if (data instanceof List) {
            LuaTable table = new LuaTable();
            // Lua sequences start at 1, so a list [a, b] becomes {[1]=a, [2]=b}.
            int index = 1;
            for (Object item : (List<?>) data) {
                table.set(index++, (LuaValue) wrap(code, item));
            }
            return table;
        }
        // Tested after byte[], so only other arrays, primitive ones included through
        // java.lang.reflect.Array, become tables.
        if (data != null && data.getClass().isArray()) {
            LuaTable table = new LuaTable();
            int length = Array.getLength(data);
            for (int i = 0; i < length; i++) {
                table.set(i + 1, (LuaValue) wrap(code, Array.get(data, i)));
            }
            return table;
        }
        // Null also lands here and becomes Lua nil.
        return CoerceJavaToLua.coerce(data);
    }
}
