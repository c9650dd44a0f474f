/*
 * Reads an interface file through YuUtils.getRawData and cuts the loading event's body from its
 * text by plain string search, without parsing the markup.
 */
package com.valteza.app;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import unnamed.YuUtils;

/**
 * Finds the code an interface runs when it is loaded, for list rows built from it.
 */
public final class InterfaceLookup {

    private InterfaceLookup() {
    }

    /**
     * The body of the "loading" eventItme in the UIEventset of the interface file name, or null
     * when the file or the event is missing. The name is read as the views are built from it
     * (YuUtils.restoreInterface): "@", "%", "$" and "/" names are paths, any other is an asset
     * such as "item.iyu".
     */
    public static String find(Context context, String name) {
        boolean path = name.startsWith("@") || name.startsWith("%") || name.startsWith("$") || name.startsWith("/");
        // Plain names are passed with an "@" prefix, so "item.iyu" is asked for as "@item.iyu".
        byte[] data = YuUtils.getRawData(context, path ? name : "@" + name);
        if (data == null) {
            return null;
        }
        String text = new String(data, StandardCharsets.UTF_8);
        int set = text.indexOf("<UIEventset>");
        if (set != -1) {
            // Searching from the event set on skips any loading item earlier in the file; without
            // a set the whole text is searched.
            text = text.substring(set);
        }
        String open = "<eventItme type=\"loading\">";
        int start = text.indexOf(open);
        if (start == -1) {
            return null;
        }
        start += open.length();
        int end = text.indexOf("</eventItme>", start);
        // The body comes back as written, so entities such as &lt; are left for the caller to
        // replace.
        return end == -1 ? null : text.substring(start, end);
    }
}
