/*
 * Robolectric tests of the file, zip, socket and SQLite script commands. Each test runs against a
 * fresh screen, reads results back from script variables and checks them against the real files
 * under the app's files directory. In script paths, $ points into getFilesDir(), @ reads an asset,
 * an absolute path is kept as written, and a bare or %-prefixed name lands in FileHelper's default
 * directory. Many checks pin down the value stored on failure, which is false or null, so a
 * failing command keeps the script running. The socket test polls through until, because server
 * and client react on other threads.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import unnamed.FileHelper;

/** Files, zip archives and SQLite (jobs 7 and 8): the f..., sot/sota and sqlite/sql/sqlsele commands. */
public class FilesTest extends ProgramTest {

    /**
     * This is the folder that $-prefixed script paths resolve to.
     */
    private File files() {
        return app().getFilesDir();
    }

    @Test
    public void scriptWritesReadsMeasuresAndDeletesAFile() {
        mian screen = startProgram();
        // The file goes through a full cycle here. It is written, read, checked and measured, then
        // deleted, checked again, and deleted a second time while already missing.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "fw(\"$notes/a.txt\", \"hello 世界\")",
                "fr(\"$notes/a.txt\", text)",
                "fe(\"$notes/a.txt\", there)",
                "fs(\"$notes/a.txt\", size)",
                "fd(\"$notes/a.txt\", deleted)",
                "fe(\"$notes/a.txt\", after)",
                "fd(\"$notes/a.txt\", again)"));
        assertEquals("hello 世界", yu.getValue("text"));
        assertEquals(true, yu.getValue("there"));
        // "hello " is 6 bytes and each of the two CJK characters takes 3 bytes in UTF-8, so the 12
        // that fs stores as a long shows that fw writes UTF-8 by default.
        assertEquals(12L, yu.getValue("size"));
        assertEquals(true, yu.getValue("deleted"));
        assertEquals(false, yu.getValue("after"));
        // A missing file: fd stores false without a delete.
        assertEquals(false, yu.getValue("again"));
        assertFalse(new File(files(), "notes/a.txt").exists());
    }

    @Test
    public void pathsResolveToAppFoldersAssetsAndStorageAndEncodingsApply() throws Exception {
        mian screen = startProgram();
        // FileHelper's default directory is where bare and %-prefixed names resolve; "%s.txt"
        // becomes "s.txt" there.
        String storage = FileHelper.getDefaultDir(app());
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "fr(\"@mian.iyu\", asset)",
                "fw(\"%s.txt\", \"percent\")",
                "fw(\"plain.txt\", \"plain\")",
                "fw(\"" + files() + "/abs.txt\", \"absolute\")",
                "fw(\"$gbk.txt\", \"GBK\", \"中文\")",
                "fr(\"$gbk.txt\", \"GBK\", gbk)",
                "fr(\"$missing.txt\", missing)",
                "fdir(root)",
                "fdir(\"$sub\", sub)"));
        assertTrue(((String) yu.getValue("asset")).contains("<View id=\"1\""));
        assertEquals("percent", read(new File(storage, "s.txt")));
        assertEquals("plain", read(new File(storage, "plain.txt")));
        assertEquals("absolute", read(new File(files(), "abs.txt")));
        assertArrayEquals("中文".getBytes(Charset.forName("GBK")), Files.readAllBytes(new File(files(), "gbk.txt").toPath()));
        assertEquals("中文", yu.getValue("gbk"));
        // Reading a missing file stores null.
        assertNull(yu.getValue("missing"));
        // fdir without a path gives the default directory. With a $ path it gives that path
        // resolved under the files directory.
        assertEquals(storage, yu.getValue("root"));
        assertEquals(new File(files(), "sub").getPath(), yu.getValue("sub"));
    }

    @Test
    public void foldersAreCopiedMovedAndListed() {
        mian screen = startProgram();
        write(new File(files(), "d/one.txt"), "1");
        write(new File(files(), "d/inner/two.txt"), "22");
        write(new File(files(), "kept.txt"), "old");
        // The d folder holds one.txt ("1") and inner/two.txt ("22"), while kept.txt holds "old",
        // which the no-overwrite copy must leave alone.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "fc(\"$d\", \"$copy\", copied)",
                "fc(\"$d/one.txt\", \"$kept.txt\", false, overwritten)",
                "fc(\"$nothing\", \"$x\", fromMissing)",
                "ft(\"$copy/one.txt\", \"$moved/uno.txt\", moved)",
                "fl(\"$d\", all)",
                "fl(\"$d\", true, dirs)",
                "fl(\"$d\", false, plain)",
                "fl(\"$nothing\", false, none)",
                "fi(\"$d\", isDir)",
                "fi(\"$d/one.txt\", isFileDir)",
                "fs(\"$d\", dirSize)"));
        assertEquals(true, yu.getValue("copied"));
        // Copying a folder copies its subfolders as well.
        assertEquals("22", read(new File(files(), "copy/inner/two.txt")));
        // fc with false refuses to replace an existing target and stores false, so kept.txt still
        // reads "old".
        assertEquals(false, yu.getValue("overwritten"));
        assertEquals("old", read(new File(files(), "kept.txt")));
        assertEquals(false, yu.getValue("fromMissing"));
        assertEquals(true, yu.getValue("moved"));
        // ft moves the file. The source is gone and its content shows up under the new name, in a
        // folder that did not exist before.
        assertFalse(new File(files(), "copy/one.txt").exists());
        assertEquals("1", read(new File(files(), "moved/uno.txt")));
        // fl with no flag gives a String[] of every name. true gives only folders and false gives
        // only files, both as Object[], and a missing folder gives null.
        assertArrayEquals(new String[]{"inner", "one.txt"}, (String[]) yu.getValue("all"));
        assertArrayEquals(new Object[]{"inner"}, (Object[]) yu.getValue("dirs"));
        assertArrayEquals(new Object[]{"one.txt"}, (Object[]) yu.getValue("plain"));
        assertNull(yu.getValue("none"));
        assertEquals(true, yu.getValue("isDir"));
        assertEquals(false, yu.getValue("isFileDir"));
        // fs on a folder adds up the file sizes in it, including the subfolder: 1 byte for "1"
        // plus 2 bytes for "22" gives 3.
        assertEquals(3L, yu.getValue("dirSize"));
    }

    @Test
    public void foldersAreZippedAndUnzippedAndAssetsExtracted() {
        mian screen = startProgram();
        write(new File(files(), "src/a.txt"), "A");
        write(new File(files(), "src/b/c.txt"), "C");
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "fuz(\"$src\", \"UTF-8\", \"$out/src.zip\", count)",
                "fj(\"$out/src.zip\", \"$unzipped\", unzipped)",
                "fj(\"$out/none.zip\", \"$unzipped\", fromMissing)",
                "fuzs(\"mian.iyu\", \"$copied/mian.iyu\", extracted)",
                "fuzs(\"no-such-asset\", \"$copied/x\", noAsset)"));
        // The count of 2 covers the two files, a.txt and b/c.txt, and the b folder itself is not
        // counted.
        assertEquals(2, yu.getValue("count"));
        assertEquals(true, yu.getValue("unzipped"));
        // Unzipping rebuilds the subfolders stored in the archive.
        assertEquals("A", read(new File(files(), "unzipped/a.txt")));
        assertEquals("C", read(new File(files(), "unzipped/b/c.txt")));
        // A missing archive, like a missing asset in fuzs below, stores false.
        assertEquals(false, yu.getValue("fromMissing"));
        assertEquals(true, yu.getValue("extracted"));
        assertTrue(read(new File(files(), "copied/mian.iyu")).contains("<UIEventset>"));
        assertEquals(false, yu.getValue("noAsset"));
    }

    @Test
    public void filesOpenInAViewerOrTheInstaller() {
        mian screen = startProgram();
        write(new File(files(), "page.html"), "<p>hi</p>");
        write(new File(files(), "app.APK"), "PK");
        run(screen, String.join("\n",
                "fo(\"$page.html\")",
                "fo(\"$app.APK\")",
                "fo(\"$missing.txt\")"));
        // The newest started intent comes first; the missing file started none.
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The ".APK" extension is matched without regard to case, and it still gets the
        // package-archive type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/html", view.getType());
        // The viewer receives a content URI, not a file URI.
        assertEquals("content", view.getData().getScheme());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void socketServerAndClientExchangeTextAndFilesOverLoopback() throws Exception {
        mian screen = startProgram();
        write(new File(files(), "notes.txt"), "file body");
        // Binding port 0 finds a free port. The probe socket is closed before the script's server
        // binds to that port.
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // The server saves received files under $received, and its block runs for each incoming
        // message, with st_msG holding the message and st_ssR used as the target that sota
        // answers. The client's block stores each reply in reply.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "sot(" + port + ", \"$received\", 5000, 10, true, server)",
                "{",
                "s got = st_msG",
                "sota(st_ssR, \"str\", \"pong\")",
                "}",
                "sot(\"127.0.0.1\", " + port + ", 5000, true, client)",
                "{",
                "s reply = st_msG",
                "}"));
        try {
            // Nothing is sent until the client reports one open connection.
            until(yu, "sot(client, \"size\", n)", "n", 1);
            yu.YuGoX(Aid_YuCodeX.YuLaGf("sot(client, \"str\", \"ping\")"));
            // An empty script makes until simply wait for the reply that arrives through the
            // client's block.
            until(yu, "", "reply", "pong");
            assertEquals("ping", yu.getValue("got"));
            // bytes arrive as bytes, which st_msG writes as their numbers
            yu.YuGoX(Aid_YuCodeX.YuLaGf("sot(client, \"bt\", \"104 105 33\")"));
            until(yu, "", "got", "104 105 33");
            yu.YuGoX(Aid_YuCodeX.YuLaGf("sot(client, \"file\", \"$notes.txt\")"));
            String saved = new File(files(), "received/notes.txt").getPath();
            // A received file is saved under the server's receive folder by its own name, and
            // st_msG holds the saved path.
            until(yu, "", "got", saved);
            assertEquals("file body", read(new File(saved)));
            // A client that hangs up leaves the server's connections.
            yu.YuGoX(Aid_YuCodeX.YuLaGf("sot(client, \"re\")"));
            // After the client closes with "re", the server's connection count must fall back to
            // 0.
            until(yu, "sot(server, \"size\", left)", "left", 0);
        } finally {
            // Both ends are closed even when an assertion fails, so no socket stays bound to the
            // port after the test.
            yu.YuGoX(Aid_YuCodeX.YuLaGf("sot(client, \"re\")\nsot(server, \"re\")"));
        }
    }

    /** Runs script in yu (again every 20 ms) until the variable holds the value, for up to five seconds. */
    private static void until(Aid_YuCodeX yu, String script, String name, Object value) throws InterruptedException {
        // The script runs at least once even if the value already holds. With "" the loop only
        // waits, and the final assertEquals reports the last value if the five seconds run out.
        long end = System.currentTimeMillis() + 5000;
        do {
            yu.YuGoX(Aid_YuCodeX.YuLaGf(script));
            Thread.sleep(20);
        } while (!value.equals(yu.getValue(name)) && System.currentTimeMillis() < end);
        assertEquals(value, yu.getValue(name));
    }

    @Test
    public void sqliteDatabaseByNameHoldsTablesAndRowsReadThroughACursor() {
        mian screen = startProgram();
        // A bare name puts the database in the app's database folder. "add" with column
        // definitions creates the table, and "add" with a column list and values inserts a row.
        // "sele" returns a cursor over name for rows where id = 2.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "sqlite(db, \"shop.db\")",
                "sql(db, \"fruit\", \"add\", \"id integer, name text\", made)",
                "sql(db, \"fruit\", \"add\", \"id, name\", \"1, 'apple'\", one)",
                "sql(db, \"fruit\", \"add\", \"id, name\", \"2, 'pear'\", two)",
                "sql(db, \"fruit\", \"sele\", \"name\", \"id = 2\", c)",
                "sqlsele(c, \"count\", count)",
                "sqlsele(c, \"next\", moved)",
                "sqlsele(c, 0, name)",
                "sqlsele(c, \"re\")",
                "sqlite(db, \"re\")",
                "sqlite(\"shop.db\", \"ip\", exists)"));
        assertEquals(true, yu.getValue("made"));
        assertEquals(true, yu.getValue("one"));
        assertEquals(true, yu.getValue("two"));
        // Only the pear row matches, so count is 1. "next" moves to that row, and index 0 reads
        // its name.
        assertEquals(1, yu.getValue("count"));
        assertEquals(true, yu.getValue("moved"));
        assertEquals("pear", yu.getValue("name"));
        assertEquals(true, yu.getValue("exists"));
        assertTrue(app().getDatabasePath("shop.db").isFile());
    }

    @Test
    public void sqliteFileDatabaseUpdatesDeletesDropsAndMovesItsCursor() {
        mian screen = startProgram();
        // A $ path creates the data folder for the database file. Two-argument sql runs raw SQL,
        // and three rows are inserted with ids 1, 2 and 3.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "sqlite(db, \"$data/notes.db\")",
                "sql(db, \"create table note (id integer, body text)\")",
                "sql(db, \"insert into note values (1, 'a'), (2, 'b'), (3, 'c')\")",
                "sql(db, \"note\", \"up\", \"body = 'B'\", \"id = 2\", updated)",
                "sql(db, \"note\", \"del\", \"id = 1\", deleted)",
                "sql(db, \"select id, body from note order by id\", c)",
                "sqlsele(c, \"columncount\", columns)",
                "sqlsele(c, \"last\", atLast)",
                "sqlsele(c, \"1\", lastBody)",
                "sqlsele(c, \"position\", 0)",
                "sqlsele(c, \"getposition\", position)",
                "sqlsele(c, 1, firstBody)",
                "sql(db, \"select * from nowhere\", bad)",
                "sql(db, \"note\", \"ip\", hasTable)",
                "sql(db, \"note\", \"del\", dropped)",
                "sql(db, \"note\", \"ip\", hasTableAfter)",
                "sqlite(db, \"re\")",
                "sqlite(\"$data/notes.db\", \"ip\", there)",
                "sqlite(\"$data/notes.db\", \"del\", removed)",
                "sqlite(\"$data/notes.db\", \"ip\", thereAfter)"));
        assertTrue(new File(files(), "data").isDirectory());
        assertEquals(true, yu.getValue("updated"));
        assertEquals(true, yu.getValue("deleted"));
        // The query selects id and body, which gives 2 columns. "last" lands on id 3, so the
        // string index "1" reads "c".
        assertEquals(2, yu.getValue("columns"));
        assertEquals(true, yu.getValue("atLast"));
        assertEquals("c", yu.getValue("lastBody"));
        assertEquals(0, yu.getValue("position"));
        // Position 0 is now id 2, because id 1 was deleted. Its body reads "B" after the update.
        assertEquals("B", yu.getValue("firstBody"));
        // A failing query stores null instead of a cursor.
        assertNull(yu.getValue("bad"));
        assertEquals(true, yu.getValue("hasTable"));
        // "del" with a where clause deletes rows, while "del" with only a table name drops the
        // table, so "ip" finds no table afterwards.
        assertEquals(true, yu.getValue("dropped"));
        assertEquals(false, yu.getValue("hasTableAfter"));
        // With a path, "ip" checks that the database file exists and "del" deletes that file.
        assertEquals(true, yu.getValue("there"));
        assertEquals(true, yu.getValue("removed"));
        assertEquals(false, yu.getValue("thereAfter"));
    }
}
