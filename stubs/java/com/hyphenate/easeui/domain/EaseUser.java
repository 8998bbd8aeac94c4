// Stand-in for EaseUI (com.hyphenate.easeui.domain.EaseUser): a chat account with its display name.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nickname;

    public EaseUser(String username) {
        this.username = username;
    }

    /** The display name, or the account id when none is known. */
    public String getNickname() {
        return nickname == null ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
