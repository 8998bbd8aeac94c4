/*
 * Contact tag list, where each Serializable ContactsTag row has an id, a name and a count; id and
 * name can be set in place, while count stays read-only.
 */
package com.fenneren.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录标签列表
 */
public class GetContactsTagResponse extends BaseEntity {

    private List<ContactsTag> list;

    public List<ContactsTag> getList() {
        return list;
    }

    public static class ContactsTag implements Serializable {

        private String id;
        private String name;
        /**
         * Has no setter, so renaming a tag through setName leaves count unchanged; it is text, not
         * a number.
         */
        private String count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }
    }
}
