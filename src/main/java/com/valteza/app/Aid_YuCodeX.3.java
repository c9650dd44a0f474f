package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.AppCompatDialog;
import java.util.ArrayList;
import java.util.HashMap;
import unnamed.Animator3;
import unnamed.AnimatorGroup;
import unnamed.DataHolder;
import unnamed.DrawableLoader;
import unnamed.EventArgs;
import unnamed.ExpressionNode2;
import unnamed.ExpressionParser;
import unnamed.MultiAnimatorListener;
import unnamed.PredicateUtils;
import unnamed.PropertyAnimators;
import unnamed.ScriptAnimationListener;
import unnamed.ScriptTextUtils;
import unnamed.SharedHelpers;
import unnamed.SingleAnimatorListener;
import unnamed.StringSplitter;
import unnamed.VariableResolver;

/**
 * Runs script commands: each public method takes one raw command line and reads or writes script
 * variables, either in localVariables or, with an "ss." or "sss." prefix, in the other scopes.
 */
@SuppressLint({"HandlerLeak"})
public class Aid_YuCodeX {
    // Static, so shared by every instance for as long as the process lives.
    public static final HashMap globalMap = new HashMap<>();
    public static int initialVersion = 0;
    // Static like globalMap, so entries outlive any one instance.
    public static final HashMap resourceCache = new HashMap<>();
    public static Aid_YuCodeX instance = null;
    // The unprefixed scope: dim and dimget2 fall back to this map for any name without a
    // recognised prefix.
    public final HashMap localVariables = new HashMap<>();
    public final HashMap disable = new HashMap<>();
    public int versionCode = -1;
    public final Activity initial;
    public Context context;

