/*
 * Event bus message that carries the list of contact tags chosen for a user. The constructor
 * stores the list and the getter returns it.
 */
package com.fenneren.api.bean.eventbus;

import com.fenneren.api.bean.GetContactsTagResponse;

import java.util.List;

/**
 * 为联系人选好的标签列表。
 */
public class SetTagForUserEvent {

    /**
     * The list passed to the constructor is stored as is, so a change the sender makes later is
     * seen by receivers.
     */
    private List<GetContactsTagResponse.ContactsTag> tagDatas;

    public SetTagForUserEvent(List<GetContactsTagResponse.ContactsTag> tagDatas) {
        this.tagDatas = tagDatas;
    }

    public List<GetContactsTagResponse.ContactsTag> getTagDatas() {
        return tagDatas;
    }
}
