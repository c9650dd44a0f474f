/*
 * Runs scripts on a started program screen and checks the values they leave in script variables.
 * Each test covers one area of the language: values and scopes, control flow and functions,
 * strings, lists, JSON, and literals and conditions. Each test passes newline-joined lines to run
 * and reads results through getValue on the returned Aid_YuCodeX. Blocks that run on another
 * thread are checked by polling the recorded toasts, since they finish at no fixed time.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;
import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import unnamed.v4;

/** The script language: values, control flow, functions, strings, lists and JSON. */
public class ScriptLanguageTest extends ProgramTest {

    private static String lines(String... lines) {
        return String.join("\n", lines);
    }

    /**
     * Script arithmetic can leave an Integer, a Long or a Double, so number comparisons go through
     * doubleValue.
     */
    private static double number(Object value) {
        return ((Number) value).doubleValue();
    }

    @Test
    public void valuesScopesArithmeticRandomTimeAndWait() {
        mian screen = startProgram();
        // The start time lets the test check that stop(30) held the script for at least 30 ms.
        long start = System.currentTimeMillis();
        Aid_YuCodeX yu = run(screen, lines(
                "s a = 7",
                "ss shared = \"two\"",
                "sss global = 3",
                "s d = a * 2 + sss.global",
                "s(a * 2, twice)",
                "s power = 2 ^ 3 ^ 2",
                "sjia(a, 3, sum)",
                "sjian(a, 3, diff)",
                "scheng(a, 3, prod)",
                "schu(a, 2, half)",
                "syu(a, 3, rest)",
                "sn(a / 2, exact)",
                "s2(a / 3, third)",
                "sran(1, 6, dice)",
                "time(\"Y\", year)",
                "stop(30)"));
        assertTrue(System.currentTimeMillis() - start >= 30);
        assertEquals(7, yu.getValue("a"));
        // d is 7 * 2 + 3 = 17, with the 3 read from the sss scope by the name sss.global.
        assertEquals(17.0, number(yu.getValue("d")), 0);
        // The s(expression, name) form stores 14 as a Long, while s a = 7 left an Integer.
        assertEquals(14L, yu.getValue("twice"));
        // 2 ^ 3 ^ 2 is 512, so ^ groups from the right: 3 ^ 2 = 9, then 2 ^ 9 = 512. Grouping from
        // the left would give 64.
        assertEquals(512.0, number(yu.getValue("power")), 0);
        // With a = 7: 7 + 3 = 10, 7 - 3 = 4, 7 * 3 = 21, 7 / 2 = 3 with the fraction dropped, and
        // 7 % 3 = 1, all as Long.
        assertEquals(Arrays.asList(10L, 4L, 21L, 3L, 1L), Arrays.asList(yu.getValue("sum"),
                yu.getValue("diff"), yu.getValue("prod"), yu.getValue("half"), yu.getValue("rest")));
        // sn keeps the fraction, giving 7 / 2 = 3.5, whereas s2 turns 7 / 3 into the text 2.33,
        // with two decimals.
        assertEquals(3.5, number(yu.getValue("exact")), 0);
        assertEquals("2.33", yu.getValue("third"));
        int dice = (Integer) yu.getValue("dice");
        assertTrue(dice >= 1 && dice <= 6);
        // time with Y yields the current year as a string.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), yu.getValue("year"));
        // Another event of the program sees the shared scopes but not the first one's locals.
        Aid_YuCodeX other = run(screen, "s seen = ss.shared");
        assertEquals("two", other.getValue("seen"));
        assertEquals(3, other.getValue("sss.global"));
        assertNull(other.getValue("a"));
    }

