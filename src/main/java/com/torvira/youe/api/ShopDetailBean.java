/*
 * Holds one product page under data: the product, its stock and review count, its promotions and
 * one review. ProductBean adds photo, introduction and returnPoint to the shop list's row, and
 * ReviewBean reuses the comment list's row, so both pick up any change to those classes.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.getShopDetail: a product, its stock (number), its review count (count), its
 * promotions and its latest review. photo holds the product's pictures joined by commas.
 */
public class ShopDetailBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProductBean product;
        private int count;
        private int number;
        private List<PromotionBean> promotion;
        private ReviewBean review;

        public ProductBean getProduct() {
            return product;
        }

        public int getCount() {
            return count;
        }

        public int getNumber() {
            return number;
        }

        public List<PromotionBean> getPromotion() {
            return promotion;
        }

        public ReviewBean getReview() {
            return review;
        }

        public static class ProductBean extends ShopBean.DataBean {
            private String photo;
            private String introduction;
            /**
             * returnPoint is a double, unlike the int point counts elsewhere, so it needs rounding
             * or formatting before display.
             */
            private double returnPoint;

            public String getPhoto() {
                return photo;
            }

            public String getIntroduction() {
                return introduction;
            }

            public double getReturnPoint() {
                return returnPoint;
            }
        }

        public static class PromotionBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ReviewBean extends AllCommentBean.DataBean {
            /**
             * Returns the same value as isAnonymous, giving the review a get-style accessor for
             * code that looks for that name.
             */
            public boolean getAnonymous() {
                return isAnonymous();
            }
        }
    }
}
