/*
 * Holds one page of news headlines: a list of ListBean items, each with an id, title, thumb and
 * dateline string, plus a pages count.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 生鲜头条分页列表（首页接口里的 news 部分）。
 */
public class NewsBean {

    private List<ListBean> list;
    /**
     * Nothing in this class assigns list or pages, so the getters return null and 0 until
     * something outside fills them.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 头条
     */
    public static class ListBean {

        private String id;
        private String title;
        private String thumb;
        /**
         * Kept as a raw string; no date parsing happens here.
         */
        private String dateline;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
