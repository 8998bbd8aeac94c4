/*
 * Carries the feedback question types; each OptionEntity is listed by its name and submitted by
 * its id.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 意见反馈的问题类型。
 */
public class GetOption extends BaseEntity {

    /**
     * Stays null until filled from a response, so check it before iterating.
     */
    private List<OptionEntity> option;

    public List<OptionEntity> getOption() {
        return option;
    }

    /**
     * 问题类型：id 随反馈提交，name 供选择显示
     */
    public static class OptionEntity {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
