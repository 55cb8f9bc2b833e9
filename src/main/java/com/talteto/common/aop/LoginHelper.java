package com.talteto.common.aop;

import com.talteto.common.App;
import com.talteto.common.bean.UserBean;
import com.talteto.common.util.SPUtils;

/**
 * 登录状态：保存在 SPUtils 的用户和 token
 */
public class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public UserBean getUser() {
        return SPUtils.getUser(App.getInstance());
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    public String getUserId() {
        UserBean user = getUser();
        return user == null ? "" : user.getId();
    }
}
