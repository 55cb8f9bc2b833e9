/*
 * Reads the logged-in user and token through SPUtils and derives profile text from them: id,
 * names, VIP state and study figures. One shared instance is used. Each getter calls getUser
 * again, so nothing is cached here and a setUser is seen on the next call. getUserModel stands in
 * an empty UserModelBean when there is no user or no model, so the getters need no null check on
 * the user.
 */
package com.talteto.common.aop;

import android.text.TextUtils;

import com.talteto.common.App;
import com.talteto.common.bean.UserBean;
import com.talteto.common.util.CommonUtils;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;

/**
 * 登录状态：登录时保存的用户（SPUtils.setUser / getUser）和 token
 */
public class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public UserBean getUser() {
        return SPUtils.getUser(App.getInstance());
    }

    public void setUser(UserBean user) {
        SPUtils.setUser(App.getInstance(), user);
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    /**
     * 去登录
     */
    public void login() {
        RouterUtil.navigateTo("/user/login");
    }

    public String getToken() {
        return SPUtils.getToken(App.getInstance());
    }

    private UserBean.UserModelBean getUserModel() {
        UserBean user = getUser();
        return user == null || user.getUserModel() == null ? new UserBean.UserModelBean() : user.getUserModel();
    }

    public String getUserId() {
        String userId = getUserModel().getUserId();
        // A null id becomes "", so callers can compare or concatenate without a null check.
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return getUserModel().getUserName();
    }

    /**
     * 分享时的名字：没有昵称时用隐去中间四位的手机号
     */
    public String getDisplayName() {
        String name = getUserName();
        // An empty or null name falls back to CommonUtils.changeTel applied to the phone.
        return TextUtils.isEmpty(name) ? CommonUtils.changeTel(getUsePhone()) : name;
    }

    public String getUserHeadUrl() {
        return getUserModel().getFace();
    }

    public String getUsePhone() {
        return getUserModel().getPhone();
    }

    public boolean isBindWX() {
        return !TextUtils.isEmpty(getUserModel().getOpenId());
    }

    private UserBean.CardModels getCard() {
        UserBean.UserModelBean model = getUserModel();
        // Only the first card counts. A null or empty list means no card.
        return model.getCardModels() == null || model.getCardModels().isEmpty() ? null : model.getCardModels().get(0);
    }

    /**
     * 1 会员，2 会员已过期，0 不是会员
     */
    public int isVip() {
        UserBean.CardModels card = getCard();
        if (card == null) {
            return 0;
        }
        // isExpire "0" gives 1 and "1" gives 2. Null or any other value gives 0, the same as
        // having no card.
        if ("0".equals(card.getIsExpire())) {
            return 1;
        }
        return "1".equals(card.getIsExpire()) ? 2 : 0;
    }

    public String getVipEndTime() {
        UserBean.CardModels card = getCard();
        return card == null ? "" : card.getEndTime();
    }

    /**
     * 今日学习时长，如 "15分钟"
     */
    public String getStudyToday() {
        String today = getUserModel().getStudyToday();
        return (today == null ? "0" : today) + "分钟";
    }

    /**
     * 累计学习时长：不到一小时为 "N分钟"，否则 "H小时M分钟"
     */
    public String getStudyAll() {
        String all = getUserModel().getStudyAll();
        // The value is parsed as an integer, so non-numeric text throws NumberFormatException.
        // Example: "135" gives 135 / 60 = 2 and 135 % 60 = 15, so "2小时15分钟"; "45" gives "45分钟".
        int minutes = all == null ? 0 : Integer.parseInt(all);
        return minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    public String getStudyScore() {
        String score = getUserModel().getCreditScore();
        return score == null ? "0" : score;
    }
}
