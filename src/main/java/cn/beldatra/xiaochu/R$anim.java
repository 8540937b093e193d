/*
 * Integer IDs for animation resources, one per name, with values rising by one in name order.
 */
package cn.beldatra.xiaochu;

public final class R$anim {
    public static final int sm_bank_info_scale = 2130968576;
    public static final int sm_cycle_7 = 2130968577;
    public static final int sm_image_scale = 2130968578;
    public static final int sm_popup_enter = 2130968579;
    public static final int sm_popup_exit = 2130968580;
    public static final int sm_shake = 2130968581;
}
