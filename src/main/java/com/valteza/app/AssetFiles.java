/*
 * Reads script text from assets or resolved paths and parses .myu libraries into a function table.
 * loadFunctions reads through readText, then addFunctions cleans the text with Aid_YuCodeX.YuLaGf
 * and scans it line by line. Each header consumes its body, so the scan resumes after it. A later
 * definition with the same key replaces an earlier one.
 */
package com.valteza.app;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import unnamed.EventTracker;
import unnamed.YuUtils;

/**
 * The app's script files: interfaces, .myu function libraries and the JavaScript import.mjs.
 * They ship as assets; a name with a path prefix reads a file instead.
 */
public final class AssetFiles {

    private AssetFiles() {
    }

    /**
     * The file's text as UTF-8, or null when it cannot be read. As with interfaces (see
     * iActivity.readInterface), a name starting with "@", "%", "$" or "/" is a path that
     * YuUtils.getRawData resolves, any other name an asset.
     */
    public static String readText(Context context, String name) {
        if (name.startsWith("@") || name.startsWith("%") || name.startsWith("$") || name.startsWith("/")) {
            byte[] data = YuUtils.getRawData(context, name);
            // An unreadable path gives null, as a missing asset does.
            return data == null ? null : new String(data, StandardCharsets.UTF_8);
        }
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KiB at a time until end of stream, so an asset of any size is read whole.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset and a failed read both end as null.
            return null;
        }
    }

    /**
     * Reads the .myu library id (for example "util.myu") and puts its functions into functions
     * under "util." + name, lower-cased, followed by the parameter count, as "fn util.add(1, 2)"
     * looks them up. A function starts with a line "fn name(params)"; its body is either a block
     * in braces right after it or the lines up to "end fn". Each value is "name(params)", a
     * newline and the body, ready for YuGo. A missing library adds nothing.
     */
    public static void loadFunctions(Context context, String id, HashMap functions) {
        String text = readText(context, id);
        if (text != null) {
            // Only a trailing ".myu" is dropped, so "util.myu" and "util" both give the namespace
            // "util".
            addFunctions(id.endsWith(".myu") ? id.substring(0, id.length() - 4) : id, text, functions);
        }
    }

    private static void addFunctions(String namespace, String text, HashMap functions) {
        // Only the header is trimmed; "{", "}" and "end fn" count only when they stand alone,
        // unindented, on their line.
        String[] lines = Aid_YuCodeX.YuLaGf(text).split("\n");
        int i = 0;
        while (i < lines.length) {
            String header = lines[i].trim();
            i++;
            // "fn name(params)" with nothing after the parameter list.
            if (!header.startsWith("fn ") || header.indexOf('(') == -1 || header.indexOf(')') != header.length() - 1) {
                continue;
            }
            // For "fn add(a, b)" the signature is "add(a, b)" and the name "add".
            String signature = header.substring(3).trim();
            String name = signature.substring(0, signature.indexOf('(')).trim();
            // With two parameters and namespace "util" the key below becomes "util.add2", so
            // same-named functions of different arity coexist.
            int count = EventTracker.splitArgs(Aid_YuCodeX.getArgs(signature)).length;
            StringBuilder body = new StringBuilder();
            if (i < lines.length && lines[i].equals("{")) {
                int depth = 0;
                for (; i < lines.length; i++) {
                    // The first "{" opens the block and is not kept; nested braces are kept in the
                    // body and counted, so only the matching "}" ends it.
                    if (lines[i].equals("{") && depth++ == 0) {
                        continue;
                    }
                    if (lines[i].equals("}") && --depth == 0) {
                        // Steps past the closing brace so the outer scan starts on the next line.
                        i++;
                        break;
                    }
                    body.append(lines[i]).append('\n');
                }
            } else {
                // Without a brace block the body runs to "end fn", or to the end of the text when
                // none follows.
                for (; i < lines.length; i++) {
                    if (lines[i].equals("end fn")) {
                        i++;
                        break;
                    }
                    body.append(lines[i]).append('\n');
                }
            }
            String key = (namespace + "." + name).toLowerCase() + count;
            // A one-line body gives a value such as "add(a, b)\nreturn a + b\n".
            functions.put(key, signature + "\n" + body);
        }
    }
}
