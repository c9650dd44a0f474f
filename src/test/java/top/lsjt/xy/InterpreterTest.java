/*
 * Runs one script with a for loop, a w block and an f/else pair, then reads the variables back
 * from the interpreter. Numbers may come back as any Number type, so they are compared as doubles.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;
import org.junit.Test;

public class InterpreterTest extends ProgramTest {

    @Test
    public void scriptSetsVariablesBranchesAndLoops() {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "s total = 0",
                "for(s i = 0;i < 5;i++)",
                "{",
                "s total = total + i",
                "}",
                "s n = 0",
                "w(n < 3)",
                "{",
                "s n = n + 1",
                "}",
                "f(total == 10)",
                "{",
                "s word = \"ten\"",
                "}",
                "else",
                "{",
                "s word = \"other\"",
                "}"));
        // 10 is 0+1+2+3+4, the sum of i over the five passes.
        assertEquals(10.0, ((Number) yu.getValue("total")).doubleValue(), 0);
        assertEquals(3.0, ((Number) yu.getValue("n")).doubleValue(), 0);
        assertEquals("ten", yu.getValue("word"));
    }
}
