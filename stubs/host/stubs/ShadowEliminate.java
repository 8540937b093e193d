// Stand-in for the game's native library "game" (C++ on cocos2d-x), which is not part of this
// project: a Robolectric shadow of Eliminate's static natives, keeping the engine's state as plain
// fields. robolectric.properties names it.
package stubs;

import cn.beldatra.xiaochu.Eliminate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Replaces Eliminate's static native methods under Robolectric with Java bodies that only change
 * these public static fields, which stay shared across activities until resetGame is called. The
 * static block runs resetGame once when the class loads, and state() prints every field on one
 * line. judeCanShake always answers true, and each counter or flag moves only through its matching
 * native.
 */
@Implements(Eliminate.class)
public class ShadowEliminate extends ShadowActivity {
    public static int diamonds;
    public static int hearts;
    public static int level;
    public static int unlocks;
    public static int qzBilling;
    public static int dbBilling;
    public static boolean timerPaused;
    public static boolean spReceived;
    public static boolean spButtonRemoved;
    public static int billingCount;
    public static int lotteries;
    public static int closes;
    public static boolean musicOn;
    public static boolean soundOn;

    static {
        resetGame();
    }

    /** A fresh engine, as at the process's start. */
    public static void resetGame() {
        diamonds = 0;
        hearts = 5;
        level = 1;
        unlocks = 0;
        qzBilling = -1;
        dbBilling = -1;
        timerPaused = false;
        spReceived = false;
        spButtonRemoved = false;
        billingCount = 0;
        lotteries = 0;
        closes = 0;
        musicOn = false;
        soundOn = false;
    }

    public static String state() {
        return "diamonds=" + diamonds + " hearts=" + hearts + " level=" + level + " unlocks=" + unlocks
                + " qz=" + qzBilling + " db=" + dbBilling + " timerPaused=" + timerPaused
                + " spReceived=" + spReceived + " spButtonRemoved=" + spButtonRemoved
                + " billingCount=" + billingCount + " lotteries=" + lotteries + " closes=" + closes
                + " music=" + musicOn + " sound=" + soundOn;
    }

    @Implementation
    protected static void removeSP() {
        spButtonRemoved = true;
    }

    @Implementation
    protected static void setQZBilling(int type) {
        qzBilling = type;
    }

    @Implementation
    protected static void setSPRec() {
        spReceived = true;
    }

    @Implementation
    protected static void lottery() {
        lotteries++;
    }

    @Implementation
    protected static void pauseTimeProgess() {
        timerPaused = true;
    }

    @Implementation
    protected static void resumeTimeProgess() {
        timerPaused = false;
    }

    @Implementation
    protected static void modifyBillingCount() {
        billingCount++;
    }

    @Implementation
    protected static boolean judeCanShake() {
        return true;
    }

    @Implementation
    protected static void close() {
        closes++;
    }

    @Implementation
    protected static void unlock() {
        unlocks++;
    }

    @Implementation
    protected static void setDBBilling(int skin) {
        dbBilling = skin;
    }

    @Implementation
    protected static void next() {
        level++;
    }

    @Implementation
    protected static int getHeart() {
        return hearts;
    }

    @Implementation
    protected static void modifyDiamod(int number) {
        diamonds += number;
    }

    @Implementation
    protected static void modifyHeart(int number) {
        hearts += number;
    }

    @Implementation
    protected static void CloseSound() {
        soundOn = false;
    }

    @Implementation
    protected static void CloseMusic() {
        musicOn = false;
    }

    @Implementation
    protected static void ResumeSound() {
        soundOn = true;
    }

    @Implementation
    protected static void ResumeMusic() {
        musicOn = true;
    }
}
