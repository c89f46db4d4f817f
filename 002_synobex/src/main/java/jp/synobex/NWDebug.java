/*
 * Static on/off switches for individual debug features, all starting false; every flag except the
 * first can be reassigned while the game runs.
 */
package jp.synobex;

public class NWDebug {
    /**
     * As a final compile-time constant, this flag is inlined wherever it is read and cannot change
     * at run time.
     */
    public static final boolean debuggingEnabled = false;
    public static boolean debugPath = false;
    public static boolean debugGoal = false;
    public static boolean debugWater = false;
    public static boolean debugChunkBorder = false;
    public static boolean debugHeightMap = false;
    public static boolean debugCollisionBox = false;
    public static boolean debugNeighbors = false;
    public static boolean debugStructures = false;
    public static boolean debugLight = false;
    public static boolean debugWorldGenAttempt = false;
    public static boolean debugSolidFace = false;
    public static boolean debugChunkRender = false;

    public static boolean debugSkyLight = false;

}
