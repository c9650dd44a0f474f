package com.valteza.app;

import android.content.Context;

/**
 * Finds the code an interface runs when it is loaded, for list rows built from it.
 */
public final class InterfaceLookup {

    private InterfaceLookup() {
    }

    /**
     * The body of the "loading" eventItme in the UIEventset of the interface file name (an asset
     * such as "item.iyu"), or null when the file or the event is missing.
     */
    public static String find(Context context, String name) {
        String text = AssetFiles.readText(context, name);
        if (text == null) {
            return null;
        }
        int set = text.indexOf("<UIEventset>");
        if (set != -1) {
            text = text.substring(set);
        }
        String open = "<eventItme type=\"loading\">";
        int start = text.indexOf(open);
        if (start == -1) {
            return null;
        }
        start += open.length();
        int end = text.indexOf("</eventItme>", start);
        return end == -1 ? null : text.substring(start, end);
    }
}
