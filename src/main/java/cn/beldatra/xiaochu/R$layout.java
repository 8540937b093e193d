/*
 * Integer IDs for layout resources, sorted by name with consecutive values from 2130903040 to
 * 2130903092.
 */
package cn.beldatra.xiaochu;

public final class R$layout {
    public static final int activity_main = 2130903040;
    public static final int bqz_1 = 2130903041;
    public static final int cz_11 = 2130903042;
    public static final int cz_14 = 2130903043;
    public static final int cz_15 = 2130903044;
    public static final int cz_16 = 2130903045;
    public static final int cz_17 = 2130903046;
    public static final int cz_18 = 2130903047;
    /**
     * Names sort character by character, so cz_6 comes after cz_18 and takes the next value,
     * 2130903048.
     */
    public static final int cz_6 = 2130903048;
    public static final int d1_10 = 2130903049;
    public static final int d2_10 = 2130903050;
    public static final int dlb_1 = 2130903051;
    public static final int dlb_11 = 2130903052;
    public static final int dlb_14 = 2130903053;
    public static final int dlb_15 = 2130903054;
    public static final int dlb_16 = 2130903055;
    public static final int dlb_17 = 2130903056;
    public static final int dlb_18 = 2130903057;
    public static final int dlb_6 = 2130903058;
    public static final int dlb_9 = 2130903059;
    public static final int js_11 = 2130903060;
    public static final int js_14 = 2130903061;
    public static final int js_15 = 2130903062;
    public static final int js_16 = 2130903063;
    public static final int js_17 = 2130903064;
    public static final int js_18 = 2130903065;
    public static final int js_6 = 2130903066;
    public static final int lqz_1 = 2130903067;
    public static final int main_sm_sky_pay = 2130903068;
    public static final int mfb_11 = 2130903069;
    public static final int mfb_14 = 2130903070;
    public static final int mfb_15 = 2130903071;
    public static final int mfb_16 = 2130903072;
    public static final int mfb_17 = 2130903073;
    public static final int mfb_18 = 2130903074;
    public static final int mfb_6 = 2130903075;
    public static final int q1_10 = 2130903076;
    public static final int q2_10 = 2130903077;
    public static final int qz_1 = 2130903078;
    public static final int qz_6 = 2130903079;
    public static final int qz_9 = 2130903080;
    public static final int sgj_11 = 2130903081;
    public static final int sgj_14 = 2130903082;
    public static final int sgj_15 = 2130903083;
    public static final int sgj_16 = 2130903084;
    public static final int sgj_17 = 2130903085;
    public static final int sgj_18 = 2130903086;
    public static final int sgj_6 = 2130903087;
    public static final int sp_11 = 2130903088;
    public static final int sp_6 = 2130903089;
    public static final int sp_9 = 2130903090;
    /**
     * update_progress is inflated by showProgressDialog as the body of the download dialog, so it
     * must contain a view with the progress ID or the progress updates fail on a null bar.
     */
    public static final int update_progress = 2130903091;
    /**
     * update_version_dialog is the content view set by createUpdateDialog, which then looks up
     * ver_name and btn_update in it; if either is missing, findViewById returns null and the next
     * call throws.
     */
    public static final int update_version_dialog = 2130903092;
}
