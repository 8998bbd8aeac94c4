package com.fentetia.refrigeration.utils;

import com.fenneren.api.bean.ContactsMember;

import java.util.Comparator;

/**
 * Orders contacts as the address book shows them: by the pinyin initial of the note name, A to Z,
 * with "#" (no name or no letter) last; then by the note name itself.
 */
public class UserListComparator implements Comparator<ContactsMember> {

    @Override
    public int compare(ContactsMember left, ContactsMember right) {
        char leftLetter = AppCommonUtils.getFirstPinYin(left.getNote_name());
        char rightLetter = AppCommonUtils.getFirstPinYin(right.getNote_name());
        if (leftLetter != rightLetter) {
            if (leftLetter == '#') {
                return 1;
            }
            if (rightLetter == '#') {
                return -1;
            }
            return Character.toUpperCase(leftLetter) - Character.toUpperCase(rightLetter);
        }
        String leftName = left.getNote_name() == null ? "" : left.getNote_name();
        String rightName = right.getNote_name() == null ? "" : right.getNote_name();
        return leftName.compareTo(rightName);
    }
}
