/*
 * Stores app settings and cached objects in SharedPreferences. Most values go through saveObj and
 * readObj: these Java-serialize an object, Base64-encode the bytes, and keep the text under a key
 * in the "talteto" file. Some boolean flags (online, test online, first launch, notifications) are
 * stored instead in separate preference files named by the key constants, each with a fixed inner
 * key. The last closed id lives in its own "SP" file. Playback progress lists are stored per user
 * by appending the logged-in user id to the caller's key.
 */
package com.talteto.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talteto.common.App;
import com.talteto.common.aop.LoginHelper;
import com.talteto.common.bean.ExerBean;
import com.talteto.common.bean.IntentItem;
import com.talteto.common.bean.UserBean;
import com.talteto.common.bean.XmlyPlayProBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class SPUtils {
    /**
     * The single preference file used by saveObj, readObj and clearByKey.
     */
    public static final String PREFERNCE_FILE_NAME = "talteto";
    public static final String BASE_URL = "baseUrl";
    /**
     * IS_ONLE, IS_CESHI_ONLE, IS_SPLASH and IS_MSG serve as preference file names rather than keys
     * inside the "talteto" file.
     */
    public static final String IS_ONLE = "isOnle";
    public static final String IS_CESHI_ONLE = "isCeshiOnle";
    public static final String IS_SPLASH = "isSplash";
    public static final String USER = "User";
    public static final String TOKEN = "token";
    public static final String AD_ID = "adid";
    public static final String PAYTYPE = "payType";
    public static final String SPLASH_AD = "splashAd";
    public static final String IS_MSG = "isMsg";
    public static final String SEARCH_HISTORY = "searchHistory";
    public static final String EXERLIST = "exerList";
    public static final String TOMARKET = "toMarket";
    public static final String YINSIXIEYI = "yinsiXieyi";

    public static void setBaseUrl(Context context, String baseUrl) {
        saveObj(context, baseUrl, BASE_URL);
    }

    public static String getBaseUrl(Context context) {
        return (String) readObj(context, BASE_URL);
    }

    /**
     * 切换在线离线
     */
    public static void setOnLine(Context context, boolean isOnline) {
        // The online flag defaults to true when never written, while the test-online flag defaults
        // to false.
        SharedPreferences sharedPre=context.getSharedPreferences(IS_ONLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPre.edit();
        editor.putBoolean("changeOnline", isOnline);
        editor.commit();
    }

    public static boolean isOnLine(Context context) {
        SharedPreferences sharedPre=context.getSharedPreferences(IS_ONLE, Context.MODE_PRIVATE);
        return sharedPre.getBoolean("changeOnline", true);
    }

    public static void setCeshiOnLine(Context context, boolean isOnline) {
        SharedPreferences sharedPre=context.getSharedPreferences(IS_CESHI_ONLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPre.edit();
        editor.putBoolean("changeOnline", isOnline);
        editor.commit();
    }

    public static boolean isCeshiOnLine(Context context) {
        SharedPreferences sharedPre=context.getSharedPreferences(IS_CESHI_ONLE, Context.MODE_PRIVATE);
        return sharedPre.getBoolean("changeOnline", false);
    }

    /**
     * 判断第一次启动
     */

    public static void setFisrt(Context context) {
        // Writing false marks first launch as done: isFirst returns true until this has been
        // called once, and false from then on.
        SharedPreferences sharedPre=context.getSharedPreferences(IS_SPLASH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPre.edit();
        editor.putBoolean(IS_SPLASH, false);
        editor.commit();
    }

    public static boolean isFirst(Context context) {
        SharedPreferences sharedPre=context.getSharedPreferences(IS_SPLASH, Context.MODE_PRIVATE);
        return sharedPre.getBoolean(IS_SPLASH, true);
    }

    /**
     * user
     */
    public static void setUser(Context context, UserBean userBean) {
        // UserBean must be serializable; otherwise saveObj catches the exception, prints it, and
        // the previously stored user remains.
        saveObj(context, userBean, USER);
    }

    public static UserBean getUser(Context context) {
        return (UserBean) readObj(context, USER);
    }

    /**
     * 闪屏
     */
    public static void setSplashAD(Context context, IntentItem adObject) {
        saveObj(context, adObject, SPLASH_AD);
    }

    public static IntentItem getSplashAD(Context context) {
        return (IntentItem) readObj(context, SPLASH_AD);
    }

    /**
     * 是否打开通知
     */
    public static void setMsgOpen(Context context, boolean isOpen) {
        SharedPreferences sharedPre=context.getSharedPreferences(IS_MSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPre.edit();
        editor.putBoolean("changeMsgOn", isOpen);
        editor.commit();
    }

    public static boolean isMsgOpen(Context context) {
        SharedPreferences sharedPre=context.getSharedPreferences(IS_MSG, Context.MODE_PRIVATE);
        return sharedPre.getBoolean("changeMsgOn", true);
    }

    /**
     * 保存播放进度，最新的放在列表顶部
     */
    public static void setXmlyProgress(XmlyPlayProBean mXmlyPlayProBean, String key) {
        List<XmlyPlayProBean> history=getXmlyProgress(key);
        if (history == null) {
            history=new ArrayList<>();
        }
        int winner=-1;
        // Finds the first stored entry with the same trackId, compared with equals.
        for (int i=0; i < history.size(); i++) {
            if (history.get(i)
                .getTrackId()
                .equals(mXmlyPlayProBean.getTrackId())) {
                winner=i;
                break;
            }
        }
        // A new track is inserted at the top; an existing one is removed and reinserted at the
        // top, so the list stays ordered from most to least recent.
        if (winner == -1) {
            history.add(0, mXmlyPlayProBean);
        } else {
            XmlyPlayProBean xmlyPlayProBean=history.get(winner);
            // A zero progress never overwrites a saved non-zero one: if the stored value is 120
            // and the new one is 0, the new bean takes 120 before moving to the top.
            if (mXmlyPlayProBean.getCourseProgress() == 0 && xmlyPlayProBean.getCourseProgress() != 0) {
                mXmlyPlayProBean.setCourseProgress(xmlyPlayProBean.getCourseProgress());
            }
            history.remove(winner);
            history.add(0, mXmlyPlayProBean);
        }
        System.out.println("***********XmlyProgress************add:" + key);
        // The storage key is the caller's key followed by the user id, so each user has their own
        // list; getXmlyProgress must build the same key.
        saveObj(App.getInstance(), history, key + LoginHelper.getInstance()
            .getUserId());
    }

    public static List<XmlyPlayProBean> getXmlyProgress(String key) {
        // Returns an empty list instead of null when nothing is stored or decoding fails, so
        // callers can iterate directly.
        List<XmlyPlayProBean> history=(List<XmlyPlayProBean>) readObj(App.getInstance(), key + LoginHelper.getInstance()
            .getUserId());
        if (history == null) {
            history=new ArrayList<>();
        }
        System.out.println("***********XmlyProgress************get:" + history.size());
        return history;
    }

    /**
     * 设置搜索记录
     */

    public static void setSearchHistory(Context context, String mSearchBean) {
        // This is null when no history is stored yet or when decoding fails.
        List<String> groupSearchHistory=getSearchHistory(context);

        if (null == groupSearchHistory) {
            groupSearchHistory=new ArrayList<>();
            groupSearchHistory.add(mSearchBean);
        } else {
            // Duplicates are ignored rather than moved: with ["a","b"], adding "b" changes
            // nothing, while adding "c" gives ["c","a","b"].
            if (groupSearchHistory.indexOf(mSearchBean) == -1)   //避免重复
                groupSearchHistory.add(0, mSearchBean);   //每次将最新的数据插入列表顶部
        }
        saveObj(context, groupSearchHistory, SEARCH_HISTORY);
    }

    public static List<String> getSearchHistory(Context context) {
        return (List<String>) readObj(context, SEARCH_HISTORY);

    }

    /**
     * 练习列表
     */
    public static void setExerlist(Context context, List<ExerBean.ExamPaperSubjectRelationModelsBean> mList) {
        saveObj(context, mList, EXERLIST);
    }

    public static List<ExerBean.ExamPaperSubjectRelationModelsBean> getExerList(Context context) {
        return (List<ExerBean.ExamPaperSubjectRelationModelsBean>) readObj(context, EXERLIST);
    }

    /**
     * toMarket
     */
    public static void setToMarket(Context context, String toMarket) {
        saveObj(context, toMarket, TOMARKET);
    }

    public static String getToMarket(Context context) {
        String toMarKet=(String) readObj(context, TOMARKET);
        // Missing or empty values come back as "" rather than null.
        if (TextUtils.isEmpty(toMarKet)) return "";
        return toMarKet;
    }

    /**
     * 隐私协议
     */

    public static void setYinsixieyi(Context context) {
        // The stored value is a serialized Boolean true; the matching getter returns false when
        // nothing is stored.
        saveObj(context, true, YINSIXIEYI);
    }

    public static boolean getYinsixieyi(Context context) {
        if (readObj(context, YINSIXIEYI) != null) {
            // readObj runs a second time here to obtain the value for the unboxing cast.
            return (boolean) readObj(context, YINSIXIEYI);
        }

        return false;
    }

    /**
     * 弹框
     */

    public static void setPaytype(Context context) {
        saveObj(context, true, PAYTYPE);
    }

    public static boolean getPayType(Context context) {
        if (readObj(context, PAYTYPE) != null) {
            return (boolean) readObj(context, PAYTYPE);
        }

        return false;
    }

    /**
     * token
     */
    public static void setToken(Context context, String token) {
        saveObj(context, token, TOKEN);
    }

    public static String getToken(Context context) {
        // Token and ad id fall back to "" when absent.
        if (readObj(context, TOKEN) != null) {
            return (String) readObj(context, TOKEN);
        }

        return "";
    }

    /**
     * adid
     */
    public static void setAdId(Context context, String ad_id) {
        saveObj(context, ad_id, AD_ID);
    }

    public static String getAdId(Context context) {
        if (readObj(context, AD_ID) != null) {
            return (String) readObj(context, AD_ID);
        }

        return "";
    }

    public static void clearByKey(String key, Context context) {
        SharedPreferences sp=context.getSharedPreferences(PREFERNCE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        // Writing "" makes readObj treat the key as absent, so the object getters return their
        // defaults; flags kept in the separate preference files are untouched.
        editor.putString(key, "");
        editor.commit();
    }

    /**
     * 从Base64字符串还原obj
     */
    public static Object readObj(Context context, String key) {
        SharedPreferences sp=context.getSharedPreferences(PREFERNCE_FILE_NAME, Context.MODE_PRIVATE);
        String objectVal=sp.getString(key, "");
        // A missing key and a cleared key both yield null here.
        if (TextUtils.isEmpty(objectVal)) {
            return null;
        }
        // Any decode or deserialization error, including a stored class that can no longer be
        // loaded, is printed, and null is returned.
        byte[] buffer=Base64.decodeBase64(objectVal.getBytes());
        ByteArrayInputStream bais=new ByteArrayInputStream(buffer);
        ObjectInputStream ois=null;
        Object obj=null;
        try {
            ois=new ObjectInputStream(bais);
            try {
                obj=ois.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return obj;

    }

    /**
     * Serializes t with ObjectOutputStream, Base64-encodes the bytes and commits synchronously;
     * any failure is printed and leaves the old value under the key.
     */
    public static <T> void saveObj(Context context, T t, String key) {


        SharedPreferences sp=context.getSharedPreferences(PREFERNCE_FILE_NAME, Context.MODE_PRIVATE);
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        ObjectOutputStream oos;
        String objectVal=null;
        try {
            oos=new ObjectOutputStream(baos);
            oos.writeObject(t);
            byte[] buffer=baos.toByteArray();
            objectVal=new String(Base64.encodeBase64(buffer));
            SharedPreferences.Editor editor=sp.edit();
            editor.putString(key, objectVal);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 读取最后一次关闭的id
     */
    public static String getLastCloseId(Context context) {
        // Uses its own "SP" file with a plain string that is null when unset; the setter uses
        // apply, so the write is asynchronous, unlike the commit calls elsewhere.
        SharedPreferences sharedPreferences=context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        return sharedPreferences.getString("last_close_id", null);
    }

    /**
     * 保存最后一次关闭的id
     */
    public static void setLastCloseId(Context context, String id) {
        SharedPreferences.Editor editor=context.getSharedPreferences("SP", Context.MODE_PRIVATE)
            .edit();
        editor.putString("last_close_id", id);
        editor.apply();
    }
}
