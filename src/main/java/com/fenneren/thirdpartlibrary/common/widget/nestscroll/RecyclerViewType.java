package com.fenneren.thirdpartlibrary.common.widget.nestscroll;

/**
 * 嵌套滚动首页里外层列表的两种行：HEAD 为头部（轮播、入口等），BODY 为底部的分页列表区。
 * status 即 RecyclerView 的 item 类型值。
 */
public enum RecyclerViewType {

    HEAD(0),
    BODY(1);

    public final int status;

    RecyclerViewType(int status) {
        this.status = status;
    }
}
