package com.torvira.youe.base;

/**
 * Reply of the file upload: {ok, code, message, res: {file_url}}.
 */
public class UpLoadBean {
    private boolean ok;
    private ResBean res;

    public boolean isOk() {
        return ok;
    }

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }
}