    // Dispatches first on the runtime type of args[0], then on the action name in args[1]. Unknown
    // actions and unknown target types do nothing, and value-taking actions need a third argument.
    public void dh(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        Object target = this.parseValue(args[0]);
        if (target instanceof Animation) {
            Animation animation = (Animation)target;
            Object action = this.parseValue(args[1]);
            if (action.equals("cancel")) {
                animation.cancel();
                return;
            }
            if (action.equals("reset")) {
                animation.reset();
                return;
            }
            if (action.equals("start")) {
                animation.start();
                return;
            }
            if (action.equals("duration")) {
                // Long.parseLong rejects a fraction, so "1.5" throws here, while "repeat" goes
                // through Double and truncates "3.7" to 3.
                animation.setDuration(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("enabled")) {
                // Only Boolean.TRUE enables the fill; any other value, including a string,
                // disables it.
                animation.setFillEnabled(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("after")) {
                animation.setFillAfter(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("before")) {
                animation.setFillBefore(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("delay")) {
                animation.setStartOffset(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("repeat")) {
                int times = (int)Double.parseDouble(this.evalString(args[2]));
                animation.setRepeatCount(times);
                return;
            }
        } else if (target instanceof Animator3) {
            Animator3 animator = (Animator3)target;
            Object action = this.parseValue(args[1]);
            if (action.equals("cancel")) {
                animator.cancel();
                return;
            }
            if (action.equals("clone")) {
                // The name is trimmed so spaces around the argument don't become part of the
                // variable name.
                this.dim(args[2].trim(), animator.copy());
                return;
            }
            if (action.equals("start")) {
                animator.start();
                return;
            }
            if (action.equals("running")) {
                this.dim(args[2].trim(), animator.isRunning());
                return;
            }
            if (action.equals("duration")) {
                animator.setDuration(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("delay")) {
                animator.setStartDelay(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("target")) {
                Object object2 = this.parseValue(args[2]);
                // Accepts a View value directly; anything else goes to findView along with the raw
                // argument text.
                View view = object2 instanceof View ? (View)object2 : this.findView(object2, args[2]);
                animator.setTarget(view);
                return;
            }
        } else if (target instanceof AnimationSet) {
            AnimationSet animation = (AnimationSet)target;
            Object action = this.parseValue(args[1]);
            if (action.equals("cancel")) {
                animation.cancel();
                return;
            }
            if (action.equals("reset")) {
                animation.reset();
                return;
            }
            if (action.equals("start")) {
                animation.start();
                return;
            }
            if (action.equals("duration")) {
                animation.setDuration(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("enabled")) {
                animation.setFillEnabled(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("after")) {
                animation.setFillAfter(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("before")) {
                animation.setFillBefore(this.parseValue(args[2]).equals(Boolean.TRUE));
                return;
            }
            if (action.equals("delay")) {
                animation.setStartOffset(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("repeat")) {
                int times = (int)Double.parseDouble(this.evalString(args[2]));
                animation.setRepeatCount(times);
                return;
            }
            if (action.equals("add")) {
                animation.addAnimation((Animation)this.parseValue(args[2]));
                return;
            }
        } else if (target instanceof AnimatorGroup) {
            AnimatorGroup animatorSet = (AnimatorGroup)target;
            Object action = this.parseValue(args[1]);
            if (action.equals("cancel")) {
                animatorSet.cancel();
                return;
            }
            if (action.equals("clone")) {
                this.dim(args[2].trim(), animatorSet.copy());
                return;
            }
            if (action.equals("start")) {
                animatorSet.start();
                return;
            }
            if (action.equals("running")) {
                this.dim(args[2].trim(), animatorSet.isRunning());
                return;
            }
            if (action.equals("duration")) {
                animatorSet.setDurationAll(Long.parseLong(this.evalString(args[2])));
                return;
            }
            if (action.equals("delay")) {
                animatorSet.startDelay = Long.parseLong(this.evalString(args[2]));
                return;
            }
            if (action.equals("target")) {
                Object object2 = this.parseValue(args[2]);
                View view = object2 instanceof View ? (View)object2 : this.findView(object2, args[2]);
                animatorSet.setTarget(view);
            }
        }
    }

    public void dha(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        if (args.length == 3) {
            // Needs exactly three arguments. Each endpoint is 1.0 only for Boolean.TRUE, otherwise
            // 0.0, so (a, true, false) fades from opaque to transparent.
            this.dim(args[0].trim(), new AlphaAnimation(this.parseValue(args[1]).equals(Boolean.TRUE) ? 1.0f : 0.0f, this.parseValue(args[2]).equals(Boolean.TRUE) ? 1.0f : 0.0f));
        }
    }

    // Takes a name, a view, a property name, then the values from index 3 on, so (a, v, "alpha",
    // 0, 1) builds values {0.0, 1.0}.
    public void dhas(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        // Clears the name first, so if the lookup or a parse below throws, the variable holds null
        // rather than its old animator.
        this.dim(args[0].trim(), null);
        Object object2 = this.parseValue(args[1]);
        View view = object2 instanceof View ? (View)object2 : this.findView(object2, args[1]);
        float[] values = new float[n - 3];
        int n2 = 0;
        for (int i = 3; i < n; ++i) {
            values[n2] = Float.parseFloat(this.evalString(args[i]));
            ++n2;
        }
        this.dim(args[0].trim(), PropertyAnimators.ofFloat(view, this.evalString(args[2]), values));
    }

    // Takes a name, then a mode, then the animators. Only "sequen" and "together" fill the group;
    // any other mode stores an empty group.
    public void dhast(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        // Cleared first for the same reason as in dhas.
        this.dim(args[0].trim(), null);
        AnimatorGroup animatorSet = new AnimatorGroup();
        Animator3[] animators = new Animator3[n - 2];
        int n2 = 0;
        for (int i = 2; i < n; ++i) {
            Object object = this.parseValue(args[i]);
            if (object instanceof Animator3) {
                animators[n2] = (Animator3)object;
                ++n2;
            }
        }
        Object mode = this.parseValue(args[1]);
        if (mode.equals("sequen")) {
            animatorSet.playSequentially(animators);
        } else if (mode.equals("together")) {
            animatorSet.playTogether(animators);
        }
        this.dim(args[0].trim(), animatorSet);
    }

    // With two arguments it either creates a drawable (name, boolean) or runs (drawable,
    // "start"/"stop"). With three it handles (drawable, "running", name) or adds a frame
    // (drawable, frame, durationMs).
    public void dhb(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        if (n == 2) {
            Object object2 = this.parseValue(args[1]);
            if (object2 instanceof Boolean) {
                AnimationDrawable drawable = new AnimationDrawable();
                // The one-shot flag is the negation, so true makes the drawable loop.
                drawable.setOneShot(!this.parseValue(args[1]).equals(Boolean.TRUE));
                this.dim(args[0].trim(), drawable);
                return;
            }
            if (object2.equals("start")) {
                Object object = this.parseValue(args[0]);
                if (object instanceof AnimationDrawable) {
                    ((AnimationDrawable)object).start();
                    return;
                }
            } else if (object2.equals("stop")) {
                Object object = this.parseValue(args[0]);
                if (object instanceof AnimationDrawable) {
                    ((AnimationDrawable)object).stop();
                    return;
                }
            }
        } else if (n == 3) {
            Object object = this.parseValue(args[0]);
            if (object instanceof AnimationDrawable) {
                AnimationDrawable drawable = (AnimationDrawable)object;
                Object frame = this.parseValue(args[1]);
                if (frame.equals("running")) {
                    this.dim(args[2].trim(), drawable.isRunning());
                    return;
                }
                Drawable frameDrawable;
                if (frame instanceof Drawable) {
                    frameDrawable = (Drawable)frame;
                } else if (frame instanceof Bitmap) {
                    frameDrawable = new BitmapDrawable((Bitmap)frame);
                } else {
                    // Any frame that is neither a Drawable nor a Bitmap is treated as a path
                    // string.
                    String path = String.valueOf(frame);
                    frameDrawable = DrawableLoader.load(this.context, path);
                }
                // The frame duration goes through Double, so "100.9" becomes 100 ms.
                drawable.addFrame(frameDrawable, (int)Double.parseDouble(this.evalString(args[2])));
            }
        }
    }

    // The first line carries the arguments; the lines after it hold the handler blocks.
    public void dhon(String command) {
        String[] args = EventArgs.splitArgs(this.getFirstLineArgs(command));
        ArrayList bodies = new ArrayList<>();
        String[] lines = StringSplitter.splitByChar(command, '\n');
        String block = "";
        int depth = 0;
        // collect each brace-delimited block; an "else" line starts a new one
        for (int n = 0; n < lines.length; n++) {
            // Only a line that is exactly "{" or "}" changes the depth; a brace at the end of a
            // text line is ordinary text.
            if (lines[n].equals("{")) {
                ++depth;
            } else if (lines[n].equals("}")) {
                --depth;
            } else if (depth == 0) {
                if (lines[n].startsWith("else")) {
                    block = PredicateUtils.appendAndBuild(new StringBuilder(), lines[n], "\n");
                }
                continue;
            }
            block = PredicateUtils.appendAndBuild(PredicateUtils.builderOf(block), lines[n], "\n");
            if (depth == 0) {
                // The block passed on still includes its outer brace lines.
                bodies.add(this.extractBody(block));
            }
        }
        Object target = this.parseValue(args[0]);
        if (target instanceof Animation) {
            Animation animation = (Animation)target;
            Object[] handlers = bodies.toArray();
            DataHolder holder = new DataHolder();
            holder.lastValue = null;
            holder.count = -1;
            holder.owner = this;
            holder.bodies = handlers;
            holder.count = handlers.length;
            // An Animation holds a single listener, so a second dhon on the same Animation
            // replaces the earlier handlers.
            animation.setAnimationListener(new ScriptAnimationListener(holder, 1));
            return;
        }
        if (target instanceof Animator3) {
            Animator3 animator = (Animator3)target;
            Object[] handlers = bodies.toArray();
            DataHolder holder = new DataHolder();
            holder.lastValue = null;
            holder.count = -1;
            holder.owner = this;
            holder.bodies = handlers;
            // Exactly one handler gets the single-handler listener; zero or several get the
            // multi-handler one.
            if ((holder.count = handlers.length) == 1) {
                animator.addListener(new SingleAnimatorListener(holder, 1));
                return;
            }
            animator.addListener(new MultiAnimatorListener(holder, 1));
        }
    }

    public void dhr(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        if (n == 3) {
            // The three-argument form rotates from args[1] to args[2] degrees about the view's
            // top-left corner.
            this.dim(args[0].trim(), new RotateAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2]))));
            return;
        }
        if (n == 7) {
            // The pivot types go through Double, so "1.0" is accepted as 1.
            this.dim(args[0].trim(), new RotateAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2])), (int)Double.parseDouble(this.evalString(args[3])), Float.parseFloat(this.evalString(args[4])), (int)Double.parseDouble(this.evalString(args[5])), Float.parseFloat(this.evalString(args[6]))));
        }
    }

    // Five arguments give from/to scale on X and Y; nine add a pivot type and value for each axis.
    // Other counts do nothing.
    public void dhs(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        if (n == 5) {
            this.dim(args[0].trim(), new ScaleAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2])), Float.parseFloat(this.evalString(args[3])), Float.parseFloat(this.evalString(args[4]))));
            return;
        }
        if (n == 9) {
            this.dim(args[0].trim(), new ScaleAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2])), Float.parseFloat(this.evalString(args[3])), Float.parseFloat(this.evalString(args[4])), (int)Double.parseDouble(this.evalString(args[5])), Float.parseFloat(this.evalString(args[6])), (int)Double.parseDouble(this.evalString(args[7])), Float.parseFloat(this.evalString(args[8]))));
        }
    }

    public void dhset(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        int n = args.length;
        // The interpolator is shared only when args[1] is Boolean.TRUE. Arguments that aren't
        // Animations are skipped, and the rest keep their order.
        AnimationSet set = new AnimationSet(this.parseValue(args[1]).equals(Boolean.TRUE));
        for (int i = 2; i < n; ++i) {
            Object object2 = this.parseValue(args[i]);
            if (object2 instanceof Animation) {
                set.addAnimation((Animation)object2);
            }
        }
        this.dim(args[0].trim(), set);
    }

    public void dht(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        if (args.length == 5) {
            // The four values are from/to deltas on X and Y, in pixels.
            this.dim(args[0].trim(), new TranslateAnimation(Float.parseFloat(this.evalString(args[1])), Float.parseFloat(this.evalString(args[2])), Float.parseFloat(this.evalString(args[3])), Float.parseFloat(this.evalString(args[4]))));
        }
    }

    // "ss." and "sss." prefixes store into the other variable scopes
    public void dim(String string, Object object) {
        // Splits at the first '.' only, so "ss.a.b" stores "a.b" in scope 1. An unknown prefix
        // such as "x.y" stores "y" locally and drops the prefix. The prefix is compared untrimmed
        // here.
        int n = string.indexOf(46);
        HashMap hashMap = this.localVariables;
        if (n != -1) {
            String prefix = string.substring(0, n);
            String name = string.substring(n + 1);
            if (prefix.equals("ss")) {
                this.setVariable(1, object, name);
                return;
            }
            if (prefix.equals("sss")) {
                this.setVariable(2, object, name);
                return;
            }
            hashMap.put(name, object);
            return;
        }
        hashMap.put(string, object);
    }

    public void dim_y(String command) {
        // Takes the text between the first '(' and the last ')'; the first ',' in it separates the
        // expression from the target name, so the expression itself can't contain a comma.
        String inner = command.substring(command.indexOf(40) + 1, command.lastIndexOf(41));
        int n = inner.indexOf(44);
        String expression = inner.substring(0, n).trim();
        // Turning every operator into a comma leaves the list of operand tokens.
        String operands = expression.replace('+', ',').replace('-', ',').replace('*', ',').replace('/', ',').replace('(', ',')
                .replace(')', ',').replace('%', ',');
        // Operators are padded and the whole expression is wrapped in spaces, so replacing " a "
        // can't hit the inside of "ab". With a=3 and b=4, " a + b " becomes "3+4".
        String spaced = " " + expression.replace("+", " + ").replace("-", " - ").replace("*", " * ").replace("/", " / ")
                .replace("(", " ( ").replace(")", " ) ").replace("%", " % ") + " ";
        for (String operand : StringSplitter.splitByChar(operands, ',')) {
            spaced = spaced.replace(" " + operand.trim() + " ", String.valueOf(this.parseValue(operand)));
        }
        // The cast to long truncates the result: 7.9 is stored as the string "7".
        this.dim(PredicateUtils.substringFrom(n, inner, 1), String.valueOf((long)SharedHelpers.evaluate(spaced)));
    }

    public void dim_y2(String command) {
        String inner = command.substring(command.indexOf(40) + 1, command.lastIndexOf(41));
        int n = inner.indexOf(44);
        String expression = inner.substring(0, n).trim();
        String operands = expression.replace('+', ',').replace('-', ',').replace('*', ',').replace('/', ',').replace('(', ',')
                .replace(')', ',').replace('%', ',');
        String spaced = " " + expression.replace("+", " + ").replace("-", " - ").replace("*", " * ").replace("/", " / ")
                .replace("(", " ( ").replace(")", " ) ").replace("%", " % ") + " ";
        for (String operand : StringSplitter.splitByChar(operands, ',')) {
            spaced = spaced.replace(" " + operand.trim() + " ", String.valueOf(this.parseValue(operand)));
        }
        // Rounds to two places, so 2/3 is stored as "0.67". String.format follows the default
        // locale, so the decimal separator may be a comma.
        this.dim(PredicateUtils.substringFrom(n, inner, 1), String.format("%.2f", Double.valueOf(SharedHelpers.evaluate(spaced))));
    }

    public void dim_yn(String command) {
        String inner = command.substring(command.indexOf(40) + 1, command.lastIndexOf(41));
        int n = inner.indexOf(44);
        String expression = inner.substring(0, n).trim();
        String operands = expression.replace('+', ',').replace('-', ',').replace('*', ',').replace('/', ',').replace('(', ',')
                .replace(')', ',').replace('%', ',');
        String spaced = " " + expression.replace("+", " + ").replace("-", " - ").replace("*", " * ").replace("/", " / ")
                .replace("(", " ( ").replace(")", " ) ").replace("%", " % ") + " ";
        for (String operand : StringSplitter.splitByChar(operands, ',')) {
            spaced = spaced.replace(" " + operand.trim() + " ", String.valueOf(this.parseValue(operand)));
        }
        // Stores the unrounded result text, so 7 becomes "7.0".
        this.dim(PredicateUtils.substringFrom(n, inner, 1), String.valueOf(SharedHelpers.evaluate(spaced)));
    }

    // The prefix is trimmed here. A missing name, or an unknown prefix with no matching entry,
    // returns null.
    public Object dimget2(String string) {
        int n = string.indexOf(46);
        HashMap hashMap = this.localVariables;
        if (n != -1) {
            String prefix = string.substring(0, n).trim();
            String name = PredicateUtils.substringFrom(n, string, 1);
            if (prefix.equals("ss")) {
                return EventArgs.ssVariables.get(name);
            }
            if (prefix.equals("sss")) {
                return EventArgs.sssVariables.get(name);
            }
            return hashMap.get(name);
        }
        return hashMap.get(string);
    }

    // The name starts at scope+2, which skips the command word and one space: "s a=1" at scope 0,
    // "ss b=2" at 1 and "sss c=3" at 2 all read the name from there.
    public boolean dims(String command, int scope) {
        int n2 = command.indexOf(61);
        if (n2 == -1) {
            String name = PredicateUtils.substringFrom(scope, command, 2);
            // A name that looks like a number or contains a space is rejected, and the method
            // returns false without storing anything.
            if ((name == null ? true : !name.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) && name.indexOf(32) == -1) {
                this.setVariable(scope, null, name);
                return true;
            }
        } else {
            String name = command.substring(scope + 2, n2).trim();
            if ((name == null ? true : !name.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) && name.indexOf(32) == -1) {
                String value = PredicateUtils.substringFrom(n2, command, 1);
                // Any quote sends the value down this path: a well-formed "..." literal is stored
                // unescaped, and anything else is parsed as an expression.
                if (value.contains("\"")) {
                    boolean quoted;
                    if (value.startsWith("\"") && value.endsWith("\"")) {
                        quoted = true;
                    } else {
                        quoted = false;
                    }
                    if (quoted && ScriptTextUtils.isValidQuotedString(value)) {
                        this.setVariable(scope, EventArgs.unescape(value.substring(1, value.length() - 1)), name);
                    } else {
                        try {
                            ExpressionNode2 node = ExpressionParser.parse(value, new VariableResolver(this));
                            double number = node.numberValue();
                            int state = node.booleanState();
                            // A non-negative boolean state means a boolean result, where any
                            // non-zero state is true. Otherwise type 3 stores the object, type 2
                            // stores the data, and anything else stores the double.
                            if (state >= 0) {
                                this.setVariable(scope, state != 0, name);
                            } else {
                                int type = node.getType();
                                if (type == 3) {
                                    this.setVariable(scope, node.objectValue(), name);
                                } else if (type == 2) {
                                    this.setVariable(scope, node.getData(), name);
                                } else {
                                    this.setVariable(scope, number, name);
                                }
                            }
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                            // When parsing fails, a value wrapped in quotes falls back to its
                            // unescaped text; an unwrapped one returns false with nothing stored.
                            if (!quoted) {
                                return false;
                            }
                            this.setVariable(scope, EventArgs.unescape(value.substring(1, value.length() - 1)), name);
                        }
                    }
                    return true;
                }
                if (value.equals("null")) {
                    this.setVariable(scope, null, name);
                    return true;
                }
                if (value.equals("true")) {
                    this.setVariable(scope, Boolean.TRUE, name);
                    return true;
                }
                if (value.equals("false")) {
                    this.setVariable(scope, Boolean.FALSE, name);
                    return true;
                }
                if (value.matches("[+-]?[0-9]+[0-9]*(\\.[0-9]+)?")) {
                    if (value.contains(".")) {
                        if (value.startsWith("00")) {
                            this.setVariable(scope, value, name);
                        }
                        this.setVariable(scope, Double.parseDouble(value), name);
                        return true;
                    }
                    if (name.startsWith("00")) {
                        this.setVariable(scope, value, name);
                    }
                    // Any literal of nine characters or fewer fits in an int. Ten characters or
                    // more, such as "-123456789", goes to Long, and more than 19 digits makes
                    // Long.parseLong throw.
                    if (value.length() < 10) {
                        this.setVariable(scope, Integer.parseInt(value), name);
                        return true;
                    }
                    this.setVariable(scope, Long.parseLong(value), name);
                    return true;
                }
                // Anything that isn't a literal is resolved through getValue.
                this.setVariable(scope, this.getValue(value), name);
                return true;
            }
        }
        return false;
    }

    public void dslist(String command) {
        String[] args = EventArgs.splitArgs(this.getArgs(command));
        if (args.length == 2) {
            Object object = this.parseValue(args[1]);
            // The Integer check picks ArrayList.remove(int), which removes by position. -1 clears
            // the list, and any other value goes to remove(Object), which drops the first equal
            // element.
            if (object instanceof Integer) {
                int n = Integer.parseInt(String.valueOf(object));
                if (n == -1) {
                    ((ArrayList)this.parseValue(args[0])).clear();
                    return;
                }
                ((ArrayList)this.parseValue(args[0])).remove(n);
                return;
            }
            ((ArrayList)this.parseValue(args[0])).remove(object);
        }
    }

    public void end() {
        this.initial.finish();
    }

    public void endkeyboard() {
        // peekDecorView returns null before the window's decor exists; the keyboard is then left
        // as it is.
        View view = this.initial.getWindow().peekDecorView();
        if (view != null) {
            ((InputMethodManager)this.context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void ends() {
        // Opens the home screen. The activity is not finished, so it stays in the background.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.addFlags(270532608);
        this.context.startActivity(intent);
    }

    public void endutw() {

        AppCompatDialog dialog =  EventArgs.currentDialog;

        if (dialog != null) {
            dialog.dismiss();
            // Cleared so that a repeat call finds no dialog and does nothing.
            EventArgs.currentDialog = null;
        }
    }

}
