/*
 * Integer IDs for style and theme resources; createUpdateDialog passes dialog as the theme of the
 * update Dialog.
 */
package cn.beldatra.xiaochu;

public final class R$style {
    public static final int AppTheme = 2131230725;
    public static final int PopupAnimation = 2131230722;
    public static final int back_button_normal = 2131230724;
    public static final int dialog = 2131230723;
    public static final int mytheme = 2131230720;
    public static final int transparent = 2131230721;
    public static final int updateDialogTitle = 2131230726;
}
