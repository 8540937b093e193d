package cn.beldatra.xiaochu;

public final class R {
}
