// Stand-in for EaseUI (com.hyphenate.easeui.domain.EaseEmojicon): one emoticon, known by its code.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final String identityCode;

    public EaseEmojicon(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
