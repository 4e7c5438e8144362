package com.zalratec.vmnovel.data.entity;

/**
 * A login answer (also the one logout gives): result.login_info is the user the app continues as.
 */
public class RegisterResp extends BaseBean {
    /**
     * Null when the answer has no result, so check it before calling getLogin_info.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private LoginInfo login_info;

        public LoginInfo getLogin_info() {
            return login_info;
        }
    }

    public static class LoginInfo {
        public String uid;
        public String token;
    }
}
