package com.talteto.common.event;

/**
 * Each group holds its own thousand block (Main 1xxx, Home 2xxx, Listen 3xxx, Discover 4xxx, User
 * 5xxx), so no value repeats across groups.
 */
public interface EventCode {

    interface Main {
        int JPUSH = 1000;//极光推送
        int NAVIGATE = 1001;
        int HIDE_GP = 1002;//隐藏底部导航栏
        int SHOW_GP = 1003;//显示底部导航栏
        int LOGINSUCC = 1005;//登陆成功
        int LOGOUTSUCC = 1006;//登出成功
        int SHARE = 1007;//分享成功
        int LOGIN_FAST = 1008;//快速登录页面
        int LOGIN_PSD = 1009;//密码登录页面
        int CLIENTID = 1010;
        int GETUI_MESSAGE = 1011;//个推通知
        int USERINFO_UPDATE = 1012;//更新个人信息
        int MENU_CHANGE = 1013;//从个推或者极光通知栏打开对应网页底部菜单变更
        int SPLASH_DISIMISS = 1014;//开屏广告
        int IS_VIP = 1015;//是否是vip
        int SPAD = 1016;//闪屏广告
        int GLOB = 1017;
        int GLOBPLAY_IMAGE = 1018;//首页头图切换播放
        int VIDEO_STARTTIME = 1019;
        int VIDEO_STOPTIME = 1020;
        int HINT_CLICK = 1021;
        int COURSE_LIST_RESULT = 1022;
        /**
         * Values don't follow declaration order: 1025 sits before 1023 and 1024, 1004 is unused,
         * and the next free number past these is 1026.
         */
        int NAVIGATESELF = 1025;//个推-再来一题
        int CHANGE_PAGE_6 = 1023;//跳转到听千课界面
        int CHANGE_PAGE_11 = 1024;//跳转到发现界面
    }
    interface Home {
        int TAB_REFRESH = 2001;//刷新
        int BUY_COURSE = 2002;//购买课程
        int WX_PAY_RESULT = 2003;//微信支付结果
        int BUY_RESULT = 2004;//支付宝支付结果
        int VIDEO_PALSE = 2005;//视频暂停
        int COURSE_TITLE_SHOW = 2006;//课程标题显示
        int COURSE_TITLE_HIDD = 2007;//课程标题隐藏
        int COURSE_TITLE_TEXT = 2008;//设置课程标题
        int RECORD_HISTORY = 2009;//记录历史播放课程
        int COURSE_VISIBLE = 2010;
        int PLAY_PRE = 2011;//播放上一条
        int PLAY_NEXT = 2012;//播放下一条
        int EXER_RESULT = 2013;//测试结果
        int JINGSHUBI_RESULT = 2014;//虚拟币
        int COMMENT_ADD = 2015;//添加或者刷新评论列表
        int COMMENT_DIANZAN = 2016;
        int COMMENT_DELETE = 2017;//删除评论
        int COMMENT_HUIFU_DELETE = 2018;//删除回复
        int TOUPING = 2019;//投屏
        int POP_REFERENCE = 2020;//下拉刷新
        int POP_LOADMORE = 2021;//上拉加载
    }

    interface Discover {
        int TAB_REFRESH = 4001;//刷新
    }

    interface Listen {
        int COURSE_STATUS = 3000;//发送开始播放或者暂停播放命令
    }
    interface User {
        int FINISH = 5009;//finish退出所在页面
        int WECHAR_LOGIN_FAST = 5002;//快速登录微信登录成功
        int WECHAR_LOGIN_PSD = 5003;//密码登录微信登录成功
        int LOGIN_RESET = 5004;//忘记密码重置成功
        int IS_UPDATE_USERMODEL = 5005;//需不需要更新usermodel
        /**
         * TAB_REFRESH also exists in Home and Discover with other values; refer to it through its
         * interface.
         */
        int TAB_REFRESH = 5001;//刷新
        int COLLECT = 5006;//收藏列表变化
        int DOWNLOAD = 5007;//下载列表变化
        int COLLECT_COURSE = 5008;//是否收藏当前课程
    }
}
