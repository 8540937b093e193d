/*
 * Holds no attribute resource IDs; the class is an empty namespace.
 */
package cn.beldatra.xiaochu;

public final class R$attr {
}
