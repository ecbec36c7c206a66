// Stand-in for the AMap track SDK's common answer fields: success or an error code with message and detail.
package com.amap.api.track.query.model;

public class BaseResponse {
    public static final int SUCCESS = 0;
    public static final int TERMINAL_NOT_FOUND = 1;

    private final int errorCode;
    private final String errorMsg;
    private final String errorDetail;

    BaseResponse(int errorCode, String errorMsg, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorDetail = errorDetail;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
