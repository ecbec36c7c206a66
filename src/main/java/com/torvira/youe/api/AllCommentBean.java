/*
 * A review row pairs its author, a MemberBean holding head and nickName, with the anonymous flag,
 * date, text and images. Every field is read through a getter.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.searchAllComment: a product's reviews. image holds one URL or several
 * joined by commas.
 */
public class AllCommentBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private MemberBean member;
        /**
         * anonymous sits beside member rather than replacing it, so whoever shows the row decides
         * whether to hide the author.
         */
        private boolean anonymous;
        private String createdDate;
        private String content;
        /**
         * Splitting on commas gives the URLs; for example, "a.jpg,b.jpg" yields two and a value
         * without a comma yields one.
         */
        private String image;

        public MemberBean getMember() {
            return member;
        }

        public boolean isAnonymous() {
            return anonymous;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }
    }

    public static class MemberBean {
        private String head;
        private String nickName;

        public String getHead() {
            return head;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
