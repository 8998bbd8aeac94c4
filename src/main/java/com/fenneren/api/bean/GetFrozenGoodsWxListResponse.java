/*
 * Carries the list rows and the platform service numbers returned with them. Its nested
 * FrozenGoodsEntity is a slimmer type than the one in GetFrozenGoodsListEntity, holding only id,
 * uid, mobile, content, addtime and imgs.
 */
package com.fenneren.api.bean;

import java.util.List;

/**
 * 万群通冻品列表
 */
public class GetFrozenGoodsWxListResponse extends BaseEntity {

    private List<FrozenGoodsEntity> list;
    /** 平台客服电话 */
    private List<String> platform_mobile;

    public List<FrozenGoodsEntity> getList() {
        return list;
    }

    /**
     * A list of plain Strings, returned as is; read it null-safe, since it is null when unset.
     */
    public List<String> getPlatform_mobile() {
        return platform_mobile;
    }

    /**
     * Not Serializable, unlike the same-named class in GetFrozenGoodsListEntity, and not
     * interchangeable with it.
     */
    public static class FrozenGoodsEntity {

        private String id;
        private String uid;
        private String mobile;
        private String content;
        private String addtime;
        private List<CommonImageEntity> imgs;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public List<CommonImageEntity> getImgs() {
            return imgs;
        }
    }
}
