/*
 * Holds the script language's command words and the switch between its two if handlers. lineDone
 * dispatches by index into commands, so the order of the entries is part of the language:
 * inserting or removing a word shifts every later handler. The array reference is final but its
 * entries are not, and the keyword fields share this same array, so a changed entry is seen
 * everywhere at once.
 */
package unnamed;

/**
 * The command table of the script language. Aid_YuCodeX.lineDone tests each line against
 * commands[i] with t(line, word), a prefix test on the first line; every word ends in "(" so no
 * word is a prefix of another. EventTracker.keywords (and EventArgs.keywords) point at this array.
 */
public final class v4 {

    // Index i is the word whose handler lineDone calls for v4.commands[i] (113 and 114 both reach zsp).
    public static final String[] commands = {
            "f(", "for(", "w(", "t(", "ssj(", "syso(", "tw(", "fd(", "fe(", "fs(",
            "fr(", "fc(", "fw(", "fl(", "ft(", "fdir(", "fuz(", "fuzs(", "fo(", "fj(",
            "s(", "s2(", "sn(", "sjia(", "sjian(", "scheng(", "schu(", "syu(", "ss(", "sr(",
            "sj(", "sl(", "siof(", "slof(", "ssg(", "slg(", "strim(", "slower(", "supper(", "stop(",
            "sran(", "nsz(", "sgsz(", "sssz(", "sgszl(", "hs(", "hd(", "hw(", "hws(", "ug(",
            "us(", "uigo(", "utw(", "endutw(", "end(", "ends(", "bfm(", "bfms(", "ula(", "uls(",
            "ulas(", "ulag(", "usms(", "ucall(", "time(", "fi(", "stobm(", "sutf8to(", "uycl(", "ushsp(",
            "bfv(", "bfvs(", "bfvss(", "ftz(", "uapp(", "uapplist(", "uapplistgo(", "uninapp(", "huf(", "nvw(",
            "uall(", "urvw(", "sbp(", "sdeg(", "bfs(", "tot(", "tzz(", "tsf(", "tfz(", "sxb(",
            "shb(", "tcc(", "usjxm(", "addv(", "gvs(", "aslist(", "sslist(", "gslist(", "gslistl(", "dslist(",
            "gslistsz(", "gslistis(", "gslistiof(", "gslistlof(", "nuibs(", "ngde(", "sit(", "uit(", "git(", "uqr(",
            "zdp(", "zpd(", "zps(", "zsp(", "zsp(", "lan(", "sjxx(", "simsi(", "simei(", "endkeyboard(",
            "hdfl(", "hdfla(", "hdd(", "hdda(", "hddgl(", "hddg(", "hdds(", "hdduigo(", "swh(", "ufnsui(",
            "se(", "usg(", "uzd(", "usxq(", "usxh(", "usx(", "ujp(", "bly(", "sqlite(", "sql(",
            "sqlsele(", "dha(", "dhs(", "dht(", "dhr(", "dhset(", "dhas(", "dhast(", "dh(", "dhon(",
            "dhb(", "hsas(", "has(", "uxf(", "tts(", "blp(", "otob(", "btoo(", "sot(", "sota(",
            "loadso(", "loadjar(", "cls(", "javacb(", "javanew(", "java(", "javax(", "javags(", "javass(", "res(",
            "clssm(", "zj(", "call(", "json(", "utb(", "tws(", "uht(", "cast(", "yul(", "rps("
    };

    /**
     * Selects the if handler in lineDone: f(line) unless ifMode equals ifModeY2, then if_y2(line).
     * Both handle the same "f(" chains; f is the default.
     */
    public static int ifMode = 0;
    /**
     * Only this value switches to if_y2; the default 0 and any other number keep f.
     */
    public static final int ifModeY2 = 1;

    /**
     * No instances; everything here is static.
     */
    private v4() {
    }

    /**
     * Delegates to EventTracker.splitArgs, so both places split argument text the same way.
     */
    public static String[] splitArgs(String args) {
        return EventTracker.splitArgs(args);
    }
}
