package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import com.valteza.app.run.mian;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import unnamed.ActivityUtils;
import unnamed.AbstractFutureHelper;
import unnamed.BridgeUtils;
import unnamed.EventTracker;
import unnamed.FileHelper;
import unnamed.PredicateUtils;
import unnamed.ScriptTextUtils;
import unnamed.StringSplitter;
import unnamed.UrlUtils;

/**
 * Script commands for file access, conditional chains, loops and user function calls. Results are
 * stored back into script variables through dim.
 */
@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {
    public final HashMap values = new HashMap();
    /**
     * function, function2 and function3 run their calls in this child interpreter. It is created
     * on first use and then reused.
     */
    public Aid_YuCodeX parent = null;
    public Context context;
    public final Activity activity;
    public Handler handler = null;
    public static int counter = 0;
    public static final HashMap cache = new HashMap();

    /**
     * Runs an if / else-if / else chain. A header line at brace depth 0 starts a command. The
     * lines from "{" through the matching "}" are appended to it, and the command runs once its
     * closing brace brings the depth back to 0. Only the first branch whose condition holds runs;
     * its result 1 or 2 is returned, anything else gives 0.
     */
    public int f(String script) {
        // A script that begins with "(" is treated as an "f(" header, so "(a==1)" becomes
        // "f(a==1)".
        if (script.indexOf('(') == 0) script = "f".concat(script);
        String[] lines = StringSplitter.splitByChar(script, '\n');

        int braceDepth = 0;
        String cmd = "";

        for (int i = 0; i < lines.length; i++) {
            // Braces count only when they stand alone on their line. A "{" with spaces around it,
            // or one placed after a header, does not change the depth.
            if (lines[i].equals("{")) {
                braceDepth++;
            } else if (lines[i].equals("}")) {
                braceDepth--;
            } else if (braceDepth == 0) {
                // A new branch header starts the next command
                if (lines[i].startsWith("f(")) {
                    cmd = PredicateUtils.appendTwo(new StringBuilder(), lines[i], "\n");
                } else if (lines[i].startsWith("else")) {
                    String remainder = lines[i].substring(4).trim();

                    // "else f(...)" becomes an ordinary f( header, so its condition is tested. A
                    // bare else line has no "f(" prefix and its body runs without a condition.
                    if (remainder.startsWith("f(")) {
                        cmd = remainder + "\n";
                    } else {
                        cmd = PredicateUtils.appendTwo(new StringBuilder(), lines[i], "\n");
                    }
                }
                continue;
            }

            cmd = PredicateUtils.appendTwo(PredicateUtils.newBuilder(cmd), lines[i], "\n");

            // For "f(a)\n{\nx\n}", the command is complete after "}" and holds all four lines,
            // each followed by a newline.
            if (braceDepth == 0) {
                int result;
                if (cmd.startsWith("f(")) {
                    String condition = getFirstLineArgs(cmd);
                    // A false condition keeps scanning, so a following else line can replace cmd.
                    if (!evalCondition(condition)) continue;

                    String body = extractBody(cmd);
                    result = YuGo(body);
                } else {
                    result = YuGo(extractBody(cmd));
                }

                // Once a branch has run, the chain ends: 2 and 1 are passed back, and any other
                // result ends with 0.
                if (result != 2) {
                    if (result == 1) return 1;
                    break;
                } else return 2;
            }
        }
        return 0;
    }

    /**
     * Copies src to dst and stores the boolean result. Three arguments always overwrite; with
     * four, the third must evaluate to Boolean.TRUE to overwrite. Other argument counts do
     * nothing.
     */
    public void fc(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        if (parts.length == 3) {
            String src = evalString(parts[0]);
            String dst = evalString(parts[1]);
            String outVar = parts[2].trim();

            boolean fileSuccessful = AbstractFutureHelper.copyFile(this.context, src, dst, true);

            dim(outVar, fileSuccessful);
        } else {
            if (parts.length == 4) {
                String src = evalString(parts[0]);
                String dst = evalString(parts[1]);
                String condition = parts[2];
                boolean overwrite = this.parseValue(condition).equals(Boolean.TRUE);
                String outVar = parts[3].trim();

                boolean fileSuccessful = AbstractFutureHelper.copyFile(this.context, src, dst, overwrite);
                dim(outVar, fileSuccessful);
            }
        }

    }

    /**
     * Needs at least two arguments. A missing file stores false without attempting a delete.
     */
    public void fd(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        String path = evalString(parts[0]);
        String filePath = FileHelper.resolvePath(this.context, path);
        File file = new File(filePath);

        if (file.exists()) {
            boolean deleted = file.delete();
            String outputVariable = parts[1].trim();
            dim(outputVariable, deleted);
        } else {
            String outputVariable = parts[1].trim();
            dim(outputVariable, false);
        }

    }

    /**
     * With one argument, the default directory is stored. With two, the second is the output
     * variable and receives the first argument resolved to a full path.
     */
    public void fdir(String command) {
        String[] parts = EventTracker.splitArgs(this.getArgs(command));

        FileHelper.checkStorage(this.activity);
        if (parts.length == 1) {
            String outputVar = parts[0].trim();
            dim(outputVar, FileHelper.getDefaultDir(this.context));
        } else {
            if (parts.length == 2) {
                String relativePath = parts[1].trim();
                String basePath = evalString(parts[0]);
                String fullPath = FileHelper.resolvePath(this.context, basePath);
                dim(relativePath, fullPath);
            }

        }
    }

    public void fe(String command) {
        String[] parts = EventTracker.splitArgs(this.getArgs(command));
        String outVar = parts[1].trim();
        String pkgName = evalString(parts[0]);

        boolean installed = AbstractFutureHelper.fileExists(this.context, pkgName);
        dim(outVar, installed);
    }

    public void fi(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        String outVar = parts[1].trim();
        String rawPath = evalString(parts[0]);

        String fullPath = FileHelper.resolvePath(this.context, rawPath);
        File file = new File(fullPath);

        dim(outVar, file.isDirectory());
    }

    public void fj(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        // The output directory is prepared outside the try, so a failure there is not turned into
        // false.
        if (parts.length == 3) {
            String outDirPath = evalString(parts[1]);
            String outDirFullPath = FileHelper.resolvePath(this.context, outDirPath);
            FileHelper.prepareFile(outDirFullPath, false);

            try {
                String zipPath = evalString(parts[0]);
                String zipFullPath = FileHelper.resolvePath(this.context, zipPath);
                BridgeUtils.unzip(zipFullPath, outDirFullPath, true);
                String var = parts[2].trim();
                dim(var, true);
            } catch (Exception e) {
                String var = parts[2].trim();
                dim(var, false);
            }

        } else if (parts.length == 4) {
            String outDirPath = evalString(parts[1]);
            String outDirFullPath = FileHelper.resolvePath(this.context, outDirPath);
            FileHelper.prepareFile(outDirFullPath, false);

            try {
                String zipPath = evalString(parts[0]);
                String zipFullPath = FileHelper.resolvePath(this.context, zipPath);
                String condition = parts[2];
                boolean overwrite = parseValue(condition).equals(Boolean.TRUE);
                BridgeUtils.unzip(zipFullPath, outDirFullPath, overwrite);
                String var = parts[3].trim();
                dim(var, true);
            } catch (Exception e) {
                String var = parts[3].trim();
                dim(var, false);
            }

        }
    }

    /**
     * Two arguments use the helper listing. With three, the directory is listed directly:
     * Boolean.TRUE in the second argument keeps only directories, and any other value keeps only
     * regular files. Null is stored for a missing path, or when listFiles returns null.
     */
    public void fl(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        if (parts.length == 2) {
            String path = evalString(parts[0]);
            String[] fileList = AbstractFutureHelper.listFiles(this.context, path);
            String var = parts[1].trim();
            dim(var, fileList);
        } else if (parts.length == 3) {
            String pathExpr = evalString(parts[0]);
            String fullPath = FileHelper.resolvePath(this.context, pathExpr);
            File dir = new File(fullPath);

            if (dir.exists()) {
                ArrayList files_name = new ArrayList();
                Object obj = parseValue(parts[1]);
                boolean foldersOnly = obj.equals(Boolean.TRUE);
                File[] list = dir.listFiles();

                if (list == null) {
                    String var = parts[2].trim();
                    dim(var, null);
                    return;
                }

                for (File f : list) {
                    if (foldersOnly) {
                        if (f.isDirectory()) {
                            files_name.add(f.getName());
                        }
                    } else if (f.isFile()) {
                        files_name.add(f.getName());
                    }
                }

                String var = parts[2].trim();
                // Stored as Object[], which for_y iterates through its Object[] branch.
                dim(var, files_name.toArray());
            } else {
                String var = parts[2].trim();
                dim(var, null);
            }

        }
    }

    public void fo(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        String pathExpr = evalString(parts[0]);
        String fullPath = FileHelper.resolvePath(this.context, pathExpr);
        File file = new File(fullPath);

        // A missing file does nothing. A ".apk" path, in any letter case, goes to the installer.
        // Other files open in a viewer chosen by MIME type, and failures to start it are ignored.
        if (file.exists()) {
            String lower = fullPath.toLowerCase();

            if (lower.endsWith(".apk")) {
                FileHelper.installApk(this.context, fullPath);
            } else {
                try {
                    Intent intent = new Intent();
                    intent.addFlags(268435456);
                    intent.setAction("android.intent.action.VIEW");
                    String mime = UrlUtils.getMimeType(file);
                    AbstractFutureHelper.setViewData(this.context, intent, file, mime);
                    this.context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Loop command. Two ';'-separated parts iterate over a collection or a numeric range; three
     * parts run a C-style loop. A body result of 2 is returned at once, while 1 stops the loop and
     * yields 0.
     */
    public int for_y(String script) {
        String[] parts = ScriptTextUtils.splitUnquoted(getFirstLineArgs(script), ';');

        if (parts.length == 2) {
            Object start = parseValue(parts[0]);
            Object end = parseValue(parts[1]);

            // String[] is checked before Object[], which would also match it; both branches behave
            // the same.
            if (end instanceof String[] array) {
                String body = extractBody(script);

                for (String item : array) {
                    // Each item is stored under parts[0] exactly as written, without trimming.
                    dim(parts[0], item);
                    int result = YuGo(body);
                    if (result == 2) return 2;
                    if (result == 1) return 0;
                }

                return 0;
            } else if (end instanceof Object[] arr) {
                String body = extractBody(script);

                for (Object o : arr) {
                    dim(parts[0], o);
                    int result = YuGo(body);
                    if (result == 2) return 2;
                    if (result == 1) return 0;
                }

                return 0;
            } else if (end instanceof ArrayList<?> array) {
                String body = extractBody(script);

                int size = array.size();
                for (int i = 0; i < size; i++) {
                    dim(parts[0], array.get(i));
                    int result = YuGo(body);
                    if (result == 2) return 2;
                    if (result == 1) return 0;
                }

                return 0;
            } else {
                // Numeric range: both ends are truncated to int and the range is inclusive. "1;3"
                // runs the body 3 times, and "2.9;4" also runs 3 times (2..4). If start exceeds
                // end the body never runs. No loop variable is set here.
                int min = (int) Double.parseDouble(start.toString());
                int max = (int) Double.parseDouble(end.toString());
                String body = extractBody(script);

                for (int i = min; i <= max; i++) {
                    int result = YuGo(body);
                    if (result == 2) return 2;
                    if (result == 1) return 0;
                }

                return 0;
            }
        } else if (parts.length == 3) {
            String init = parts[0].trim();
            // A leading "s " or "s\t" is dropped, so "s i=0" and "i=0" are handled alike.
            if (init.startsWith("s ") || init.startsWith("s\t")) init = init.substring(2);
            String varName;
            int index = init.indexOf('=');
            if (index != -1) {
                varName = init.substring(0, index).trim();
                String rhs = PredicateUtils.substringTrimmed(index, init, 1);
                // Only plain decimal literals are accepted, such as "-2" or "1.5" (truncated to
                // 1). Anything else, such as "n" or "1e3", leaves the variable unset and falls
                // back to the name for_i.
                if (rhs != null && rhs.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
                    dim(varName, (int) Double.parseDouble(rhs));
                } else {
                    varName = "for_i";
                }
            } else {
                varName = "for_i";
            }

            String body = extractBody(script);
            // The condition is tested before each pass, so the body may run zero times. For
            // example, "s i=0; i<3; i++" runs with i = 0, 1, 2 and leaves i at 3.
            while (evalCondition(parts[1])) {
                int res = YuGo(body);
                if (res == 2) return 2;
                if (res == 1) return 0;

                String step = parts[2];
                // Stays 0 when the step expression cannot be applied
                int value = 0;

                // "++" and "--" are tested before "+=" and "-=", and "+=" before "-=", so "i+=-1"
                // adds -1. Only numeric current values are stepped, and the amount is truncated to
                // int, so "+= 2.7" adds 2.
                if (step.endsWith("++")) {
                    String stepVar = step.substring(0, step.length() - 2).trim();

                    Object existing = parseValue(stepVar);
                    if (existing instanceof Number) {
                        value = ((Number) existing).intValue() + 1;
                        dim(stepVar, value);
                    }
                }
                else if (step.endsWith("--")) {
                    String stepVar = step.substring(0, step.length() - 2).trim();

                    Object existing = parseValue(stepVar);
                    if (existing instanceof Number) {
                        value = ((Number) existing).intValue() - 1;
                        dim(stepVar, value);
                    }
                }
                else if ((index = step.indexOf("+=")) != -1) {
                    String stepVar = step.substring(0, index).trim();
                    Object existing = parseValue(stepVar);
                    if (existing instanceof Number) {
                        String rhs = PredicateUtils.substringTrimmed(index, step, 2);
                        if (rhs != null && rhs.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
                            value = ((Number) existing).intValue() + (int) Double.parseDouble(rhs);
                            dim(stepVar, value);
                        }
                    }
                }
                else if ((index = step.indexOf("-=")) != -1) {
                    String stepVar = step.substring(0, index).trim();
                    Object existing = parseValue(stepVar);
                    if (existing instanceof Number) {
                        String rhs = PredicateUtils.substringTrimmed(index, step, 2);
                        if (rhs != null && rhs.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
                            value = ((Number) existing).intValue() - (int) Double.parseDouble(rhs);
                            dim(stepVar, value);
                        }
                    }
                }

                // The initializer's variable always receives value. If the step names another
                // variable, this one mirrors it; if no step applied, it is reset to 0.
                dim(varName, value);
            }
        }

        return 0;
    }

    /**
     * The path is passed to the helper as evaluated, not resolved through FileHelper.resolvePath
     * as fw does.
     */
    public void fr(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        int length = parts.length;
        String pathExpr = evalString(parts[0]);

        if (length == 2) {
            String var = parts[1].trim();
            dim(var, AbstractFutureHelper.readFile(this.context, pathExpr));
        } else if (length == 3) {
            String var = parts[2].trim();
            String charset = evalString(parts[1]);
            dim(var, AbstractFutureHelper.readFileWithEncoding(this.context, pathExpr, charset));
        }
    }

    public void fs(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        String var = parts[1].trim();
        String path = evalString(parts[0]);

        long size = AbstractFutureHelper.fileSize(this.context, path);
        dim(var, size);
    }

    /**
     * Only the three-argument form is handled. The destination is prepared before renameTo, and a
     * missing source stores false.
     */
    public void ft(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        if (parts.length == 3) {
            String oldPathExpr = evalString(parts[0]);
            String oldPath = FileHelper.resolvePath(this.context, oldPathExpr);
            File oldFile = new File(oldPath);

            if (oldFile.exists()) {
                String newPathExpr = evalString(parts[1]);
                String newPath = FileHelper.resolvePath(this.context, newPathExpr);
                FileHelper.prepareFile(newPath, false);
                String var = parts[2].trim();
                boolean success = oldFile.renameTo(new File(newPath));
                dim(var, success);
            } else {
                String var = parts[2].trim();
                dim(var, false);
            }
        }
    }

    /**
     * Takes four header arguments. The block body goes into the "command" extra of an intent for
     * logoActivity, which is attached to the notification.
     */
    public void ftz(String command) {
        String[] fullParts = EventTracker.splitArgs(getFirstLineArgs(command));

        if (fullParts.length == 4) {
            String nCmd = extractBody(command);
            String title = evalString(fullParts[0]);
            String message = evalString(fullParts[1]);
            String smallText = evalString(fullParts[2]);
            Object notifyId = parseValue(fullParts[3]);
            Intent intent = (new Intent()).setClass(this.context, logoActivity.class);
            intent.putExtra("command", nCmd);
            ActivityUtils.showNotification(this.context, title, message, smallText, notifyId, intent);
        }
    }

    /**
     * Calls a script-defined function. The text between the first two characters and "(" is
     * lower-cased and looked up by name and argument count in EventTracker.functions. The stored
     * code's first line is the parameter header, and the rest is the body.
     */
    public void function(String command) {
        String normalizedCall = command.substring(2, command.indexOf('(')).trim();
        normalizedCall = normalizedCall.toLowerCase();
        String[] argExprs = EventTracker.splitArgs(getArgs(command));
        int argCount = argExprs.length;

        Object function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);

        if (function == null) {
            // The namespace keeps its trailing dot, so "util.add(1)" gives "util." and a library
            // id of "util.myu".
            String namespace = command.substring(2, command.indexOf('.') + 1).trim();
            String matchedKey = null;
            for (Iterator keys = EventTracker.functions.keySet().iterator(); keys.hasNext(); ) {
                Object keyObj = keys.next();
                String key = keyObj.toString();
                // If any known key already starts with the namespace, that library counts as
                // loaded. An unknown name or arity is then ignored without loading anything.
                if (key.startsWith(namespace)) {
                    matchedKey = key;
                    break;
                }
            }

            // Load the namespace's library only if none of its functions are known yet
            if (matchedKey == null) {
                String sID = PredicateUtils.concat2(namespace, "myu");
                ScriptLibrary.loadLibrary(this.context, sID.toLowerCase(), EventTracker.functions);
                function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);
            } else return;
        }

        String functionCode = function.toString();
        int firstNewline = functionCode.indexOf('\n');
        String[] defParams = EventTracker.splitArgs(getArgs(functionCode.substring(0, firstNewline)));

        // The argument count must equal the header's parameter count; otherwise nothing runs.
        if (argCount == defParams.length) {
            Aid_YuCodeX py;

            // One child interpreter is kept in parent and reused by every later call from this
            // instance, reset with clear_s_dim before each reuse.
            if (parent == null) {
                py = new Aid_YuCodeX(this.context, this.activity);
                parent = py;
            } else {
                py = parent;
                py.clear_s_dim();
            }

            // Arguments are evaluated in the caller's scope, then bound in the child.
            for (int i = 0; i < argCount; i++)
                py.dim(defParams[i].trim(), parseValue(argExprs[i]));

            // The lower-cased name must contain a dot. For example, "util.add" runs in namespace
            // "util" with "add" followed by the body text.
            int dotIndex = normalizedCall.indexOf('.');
            String namespace = normalizedCall.substring(0, dotIndex);
            normalizedCall = normalizedCall.substring(dotIndex + 1) + functionCode.substring(firstNewline).trim();

            mian.run(namespace, normalizedCall, py);
        }
    }

    /**
     * Same as function, except the name starts at the first character of the command.
     */
    public void function2(String command) {
        String normalizedCall = command.substring(0, command.indexOf('(')).trim();
        normalizedCall = normalizedCall.toLowerCase();
        String[] argExprs = EventTracker.splitArgs(getArgs(command));
        int argCount = argExprs.length;

        Object function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);

        if (function == null) {
            String namespace = command.substring(0, command.indexOf('.') + 1).trim();
            String matchedKey = null;
            for (Iterator keys = EventTracker.functions.keySet().iterator(); keys.hasNext(); ) {
                Object keyObj = keys.next();
                String key = keyObj.toString();
                if (key.startsWith(namespace)) {
                    matchedKey = key;
                    break;
                }
            }

            // Load the namespace's library only if none of its functions are known yet
            if (matchedKey == null) {
                String sID = PredicateUtils.concat2(namespace, "myu");
                ScriptLibrary.loadLibrary(this.context, sID.toLowerCase(), EventTracker.functions);
                function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);
            } else return;
        }

        String functionCode = function.toString();
        int firstNewline = functionCode.indexOf('\n');
        String[] defParams = EventTracker.splitArgs(getArgs(functionCode.substring(0, firstNewline)));

        if (argCount == defParams.length) {
            Aid_YuCodeX py;

            if (parent == null) {
                py = new Aid_YuCodeX(this.context, this.activity);
                parent = py;
            } else {
                py = parent;
                py.clear_s_dim();
            }

            for (int i = 0; i < argCount; i++)
                py.dim(defParams[i].trim(), parseValue(argExprs[i]));

            int dotIndex = normalizedCall.indexOf('.');
            String namespace = normalizedCall.substring(0, dotIndex);
            normalizedCall = normalizedCall.substring(dotIndex + 1) + functionCode.substring(firstNewline).trim();

            mian.run(namespace, normalizedCall, py);
        }
    }

    /**
     * Same as function2, but it also stores expr in the child under returnVar before the body
     * runs.
     */
    public void function3(String command, String returnVar, Object expr) {
        String normalizedCall = command.substring(0, command.indexOf('(')).trim();
        normalizedCall = normalizedCall.toLowerCase();
        String[] argExprs = EventTracker.splitArgs(getArgs(command));
        int argCount = argExprs.length;

        Object function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);

        if (function == null) {
            String namespace = command.substring(0, command.indexOf('.') + 1).trim();
            String matchedKey = null;
            for (Iterator keys = EventTracker.functions.keySet().iterator(); keys.hasNext(); ) {
                Object keyObj = keys.next();
                String key = keyObj.toString();
                if (key.startsWith(namespace)) {
                    matchedKey = key;
                    break;
                }
            }

            // Load the namespace's library only if none of its functions are known yet
            if (matchedKey == null) {
                String sID = PredicateUtils.concat2(namespace, "myu");
                ScriptLibrary.loadLibrary(this.context, sID.toLowerCase(), EventTracker.functions);
                function = PredicateUtils.getFromMap(normalizedCall, argCount, EventTracker.functions);
            } else return;
        }

        String functionCode = function.toString();
        int firstNewline = functionCode.indexOf('\n');
        String[] defParams = EventTracker.splitArgs(getArgs(functionCode.substring(0, firstNewline)));

        if (argCount == defParams.length) {
            Aid_YuCodeX py;

            if (parent == null) {
                py = new Aid_YuCodeX(this.context, this.activity);
                parent = py;
            } else {
                py = parent;
                py.clear_s_dim();
            }

            for (int i = 0; i < argCount; i++)
                py.dim(defParams[i].trim(), parseValue(argExprs[i]));
            // This is set after the parameters, so a parameter with the same name is overwritten.
            py.dim(returnVar, expr);

            int dotIndex = normalizedCall.indexOf('.');
            String namespace = normalizedCall.substring(0, dotIndex);
            normalizedCall = normalizedCall.substring(dotIndex + 1) + functionCode.substring(firstNewline).trim();

            mian.run(namespace, normalizedCall, py);
        }
    }

    /**
     * Stores the helper's result, or -1 if zipping throws. Four arguments always overwrite; with
     * five, the fourth must be Boolean.TRUE.
     */
    public void fuz(String command) {
        String[] parts = EventTracker.splitArgs(getArgs(command));
        if (parts.length == 4) {
            String outPathExpr = evalString(parts[2]);
            String outPath = FileHelper.resolvePath(this.context, outPathExpr);
            FileHelper.prepareFile(outPath, false);

            try {
                String files = evalString(parts[0]);
                String encoding = evalString(parts[1]);
                Object result = AbstractFutureHelper.zipFiles(this.context, files, encoding, outPath, true);
                String outVar = parts[3].trim();
                dim(outVar, result);
            } catch (Exception e) {
                String outVar = parts[3].trim();
                dim(outVar, -1);
            }

        } else if (parts.length == 5) {
            String outPathExpr = evalString(parts[2]);
            String outPath = FileHelper.resolvePath(this.context, outPathExpr);
            FileHelper.prepareFile(outPath, false);

            try {
                String files = evalString(parts[0]);
                String encoding = evalString(parts[1]);
                String condition = parts[3];
                boolean overwrite = parseValue(condition).equals(Boolean.TRUE);
                Object result = AbstractFutureHelper.zipFiles(this.context, files, encoding, outPath, overwrite);
                String outVar = parts[4].trim();
                dim(outVar, result);
            } catch (Exception e) {
                String outVar = parts[4].trim();
                dim(outVar, -1);
            }

        }
    }

    /**
     * Extracts an asset to a resolved path and stores true or false. Three arguments always
     * overwrite; with four, the third decides.
     */
    public void fuzs(String command) {
        String[] parts = EventTracker.splitArgs(this.getArgs(command));
        if (parts.length == 3) {
            String target = evalString(parts[1]);
            target = FileHelper.resolvePath(this.context, target);
            FileHelper.prepareFile(target, false);

            try {
                String assetPath = evalString(parts[0]);
                AbstractFutureHelper.extractAsset(this.context, assetPath, target, true);
                String var = parts[2].trim();
                dim(var, true);
            } catch (Exception e) {
                String var = parts[2].trim();
                dim(var, false);
            }

        } else if (parts.length == 4) {
            String target = evalString(parts[1]);
            target = FileHelper.resolvePath(this.context, target);
            FileHelper.prepareFile(target, false);

            try {
                String assetPath = evalString(parts[0]);
                String condition = parts[2];
                boolean overwrite = parseValue(condition).equals(Boolean.TRUE);
                AbstractFutureHelper.extractAsset(this.context, assetPath, target, overwrite);
                String var = parts[3].trim();
                dim(var, true);
            } catch (Exception e) {
                String var = parts[3].trim();
                dim(var, false);
            }

        }
    }

    /**
     * Two arguments write without an explicit encoding; three put the encoding second. Other
     * argument counts write nothing.
     */
    public void fw(String command) {
        String[] parts = EventTracker.splitArgs(this.getArgs(command));
        int length = parts.length;

        if (length == 2) {
            String pathExpr = evalString(parts[0]);
            String finalPath = FileHelper.resolvePath(this.context, pathExpr);
            String content = evalString(parts[1]);
            FileHelper.writeFile(finalPath, content);
        } else if (length == 3) {
            String pathExpr = evalString(parts[0]);
            String finalPath = FileHelper.resolvePath(this.context, pathExpr);
            String encoding = evalString(parts[1]);
            String content = evalString(parts[2]);
            FileHelper.writeFileWithEncoding(finalPath, encoding, content);
        }
    }


}
