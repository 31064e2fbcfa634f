/*
 * Holds thirty-six static int values named resA to resZ and then resUpperA to resUpperJ, listed in
 * strictly ascending numeric order. The fields are not final, so they are not compile-time
 * constants: they cannot serve as switch case labels, and any code may reassign them, which would
 * break that ordering.
 */
package app.di3;

public final class ViewIds {
    /**
     * Some neighbouring values differ by exactly one, such as resC and resD or resS and resT.
     */
    public static int resA = 2131361897;
    public static int resB = 2131361904;
    public static int resC = 2131361944;
    public static int resD = 2131361945;
    public static int resE = 2131361982;
    public static int resF = 2131361983;
    public static int resG = 2131361999;
    public static int resH = 2131362025;
    public static int resI = 2131362026;
    public static int resJ = 2131362054;
    public static int resK = 2131362073;
    public static int resL = 2131362074;
    public static int resM = 2131362341;
    public static int resN = 2131362604;
    public static int resO = 2131362605;
    public static int resP = 2131362607;
    public static int resQ = 2131362635;
    public static int resR = 2131362654;
    public static int resS = 2131362808;
    public static int resT = 2131362809;
    public static int resU = 2131362811;
    public static int resV = 2131362812;
    public static int resW = 2131362813;
    public static int resX = 2131362837;
    public static int resY = 2131362839;
    public static int resZ = 2131362840;
    public static int resUpperA = 2131362841;
    public static int resUpperB = 2131363013;
    public static int resUpperC = 2131363014;
    public static int resUpperD = 2131363060;
    public static int resUpperE = 2131363090;
    public static int resUpperF = 2131363287;
    public static int resUpperG = 2131363307;
    public static int resUpperH = 2131363345;
    public static int resUpperI = 2131363346;
    public static int resUpperJ = 2131363347;
}
