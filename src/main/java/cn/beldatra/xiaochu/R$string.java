/*
 * Integer IDs for string resources. Uppercase hint and error names come first in name order, then
 * lowercase names. The eight entries after week follow neither order and hold the highest values.
 * The update flow in UpdateChecker shows literal text in its dialogs and toasts rather than these
 * entries.
 */
package cn.beldatra.xiaochu;

public final class R$string {
    public static final int APP_INFO_ERROR_HINT = 2131165212;
    public static final int ENTER_CHARGE_CENTER_WAITING_HINT = 2131165213;
    public static final int ERROR_DIALOG_TITLE = 2131165210;
    public static final int GET_DATA_TIMROUT_HINT = 2131165216;
    public static final int GET_DATA_WAITING_HINT = 2131165215;
    public static final int GRID_UNABLE_HINT = 2131165214;
    public static final int HELP_ACTIVITY_TITLE = 2131165225;
    public static final int INPUT_NULL_AMOUNT_HINT = 2131165219;
    public static final int INPUT_NULL_CARD_ERROR_HINT = 2131165220;
    public static final int INPUT_NULL_CONFIRM_INFO_ERROR_HINT = 2131165233;
    public static final int INPUT_NULL_ERROR_HINT = 2131165217;
    public static final int INPUT_WRONG_AREA_LENTH_ERROR_HINT = 2131165231;
    public static final int INPUT_WRONG_BANKCARD_LENTH_ERROR_HINT = 2131165228;
    public static final int INPUT_WRONG_CARD_LENTH_ERROR_HINT = 2131165221;
    public static final int INPUT_WRONG_ID_LENTH_ERROR_HINT = 2131165230;
    public static final int INPUT_WRONG_LENTH_ERROR_HINT = 2131165218;
    public static final int INPUT_WRONG_NAME_LENTH_ERROR_HINT = 2131165229;
    public static final int INPUT_WRONG_PASSWORD_LENTH_ERROR_HINT = 2131165222;
    public static final int INPUT_WRONG_PHONE_LENTH_ERROR_HINT = 2131165232;
    public static final int QUERY_HISTORY_NULL = 2131165226;
    public static final int QUERY_POPUP_TITLE = 2131165211;
    /**
     * The STRING_HINT_ entries, together with STRING_PAY_FAILED, take every value from 2131165188
     * to 2131165209, while the other uppercase hints lie above that range.
     */
    public static final int STRING_HINT_CANCEL = 2131165189;
    public static final int STRING_HINT_CHANNEL_INFO_ERROR = 2131165201;
    public static final int STRING_HINT_CONFIRM = 2131165188;
    public static final int STRING_HINT_EXIT = 2131165190;
    public static final int STRING_HINT_FAILED = 2131165209;
    public static final int STRING_HINT_FIRST_CONFIRM = 2131165203;
    public static final int STRING_HINT_FORCE_DOWNLOAD_ERROR = 2131165202;
    public static final int STRING_HINT_GET_CHANNEL = 2131165198;
    public static final int STRING_HINT_IS_PAYING_ERROR = 2131165197;
    public static final int STRING_HINT_NETWORK_ERROR = 2131165199;
    public static final int STRING_HINT_NO_MEM_ERROR = 2131165196;
    public static final int STRING_HINT_NO_NETWORK_ERROR = 2131165194;
    public static final int STRING_HINT_NO_SIM_ERROR = 2131165195;
    public static final int STRING_HINT_ORDER_INFO_ERROR_CODE = 2131165192;
    public static final int STRING_HINT_ORDER_INFO_LEGAL_ERROR = 2131165193;
    public static final int STRING_HINT_SENDING_SMS = 2131165204;
    public static final int STRING_HINT_SERVER_RET_ERROR = 2131165200;
    public static final int STRING_HINT_SET_MOBILE_DATA_FAILED = 2131165206;
    public static final int STRING_HINT_SIMULATE_PAY_TIP = 2131165207;
    public static final int STRING_HINT_SUCCESS = 2131165208;
    public static final int STRING_HINT_SYN_DATA = 2131165205;
    public static final int STRING_PAY_FAILED = 2131165191;
    public static final int SUBMIT_FAILED = 2131165223;
    public static final int SUBMIT_SUCCESS = 2131165224;
    public static final int TEXT_INFO_NULL_ERROR = 2131165227;
    /**
     * app_name has the lowest value in this class, 2131165184, followed by day, week and month at
     * 2131165185, 2131165186 and 2131165187.
     */
    public static final int app_name = 2131165184;
    public static final int day = 2131165185;
    public static final int hello_world = 2131165234;
    public static final int menu_settings = 2131165235;
    public static final int month = 2131165187;
    public static final int title_activity_main = 2131165236;
    public static final int title_login = 2131165239;
    public static final int title_recharge = 2131165238;
    public static final int title_shopping = 2131165240;
    public static final int title_user = 2131165237;
    public static final int week = 2131165186;
    /**
     * From feeeach to push the names break sort order and continue upward one by one after
     * title_shopping's 2131165240, ending at 2131165248.
     */
    public static final int feeeach = 2131165241;
    public static final int item_id = 2131165242;
    public static final int testpay = 2131165243;
    public static final int testupdate = 2131165244;
    public static final int commodityName = 2131165245;
    public static final int commodityAmount = 2131165246;
    public static final int orderId = 2131165247;
    public static final int push = 2131165248;
}
