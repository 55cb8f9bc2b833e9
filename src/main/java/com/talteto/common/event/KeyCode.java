/*
 * String constants grouped by app area in nested interfaces, and implicitly public static final
 * because they are interface fields. Most are keys whose value repeats a readable name, used to
 * pass values such as course ids, exam results and comment fields between screens. The UM group
 * instead holds analytics event ids. Callers match on the string values, not on the constant
 * names, so editing a value breaks any reader or writer that uses the same literal elsewhere.
 */
package com.talteto.common.event;

public interface KeyCode {
    interface Home {
        /**
         * Callers that use the literal for this key must match this value exactly as written,
         * because it does not repeat the constant name.
         */
        String CATEGORY_STR = "catrgory_str";//课程分类
        String KEYWORD = "keyword";//课程搜索关键词
    }
    interface Listen {
        String COURSEID = "courseId";//课程id
        String COURSESMALLID = "courseSmallId";//小课id
        /**
         * Unlike the other entries in this group, the value is the digit string "0" rather than a
         * descriptive name.
         */
        String RESOURCE_TYPE = "0";//商品类型
        String PAPERID = "paperId";//试卷id
        String COURSE_DETAIL_TYPE = "courseDetailType";//课程类型
        String EXAMDETAILBEAN = "examDetailBean";//已经测验过的试题
        String EXERRESULTBEAN = "exerResultBean";//答题结果
        /**
         * Shares its comment with the entry above but uses a different string, so both results can
         * sit in one set of keyed values without overwriting each other.
         */
        String EXERRESULT_DATI_BEAN = "exerResultDatiBean";//答题结果
        String COURSE_XMLY_ID = "courseXmlyId";//喜马拉雅里的专辑id
        String COURSE_XMLY_INDEX = "courseXmlyIndex";//喜马拉雅里的专辑集数下标
        String TRACK_HISTORY = "trackHistory";//喜马拉雅播放记录
        String TRACK_PROGRESS = "trackProgress";//喜马拉雅播放进度
        String TRACK_VIDEO_PIC = "trackVideoPic";//视频图片
        String COURSE_DOWNLOAD = "course_download";
        String COMMENT_CONTENT = "comment_content";//评论内容
        String COMMENT_USERID = "comment_userid";//评论userid
        String COMMENT_TIME = "comment_time";//评论时间
        String COMMENT_POSITION = "comment_position";//评论下标
        String COMMENT_PARENTID = "comment_parentId";//评论parentId
        String COMMENT_ROOTID = "comment_rootid";//评论rootid
        String COMMENT_ICON = "comment_icon";//评论icon
        String COMMENT_USERNAME = "comment_username";//评论usernmae
        String COMMENT_ZANNUM = "comment_zannum";//评论点赞数量
        String COMMENT_ADAPTER_TYPE = "comment_adapter_type";//评论adapter的type
        String COMMENT_NUM = "comment_num";//评论adapter的num
        String COMMENT_ZANFLAG = "comment_zanflag";//是否点赞
        String COMMENT_DISABLE_FALG = "comment_disable_flag";
        String IS_HOME = "isHome";//播放页显
        /**
         * Same string as Pay.SHAREUSERID, so a value stored with either constant is found with the
         * other.
         */
        String SHARE_USERID = "shareUserId";//分享的userid
        String TAB_INDEX = "tab_index";//是否是从购买出来的
    }
    interface Discover {
        String PATH = "path";//H5传值
    }

    interface Pay {
        String RETURN_TYPE = "returnType";
        String PAY_TYPE = "payType";//支付方式
        String ORDER_ID = "orderId";//订单id
        String COURSE = "course";//课程
        String TIXIAN = "tixian";
        String SHAREUSERID = "shareUserId";
    }
    interface User {
        /**
         * PHONE and FORGET_TYPE share a comment but are separate keys, so both values travel side
         * by side.
         */
        String PHONE = "phone";//忘记密码与登陆传值
        String CODE_TYPE = "code_type";//验证码类型
        String EDIT_TYPE = "edit_type";//验证码是否能修改
        String JINGSHUBI = "jingshubi";//虚拟币
        String JINGSHUBI_INDEX = "jingshubi_index";//虚拟币
        String FORGET_TYPE = "forget_type";//忘记密码与登陆传值
        String MESSAGE = "message";//我的消息通知
        String ALL_MONEY = "all_money";//所有金额填充
        String DUIHUAN_LIST_TYPE = "duihuan_list_type";
    }

    interface Main {
        String XIEYI = "xieyi";//是否同意用户条款
    }

    //友盟统计事件id
    interface UM {
        String home_menu = "home_menu";//导航
        String home_download = "home_download";//下载
        String home_message = "home_message";//我的消息
        String home_category = "home_category";//分类
        String home_banner = "home_banner";//BANNER
        String xieyi_yinsi = "xieyi_yinsi";//隐私政策
        String xieyi_shiyong = "xieyi_shiyong";//使用条款
        String login_forget = "login_forget";//忘记密码
        String login_fast = "login_fast";//快速登录
        String login_pwd = "login_pwd";//密码登录
        String login_wechar = "login_wechar";//微信登录
        String home_cebian = "home_cebian";//侧边栏


        String mine_message = "mine_message";//我的消息
        String mine_xuefen = "mine_xuefen";//我的学分
        String mine_shika = "mine_shika";//我的试卷
        String mine_history = "mine_history";//我的历史记录
        String mine_download = "mine_download";//我的下载
        String mine_shoucang = "mine_shoucang";//我的收藏
        String mine_yigou = "mine_yigou";//我买的课
        String mine_vip = "mine_vip";//我的vip等级（会员等级）
        String mine_fenxiaoshang = "mine_fenxiaoshang";//分销商
        String mine_tuiguang = "mine_tuiguang";//推广奖励
        String mine_yaoqing = "mine_yaoqing";//邀请奖励
        String mine_jingshibi = "mine_jingshibi";//虚拟币
        String mine_fankui = "mine_fankui";//反馈
        String mine_setting = "mine_setting";//设置


        String login_bind_phone = "login_bind_phone";//绑定手机号成功
        String no_login_user = "no_login_user";//绑定手机号-已有不同账号
        String send_yzm_fail = "send_yzm_fail";//发送验证码失败
        String send_yzm_success = "send_yzm_success";//发送验证码成功

        String people_center_info = "people_center_info";//个人中心-个人信息
        String people_center_about = "people_center_about";//个人中心-账号关于
        String people_center_feed = "people_center_feed";//个人中心-账号意见反馈
        String people_center_safe = "people_center_safe";//个人中心-账号与安全
        String people_center_update = "people_center_update";//个人中心-检验更新
        String people_center_loginout = "people_center_loginout";//个人中心-退出登录

        String menu_center = "menu_center";//手机底部导航
    }
}
