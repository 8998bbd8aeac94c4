/*
 * Holds one frozen-goods detail as a three-level tree: the response owns a FrozenGoodsInfo, which
 * owns the publisher's UserShopInfo and an image list. No constructor or setter assigns any field,
 * so a value can only arrive from outside the class through reflection or Java deserialization.
 * Until then each getter returns null, or 0 for the int fields.
 */
package com.fenneren.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 冻品详情
 */
public class GetFrozenGoodsInfoResponse extends BaseEntity {

    private FrozenGoodsInfo info;

    public FrozenGoodsInfo getInfo() {
        return info;
    }

    /**
     * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
     * adding, removing or retyping a field makes copies serialized before the change fail to load.
     */
    public static class FrozenGoodsInfo implements Serializable {

        private String id;
        private String uid;
        private String mobile;
        private String content;
        private String supply_status;
        private String video;
        private String video_thumb_400;
        /**
         * getImgs hands back this list itself, not a copy, so any change a caller makes to it
         * shows up in the bean.
         */
        private List<CommonImageEntity> imgs;
        /** 发布者的店铺 */
        private UserShopInfo shop;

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

        public String getSupply_status() {
            return supply_status;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_thumb_400() {
            return video_thumb_400;
        }

        public List<CommonImageEntity> getImgs() {
            return imgs;
        }

        public UserShopInfo getShop() {
            return shop;
        }

        public static class UserShopInfo implements Serializable {

            private String truename;
            private String company_name;
            private String photo_100;
            /**
             * An int, unlike the String fields beside it, so it cannot be null and reads 0 when
             * unset.
             */
            private int is_member;
            /** 在售冻品数 */
            private int count;

            public String getTruename() {
                return truename;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getPhoto_100() {
                return photo_100;
            }

            public int getIs_member() {
                return is_member;
            }

            /**
             * Returns 0 both when the count is really zero and when it was never set; the two
             * cases cannot be told apart.
             */
            public int getCount() {
                return count;
            }
        }
    }
}
