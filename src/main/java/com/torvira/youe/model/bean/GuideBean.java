package com.torvira.youe.model.bean;

/**
 * Guide pages (getGuideListImgs): each ResBean is one page's image URL.
 */
public class GuideBean {

    public static class ResBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
