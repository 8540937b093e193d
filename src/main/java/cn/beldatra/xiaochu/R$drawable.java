/*
 * Integer IDs for drawable resources, sorted by name, with each value one above the one before,
 * from 2130837504 for btn_lijilingqu to 2130837542 for xsqz.
 */
package cn.beldatra.xiaochu;

public final class R$drawable {
    public static final int btn_lijilingqu = 2130837504;
    public static final int btn_xx = 2130837505;
    public static final int discounts = 2130837506;
    public static final int dpay_title_bg = 2130837507;
    public static final int filled_box = 2130837508;
    /**
     * Each value must match the ID that the packaged resource table gives this name; changing a
     * number here without changing the resources makes the name point at another resource or at
     * none.
     */
    public static final int ic_action_search = 2130837509;
    public static final int icon = 2130837510;
    public static final int jingxilibao = 2130837511;
    public static final int pay_bkg_blue = 2130837512;
    public static final int pay_bkg_xcdlb = 2130837513;
    public static final int pay_btn_cancle = 2130837514;
    public static final int pay_btn_receive = 2130837515;
    public static final int pay_btn_sure = 2130837516;
    public static final int pay_colorprop = 2130837517;
    public static final int pay_diamond = 2130837518;
    public static final int pay_lock = 2130837519;
    public static final int pay_mofabang = 2130837520;
    public static final int pay_naozhong = 2130837521;
    public static final int pay_timeprop = 2130837522;
    public static final int pay_zuanshi = 2130837523;
    public static final int selector_updatebtn = 2130837524;
    /**
     * The sm_ entries sort together by name, so they take the contiguous run from 2130837525 to
     * 2130837536.
     */
    public static final int sm_auth_btn_bg_gray = 2130837525;
    public static final int sm_auth_btn_bg_normal = 2130837526;
    public static final int sm_auth_btn_bg_select = 2130837527;
    public static final int sm_auth_button = 2130837528;
    public static final int sm_close_btn = 2130837529;
    public static final int sm_close_btn_normal = 2130837530;
    public static final int sm_close_btn_select = 2130837531;
    public static final int sm_pay_bg = 2130837532;
    public static final int sm_pay_comfirm_button = 2130837533;
    public static final int sm_pay_comfirm_normal = 2130837534;
    public static final int sm_pay_comfirm_selected = 2130837535;
    public static final int sm_phone = 2130837536;
    /**
     * Names sort character by character, and '_' sorts before letters, so update_lins through
     * update_press come before updatebodybg.
     */
    public static final int update_lins = 2130837537;
    public static final int update_normal = 2130837538;
    public static final int update_press = 2130837539;
    public static final int updatebodybg = 2130837540;
    public static final int updatetitlebg = 2130837541;
    public static final int xsqz = 2130837542;
}
