/*
 * An id and name option for pickers, with a helper that puts a no-limit entry at the head of a
 * list, changing that list in place.
 */
package com.fenneren.api.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 通用的 id + 名称选项（车长、车型、薪资、冷库属性等）。id 为空表示“不限”。
 */
public class CommonIdAndNameEntity implements Serializable {

    private String id;
    private String name;

    public CommonIdAndNameEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 在列表最前面插入一项“不限”（id 为空）；第一项已经是空 id 时不再重复插入。直接修改传入的列表。
     */
    public static void addUnlimited(List<CommonIdAndNameEntity> list) {
        if (list == null) {
            return;
        }
        // TextUtils.isEmpty counts both null and "" as empty, so a head item with a null id also
        // skips the insert. For example, [("1",x)] becomes [("","不限"),("1",x)], and an empty list
        // gets just that one item.
        if (list.isEmpty() || !TextUtils.isEmpty(list.get(0).getId())) {
            list.add(0, new CommonIdAndNameEntity("", "不限"));
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
