/*
 * Integer IDs for views, looked up with findViewById, listed by name with unique values that do
 * not follow name order. UpdateChecker uses three of them: progress, ver_name and btn_update.
 */
package cn.beldatra.xiaochu;

public final class R$id {
    public static final int LinearLayout_img = 2131296266;
    public static final int apl_info = 2131296294;
    public static final int auth_btn = 2131296277;
    public static final int billing_getlifeCount = 2131296298;
    /**
     * btn_update is the button inside update_version_dialog; createUpdateDialog attaches
     * UpdateDialogListener to it, and that listener starts the download.
     */
    public static final int btn_update = 2131296297;
    public static final int cancel_btn = 2131296280;
    public static final int cannel = 2131296257;
    public static final int comfirm_btn = 2131296291;
    /**
     * eliminate holds the lowest value in this class, 2131296256.
     */
    public static final int eliminate = 2131296256;
    public static final int hint_progressBar = 2131296288;
    public static final int imageView_mofabang = 2131296268;
    public static final int imageView_naozhong = 2131296267;
    public static final int imageView_zuanshi = 2131296269;
    public static final int img_lock = 2131296263;
    public static final int imgv_discount = 2131296271;
    public static final int iv_diamond = 2131296264;
    public static final int iv_lock = 2131296270;
    public static final int iv_time = 2131296292;
    public static final int iv_user_phone = 2131296278;
    public static final int line = 2131296296;
    public static final int main_sky_pay_button_ll = 2131296290;
    public static final int main_sky_pay_button_rl = 2131296289;
    public static final int main_sky_pay_inside_ll = 2131296275;
    public static final int main_sky_pay_ll = 2131296273;
    public static final int main_sky_pay_middle_inside_rl = 2131296284;
    public static final int main_sky_pay_middle_rl = 2131296281;
    public static final int main_sky_pay_rl = 2131296274;
    public static final int main_sky_pay_sv = 2131296282;
    public static final int main_sky_pay_sv_ll = 2131296283;
    public static final int main_sky_pay_top_rl = 2131296276;
    public static final int main_sm_sky_pay_fl = 2131296272;
    public static final int ok = 2131296258;
    public static final int pay_progressBar = 2131296285;
    /**
     * progress is the ProgressBar in update_progress; the handler passes downloadProgress to it
     * each time it gets message 1.
     */
    public static final int progress = 2131296293;
    public static final int textView_name = 2131296265;
    public static final int tv_buycount = 2131296260;
    public static final int tv_content = 2131296262;
    public static final int tv_cp_hint = 2131296286;
    public static final int tv_givecount = 2131296261;
    public static final int tv_hint = 2131296287;
    public static final int tv_kefu = 2131296259;
    public static final int tv_user_phone = 2131296279;
    /**
     * ver_name is the TextView in the update dialog that shows the tips text; createUpdateDialog
     * makes it scrollable so long notes fit.
     */
    public static final int ver_name = 2131296295;
}