    @Test
    public void controlFlowThreadsFunctionsAndConsole() throws InterruptedException {
        // lib.myu is written before the program starts, and the script calls its functions as
        // $lib.add and $lib.mul.
        write(new File(app().getFilesDir(), "lib.myu"), lines(
                "fn add(x, y)",
                "{",
                "sss libsum = x + y",
                "}",
                "fn mul(x, y)",
                "{",
                "s product = x * y",
                "}"));
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, lines(
                "s n = 5",
                "f(n > 9)",
                "{",
                "s size = \"big\"",
                "}",
                "else f(n > 3)",
                "{",
                "s size = \"mid\"",
                "}",
                "else",
                "{",
                "s size = \"small\"",
                "}",
                "s count = 0",
                "w(true)",
                "{",
                "s count = count + 1",
                "f(count == 3)",
                "{",
                "break",
                "}",
                "}",
                "s total = 0",
                "for(s i = 1;i <= 4;i++)",
                "{",
                "s total = total + i",
                "}",
                "s passes = 0",
                "for(s j = 0;j < 3;j += step)",
                "{",
                "s j = j + 1",
                "s passes = passes + 1",
                "f(passes == 9)",
                "{",
                "break",
                "}",
                "}",
                "fn $lib.add(n, 2)",
                "call(nothing, \"myu\", \"$lib.mul\", n, 3)",
                "syso(size)",
                "gvs(3, button)",
                "ssj(button, \"clicki\")",
                "{",
                "tw(\"clicked\")",
                "}",
                "t()",
                "{",
                "ufnsui()",
                "{",
                "tw(\"from thread\")",
                "}",
                "}",
                "endcode",
                "s never = 1"));
        // n = 5 fails n > 9 and passes n > 3, so the middle branch sets size to mid.
        assertEquals("mid", yu.getValue("size"));
        // The w(true) loop adds 1 on each pass and leaves through break once count reaches 3.
        assertEquals(3.0, number(yu.getValue("count")), 0);
        // The for loop sums 1 + 2 + 3 + 4 = 10.
        assertEquals(10.0, number(yu.getValue("total")), 0);
        // A step that can't be applied leaves the variable as the body set it.
        assertEquals(3.0, number(yu.getValue("passes")), 0);
        // add(5, 2) puts 7 in the shared sss scope, and the product of 15 set inside mul(5, 3) can
        // be read from the calling script.
        assertEquals(7.0, number(yu.getValue("sss.libsum")), 0);
        assertEquals(15.0, number(yu.getValue("product")), 0);
        // syso(size) shows its text, mid, as a toast.
        assertTrue(ShadowToast.showedToast("mid"));
        // endcode stops the script, so the line after it never runs.
        assertNull(yu.getValue("never"));
        ((View) yu.getValue("button")).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("clicked"));
        // The t() block runs off the UI thread and ufnsui shows its toast. The loop waits up to
        // 250 × 20 ms for it.
        for (int i = 0; i < 250 && !ShadowToast.showedToast("from thread"); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(ShadowToast.showedToast("from thread"));
    }

    @Test
    public void stringsAndEncodings() {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, lines(
                "s text = \"Hello, World\"",
                "sr(text, \"World\", \"There\", replaced)",
                "sj(\"key=[v1];\", \"[\", \"]\", between)",
                "sl(\"a|b|c\", \"|\", parts)",
                "siof(text, \"o\", first)",
                "slof(text, \"o\", last)",
                "ssg(text, 0, 5, head)",
                "slg(text, length)",
                "strim(\"  pad  \", trimmed)",
                "slower(text, low)",
                "supper(text, up)",
                "stobm(\"a b&c\", \"utf-8\", encoded)",
                "sutf8to(encoded, decoded)",
                "sxb(text)",
                "shb(clip)",
                "otob(\"utf-8\", \"h\u00e9\", bytes)",
                "btoo(\"utf-8\", bytes, back)"));
        // sj takes the text between [ and ], so key=[v1]; gives v1. sl splits a|b|c on | into a
        // String array.
        assertEquals("Hello, There", yu.getValue("replaced"));
        assertEquals("v1", yu.getValue("between"));
        assertArrayEquals(new String[] {"a", "b", "c"}, (String[]) yu.getValue("parts"));
        // In Hello, World the first o is at index 4 and the last at 8. ssg(0, 5) gives Hello, and
        // the length is 12.
        assertEquals(Arrays.asList(4, 8, "Hello", 12, "pad", "hello, world", "HELLO, WORLD"),
                Arrays.asList(yu.getValue("first"), yu.getValue("last"), yu.getValue("head"),
                        yu.getValue("length"), yu.getValue("trimmed"), yu.getValue("low"), yu.getValue("up")));
        // stobm encodes in form style, turning the space into + and & into %26, and sutf8to
        // decodes the result back.
        assertEquals("a+b%26c", yu.getValue("encoded"));
        assertEquals("a b&c", yu.getValue("decoded"));
        // sxb puts the text on the clipboard and shb reads it back.
        assertEquals("Hello, World", yu.getValue("clip"));
        // otob lists the bytes as signed decimals. h is 104, and é in UTF-8 is the two bytes 0xC3
        // and 0xA9, which read as -61 and -87.
        assertEquals("104 -61 -87", yu.getValue("bytes"));
        assertEquals("h\u00e9", yu.getValue("back"));
    }

    @Test
    public void arraysAndLists() {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, lines(
                "nsz(3, arr)",
                "sssz(arr, 0, \"x\")",
                "sgsz(arr, 0, item)",
                "sgszl(arr, size)",
                "aslist(list, \"a\")",
                "aslist(list, \"b\")",
                "aslist(list, \"a\")",
                "aslist(list, \"z\", 0)",
                "sslist(list, 2, \"B\")",
                "gslist(list, 2, got)",
                "gslistl(list, count)",
                "gslistiof(list, \"a\", firstA)",
                "gslistlof(list, \"a\", lastA)",
                "gslistis(list, \"B\", hasB)",
                "dslist(list, 0)",
                "dslist(list, \"a\")",
                "gslistsz(list, rest)"));
        // nsz(3) makes a three-slot array, and slot 0 is given x.
        assertEquals("x", yu.getValue("item"));
        assertEquals(3, yu.getValue("size"));
        // Trace of the list: a, b, a gives [a, b, a]; inserting z at 0 gives [z, a, b, a]; setting
        // index 2 gives [z, a, B, a]. So got is B, count is 4, the first a is at 1 and the last at
        // 3.
        assertEquals(Arrays.asList("B", 4, 1, 3, true), Arrays.asList(yu.getValue("got"),
                yu.getValue("count"), yu.getValue("firstA"), yu.getValue("lastA"), yu.getValue("hasB")));
        // dslist with 0 removes by index, leaving [a, B, a]. With a it removes the first a,
        // leaving [B, a].
        assertArrayEquals(new Object[] {"B", "a"}, (Object[]) yu.getValue("rest"));
    }

    @Test
    public void json() {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, lines(
                "json(\"{\\\"a\\\":1,\\\"b\\\":[4,5]}\", obj)",
                "json(obj, \"get\", \"a\", a)",
                "json(obj, \"list\", \"b\", arr)",
                "json(arr, \"size\", n)",
                "json(arr, \"get\", 1, second)",
                "json(obj, \"set\", \"c\", \"x\")",
                "json(obj, \"del\", \"a\")",
                "json(obj, \"json\", text)",
                "json(\"not json\", bad)"));
        assertEquals(1, yu.getValue("a"));
        assertTrue(yu.getValue("arr") instanceof JSONArray);
        assertEquals(2, yu.getValue("n"));
        assertEquals(5, yu.getValue("second"));
        // After a is deleted and c is set, the object serialises as b then c. Text that isn't JSON
        // leaves bad null.
        assertEquals("{\"b\":[4,5],\"c\":\"x\"}", yu.getValue("text"));
        assertNull(yu.getValue("bad"));
    }

    /** A variable name that reads as a number is rejected: the script stops and shows where. */
    @Test
    public void numericVariableNameStopsTheScriptWithAnError() {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, lines("s ok = 1", "s 12 = 3", "s after = 1"));
        assertEquals(1, yu.getValue("ok"));
        assertNull(yu.getValue("after"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("YuErr"));
    }

    @Test
    public void literalsAndConditions() {
        mian screen = startProgram();
        // 007 stays the string 007 when stored and when joined with text. code + 1, however, reads
        // it as the number 7 and gives 8.
        Aid_YuCodeX yu = run(screen, lines(
                "s big = 1234567890",
                "s real = 2.5",
                "s code = 007",
                "s joined = \"code=\" + code",
                "s next = code + 1",
                "s flag = true",
                "s name = \"bob\"",
                "s escaped = \"a\\\"b\"",
                "f(name == \"bob\" && real > 2)",
                "{",
                "s both = 1",
                "}",
                "f(!flag || big < 0)",
                "{",
                "s either = 1",
                "}",
                "f(undefined(1) == 1)",
                "{",
                "s broken = 1",
                "}"));
        assertEquals(1234567890L, yu.getValue("big"));
        assertEquals(2.5, yu.getValue("real"));
        assertEquals("007", yu.getValue("code"));
        assertEquals("code=007", yu.getValue("joined"));
        assertEquals(8.0, number(yu.getValue("next")), 0);
        assertEquals(Boolean.TRUE, yu.getValue("flag"));
        assertEquals("a\"b", yu.getValue("escaped"));
        // name == bob and 2.5 > 2 both hold, so both is 1. !true and 1234567890 < 0 are both
        // false, so either stays unset.
        assertEquals(1, yu.getValue("both"));
        assertNull(yu.getValue("either"));
        // A call to an unknown function inside a condition leaves that block unrun.
        assertNull(yu.getValue("broken"));
    }

    @Test
    public void loopsOverCollectionsAndTheSecondIfHandler() {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, lines(
                "sl(\"x,y,z\", \",\", items)",
                "s joined = \"\"",
                "for(item;items)",
                "{",
                "ss(joined + item, joined)",
                "f(item == \"y\")",
                "{",
                "break",
                "}",
                "}",
                "s runs = 0",
                "for(1;3)",
                "{",
                "s runs = runs + 1",
                "}"));
        // for(item;items) visits x, y and z in order, and the break after y leaves joined as xy.
        assertEquals("xy", yu.getValue("joined"));
        // for(1;3) runs its body three times.
        assertEquals(3.0, number(yu.getValue("runs")), 0);
        // The static setting is put back to 0 in finally, so tests that run later start with 0
        // even when the assert fails.
        v4.ifMode = v4.ifModeY2;
        try {
            Aid_YuCodeX y2 = run(screen, lines(
                    "s n = 2",
                    "f(n == 1)",
                    "{",
                    "s r = \"one\"",
                    "}",
                    "else f(n == 2)",
                    "{",
                    "s r = \"two\"",
                    "}",
                    "else",
                    "{",
                    "s r = \"other\"",
                    "}"));
            // With the setting changed, the else f chain must still pick the branch for n == 2.
            assertEquals("two", y2.getValue("r"));
        } finally {
            v4.ifMode = 0;
        }
    }
}
