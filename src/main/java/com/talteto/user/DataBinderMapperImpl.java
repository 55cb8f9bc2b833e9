/*
 * Resolves this module's layout resource ids to the binding classes that wrap their inflated
 * views, and back again. At class load a table maps each R.layout id to a local code from 1 to 34.
 * getDataBinder switches on that code, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching binding; it throws when the tag is absent
 * or different. getLayoutId runs the reverse path from tag string to R.layout id through a
 * separate map, convertBrIdToString names binding-variable ids, and ids this module does not know
 * give null or 0.
 */
package com.talteto.user;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talteto.user.databinding.AboutFragmentBindingImpl;
import com.talteto.user.databinding.DuihuanFragmentBindingImpl;
import com.talteto.user.databinding.DuihuanJiluFragmentBindingImpl;
import com.talteto.user.databinding.FeedbackFragmentBindingImpl;
import com.talteto.user.databinding.FenxiaoshangFragmentBindingImpl;
import com.talteto.user.databinding.InviteFragmentBindingImpl;
import com.talteto.user.databinding.Jingshubi1FragmentBindingImpl;
import com.talteto.user.databinding.JingshubiChongzhiFragmentBindingImpl;
import com.talteto.user.databinding.JingshubiFragmentBindingImpl;
import com.talteto.user.databinding.LoginBindPhoneFragmentBindingImpl;
import com.talteto.user.databinding.LoginFragmentBindingImpl;
import com.talteto.user.databinding.LoginPwdForgetFragmentBindingImpl;
import com.talteto.user.databinding.LoginPwdFragmentBindingImpl;
import com.talteto.user.databinding.LoginVercodeFragmenBindingImpl;
import com.talteto.user.databinding.MessageDetailFragmentBindingImpl;
import com.talteto.user.databinding.MessageFragmentBindingImpl;
import com.talteto.user.databinding.MycollectFragmentBindingImpl;
import com.talteto.user.databinding.MydownloadFragmentBindingImpl;
import com.talteto.user.databinding.MyhistoryFragmentBindingImpl;
import com.talteto.user.databinding.MyinfoEditFragmentBindingImpl;
import com.talteto.user.databinding.MyinfoFragmentBindingImpl;
import com.talteto.user.databinding.MysafeFragmentBindingImpl;
import com.talteto.user.databinding.PeopleCenterFragmentBindingImpl;
import com.talteto.user.databinding.TuiguangFragmentBindingImpl;
import com.talteto.user.databinding.TuiguangOrderFragmentBindingImpl;
import com.talteto.user.databinding.TuiguangShouyiFragmentBindingImpl;
import com.talteto.user.databinding.TuiguangTixianFragmentBindingImpl;
import com.talteto.user.databinding.TuiguangYaoqingFragmentBindingImpl;
import com.talteto.user.databinding.UserFragmentMainBindingImpl;
import com.talteto.user.databinding.VipDetailFragmentBindingImpl;
import com.talteto.user.databinding.VipFragmentBindingImpl;
import com.talteto.user.databinding.XuefenFragmentBindingImpl;
import com.talteto.user.databinding.XuefenHuoquFragmentBindingImpl;
import com.talteto.user.databinding.YaoqingListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step for every layout: INTERNAL_LAYOUT_ID_LOOKUP, the switch in
 * getDataBinder and InnerLayoutIdLookup. Adding a layout means a new LAYOUT_ constant, an entry in
 * both maps and a case, all spelling the resource name identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * is reserved to mean the layout id is not one of this module's. The codes serve only as switch
   * labels and need not follow R.layout order.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_DUIHUANFRAGMENT = 2;

  private static final int LAYOUT_DUIHUANJILUFRAGMENT = 3;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 4;

  private static final int LAYOUT_FENXIAOSHANGFRAGMENT = 5;

  private static final int LAYOUT_INVITEFRAGMENT = 6;

  private static final int LAYOUT_JINGSHUBI1FRAGMENT = 7;

  private static final int LAYOUT_JINGSHUBICHONGZHIFRAGMENT = 8;

  private static final int LAYOUT_JINGSHUBIFRAGMENT = 9;

  private static final int LAYOUT_LOGINBINDPHONEFRAGMENT = 10;

  private static final int LAYOUT_LOGINFRAGMENT = 11;

  private static final int LAYOUT_LOGINPWDFORGETFRAGMENT = 12;

  private static final int LAYOUT_LOGINPWDFRAGMENT = 13;

  private static final int LAYOUT_LOGINVERCODEFRAGMEN = 14;

  private static final int LAYOUT_MESSAGEDETAILFRAGMENT = 15;

  private static final int LAYOUT_MESSAGEFRAGMENT = 16;

  private static final int LAYOUT_MYCOLLECTFRAGMENT = 17;

  private static final int LAYOUT_MYDOWNLOADFRAGMENT = 18;

  private static final int LAYOUT_MYHISTORYFRAGMENT = 19;

  private static final int LAYOUT_MYINFOEDITFRAGMENT = 20;

  private static final int LAYOUT_MYINFOFRAGMENT = 21;

  private static final int LAYOUT_MYSAFEFRAGMENT = 22;

  private static final int LAYOUT_PEOPLECENTERFRAGMENT = 23;

  private static final int LAYOUT_TUIGUANGFRAGMENT = 24;

  private static final int LAYOUT_TUIGUANGORDERFRAGMENT = 25;

  private static final int LAYOUT_TUIGUANGSHOUYIFRAGMENT = 26;

  private static final int LAYOUT_TUIGUANGTIXIANFRAGMENT = 27;

  private static final int LAYOUT_TUIGUANGYAOQINGFRAGMENT = 28;

  private static final int LAYOUT_USERFRAGMENTMAIN = 29;

  private static final int LAYOUT_VIPDETAILFRAGMENT = 30;

  private static final int LAYOUT_VIPFRAGMENT = 31;

  private static final int LAYOUT_XUEFENFRAGMENT = 32;

  private static final int LAYOUT_XUEFENHUOQUFRAGMENT = 33;

  /**
   * 34 is both the highest code and the number of layouts, the same figure used as the capacity of
   * both lookup maps.
   */
  private static final int LAYOUT_YAOQINGLISTFRAGMENT = 34;

  /**
   * Keys are R.layout resource ids, arbitrary large ints unfit for switch labels, so this table
   * compresses them to the dense codes above; capacity 34 gives one slot per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once when the class is loaded, so the table is full before any getDataBinder call reads
    // it; a layout missing here makes getDataBinder return null for it even if the switch has a
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duihuan_fragment, LAYOUT_DUIHUANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duihuan_jilu_fragment, LAYOUT_DUIHUANJILUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fenxiaoshang_fragment, LAYOUT_FENXIAOSHANGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_fragment, LAYOUT_INVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jingshubi1_fragment, LAYOUT_JINGSHUBI1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jingshubi_chongzhi_fragment, LAYOUT_JINGSHUBICHONGZHIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jingshubi_fragment, LAYOUT_JINGSHUBIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bind_phone_fragment, LAYOUT_LOGINBINDPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pwd_forget_fragment, LAYOUT_LOGINPWDFORGETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pwd_fragment, LAYOUT_LOGINPWDFRAGMENT);
    // Resource, constant and tag all use the spelling login_vercode_fragmen; changing one without
    // the others breaks the lookup or the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_vercode_fragmen, LAYOUT_LOGINVERCODEFRAGMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_detail_fragment, LAYOUT_MESSAGEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mycollect_fragment, LAYOUT_MYCOLLECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mydownload_fragment, LAYOUT_MYDOWNLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myhistory_fragment, LAYOUT_MYHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myinfo_edit_fragment, LAYOUT_MYINFOEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myinfo_fragment, LAYOUT_MYINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mysafe_fragment, LAYOUT_MYSAFEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.people_center_fragment, LAYOUT_PEOPLECENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tuiguang_fragment, LAYOUT_TUIGUANGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tuiguang_order_fragment, LAYOUT_TUIGUANGORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tuiguang_shouyi_fragment, LAYOUT_TUIGUANGSHOUYIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tuiguang_tixian_fragment, LAYOUT_TUIGUANGTIXIANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tuiguang_yaoqing_fragment, LAYOUT_TUIGUANGYAOQINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_main, LAYOUT_USERFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_detail_fragment, LAYOUT_VIPDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_fragment, LAYOUT_VIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xuefen_fragment, LAYOUT_XUEFENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xuefen_huoqu_fragment, LAYOUT_XUEFENHUOQUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yaoqing_list_fragment, LAYOUT_YAOQINGLISTFRAGMENT);
  }

  /**
   * Builds the binding for a single root view: the layout id selects a case, and the view's tag
   * must name that same layout before the binding class is constructed on the view. The result is
   * null only when the layout id is unknown here; every known id either returns a new binding or
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.login_fragment yields 11 (LAYOUT_LOGINFRAGMENT); an id from another
    // module yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. A null tag throws rather than returning null, so a
      // caller gets an exception instead of a missing binding when the root view carries no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed: the table's codes are exactly 1 to 34, each has a case below,
      // and every case ends by returning or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          // The constant is the receiver of equals, so a tag that is not a String simply fails the
          // match and reaches the IllegalArgumentException rather than a ClassCastException.
          // Example: tag "layout/about_fragment_0" builds AboutFragmentBindingImpl;
          // "layout/about_fragment_1" or another layout's tag throws.
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          // The message includes the received tag, which shows in the exception which layout the
          // root view was actually tagged for.
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIHUANFRAGMENT: {
          if ("layout/duihuan_fragment_0".equals(tag)) {
            return new DuihuanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duihuan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DUIHUANJILUFRAGMENT: {
          if ("layout/duihuan_jilu_fragment_0".equals(tag)) {
            return new DuihuanJiluFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duihuan_jilu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKFRAGMENT: {
          if ("layout/feedback_fragment_0".equals(tag)) {
            return new FeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FENXIAOSHANGFRAGMENT: {
          if ("layout/fenxiaoshang_fragment_0".equals(tag)) {
            return new FenxiaoshangFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fenxiaoshang_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEFRAGMENT: {
          if ("layout/invite_fragment_0".equals(tag)) {
            return new InviteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JINGSHUBI1FRAGMENT: {
          if ("layout/jingshubi1_fragment_0".equals(tag)) {
            return new Jingshubi1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jingshubi1_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JINGSHUBICHONGZHIFRAGMENT: {
          if ("layout/jingshubi_chongzhi_fragment_0".equals(tag)) {
            return new JingshubiChongzhiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jingshubi_chongzhi_fragment is invalid. Received: " + tag);
        }
        // Codes 7, 8 and 9 have tags that differ only in the middle of the name; because the match
        // is exact equality, none of them can stand in for another.
        case  LAYOUT_JINGSHUBIFRAGMENT: {
          if ("layout/jingshubi_fragment_0".equals(tag)) {
            return new JingshubiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jingshubi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINBINDPHONEFRAGMENT: {
          if ("layout/login_bind_phone_fragment_0".equals(tag)) {
            return new LoginBindPhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_bind_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPWDFORGETFRAGMENT: {
          if ("layout/login_pwd_forget_fragment_0".equals(tag)) {
            return new LoginPwdForgetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_pwd_forget_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPWDFRAGMENT: {
          if ("layout/login_pwd_fragment_0".equals(tag)) {
            return new LoginPwdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_pwd_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINVERCODEFRAGMEN: {
          if ("layout/login_vercode_fragmen_0".equals(tag)) {
            return new LoginVercodeFragmenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_vercode_fragmen is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDETAILFRAGMENT: {
          if ("layout/message_detail_fragment_0".equals(tag)) {
            return new MessageDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENT: {
          if ("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOLLECTFRAGMENT: {
          if ("layout/mycollect_fragment_0".equals(tag)) {
            return new MycollectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mycollect_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADFRAGMENT: {
          if ("layout/mydownload_fragment_0".equals(tag)) {
            return new MydownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mydownload_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHISTORYFRAGMENT: {
          if ("layout/myhistory_fragment_0".equals(tag)) {
            return new MyhistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myhistory_fragment is invalid. Received: " + tag);
        }
        // myinfo_edit_fragment and myinfo_fragment are distinct codes 20 and 21; the test uses
        // equals, not a prefix match, so one tag never satisfies the other.
        case  LAYOUT_MYINFOEDITFRAGMENT: {
          if ("layout/myinfo_edit_fragment_0".equals(tag)) {
            return new MyinfoEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myinfo_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYINFOFRAGMENT: {
          if ("layout/myinfo_fragment_0".equals(tag)) {
            return new MyinfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myinfo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSAFEFRAGMENT: {
          if ("layout/mysafe_fragment_0".equals(tag)) {
            return new MysafeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mysafe_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PEOPLECENTERFRAGMENT: {
          if ("layout/people_center_fragment_0".equals(tag)) {
            return new PeopleCenterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for people_center_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUIGUANGFRAGMENT: {
          if ("layout/tuiguang_fragment_0".equals(tag)) {
            return new TuiguangFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tuiguang_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUIGUANGORDERFRAGMENT: {
          if ("layout/tuiguang_order_fragment_0".equals(tag)) {
            return new TuiguangOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tuiguang_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUIGUANGSHOUYIFRAGMENT: {
          if ("layout/tuiguang_shouyi_fragment_0".equals(tag)) {
            return new TuiguangShouyiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tuiguang_shouyi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUIGUANGTIXIANFRAGMENT: {
          if ("layout/tuiguang_tixian_fragment_0".equals(tag)) {
            return new TuiguangTixianFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tuiguang_tixian_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUIGUANGYAOQINGFRAGMENT: {
          if ("layout/tuiguang_yaoqing_fragment_0".equals(tag)) {
            return new TuiguangYaoqingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tuiguang_yaoqing_fragment is invalid. Received: " + tag);
        }
        // user_fragment_main ends in _main rather than _fragment; the expected tag is still the
        // resource name followed by _0, as in every other case.
        case  LAYOUT_USERFRAGMENTMAIN: {
          if ("layout/user_fragment_main_0".equals(tag)) {
            return new UserFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPDETAILFRAGMENT: {
          if ("layout/vip_detail_fragment_0".equals(tag)) {
            return new VipDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPFRAGMENT: {
          if ("layout/vip_fragment_0".equals(tag)) {
            return new VipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_fragment is invalid. Received: " + tag);
        }
        // xuefen_fragment and xuefen_huoqu_fragment (codes 32 and 33) are told apart by the full
        // tag; the binding class chosen depends only on the code, and the tag merely confirms it.
        case  LAYOUT_XUEFENFRAGMENT: {
          if ("layout/xuefen_fragment_0".equals(tag)) {
            return new XuefenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xuefen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_XUEFENHUOQUFRAGMENT: {
          if ("layout/xuefen_huoqu_fragment_0".equals(tag)) {
            return new XuefenHuoquFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xuefen_huoqu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_YAOQINGLISTFRAGMENT: {
          if ("layout/yaoqing_list_fragment_0".equals(tag)) {
            return new YaoqingListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yaoqing_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for a layout supplied as several root views. After the input checks every path returns
   * null, since no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view variant, so unknown ids return null without any tag
    // being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag throws, matching the single-view variant,
      // even though no binding is built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as "layout/vip_fragment_0" into
   * R.layout.vip_fragment through InnerLayoutIdLookup. A null tag and an unknown tag both give 0,
   * so 0 is the not-found value for callers.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also means the nested map class is not loaded when there is nothing to look
    // up.
    if (tag == null) {
      return 0;
    }
    // The first reference here initializes InnerLayoutIdLookup and fills its map; later calls
    // reuse it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checked before unboxing, since unboxing a null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id from BR: 0 gives "_all", and any other id gives null because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variables this module relies on: the base adapters
   * library mapper first, then the common module's. Each call builds new instances, and the list
   * is sized 2 for exactly these two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talteto.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name pairs for BR; being its own nested class, its array is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 and name "_all" mirror BR._all; a new BR id needs a matching entry here or its name
      // resolves to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string a case expects,
   * and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key. Being a nested
   * class, it is initialized on first use by getLayoutId, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Example: a view tagged "layout/about_fragment_0" maps to R.layout.about_fragment, which
      // the outer table turns into code 1 and the switch then accepts with the same tag, closing
      // the round trip.
      sKeys.put("layout/about_fragment_0", com.talteto.user.R.layout.about_fragment);
      sKeys.put("layout/duihuan_fragment_0", com.talteto.user.R.layout.duihuan_fragment);
      sKeys.put("layout/duihuan_jilu_fragment_0", com.talteto.user.R.layout.duihuan_jilu_fragment);
      sKeys.put("layout/feedback_fragment_0", com.talteto.user.R.layout.feedback_fragment);
      sKeys.put("layout/fenxiaoshang_fragment_0", com.talteto.user.R.layout.fenxiaoshang_fragment);
      sKeys.put("layout/invite_fragment_0", com.talteto.user.R.layout.invite_fragment);
      sKeys.put("layout/jingshubi1_fragment_0", com.talteto.user.R.layout.jingshubi1_fragment);
      sKeys.put("layout/jingshubi_chongzhi_fragment_0", com.talteto.user.R.layout.jingshubi_chongzhi_fragment);
      sKeys.put("layout/jingshubi_fragment_0", com.talteto.user.R.layout.jingshubi_fragment);
      sKeys.put("layout/login_bind_phone_fragment_0", com.talteto.user.R.layout.login_bind_phone_fragment);
      sKeys.put("layout/login_fragment_0", com.talteto.user.R.layout.login_fragment);
      sKeys.put("layout/login_pwd_forget_fragment_0", com.talteto.user.R.layout.login_pwd_forget_fragment);
      sKeys.put("layout/login_pwd_fragment_0", com.talteto.user.R.layout.login_pwd_fragment);
      sKeys.put("layout/login_vercode_fragmen_0", com.talteto.user.R.layout.login_vercode_fragmen);
      sKeys.put("layout/message_detail_fragment_0", com.talteto.user.R.layout.message_detail_fragment);
      sKeys.put("layout/message_fragment_0", com.talteto.user.R.layout.message_fragment);
      sKeys.put("layout/mycollect_fragment_0", com.talteto.user.R.layout.mycollect_fragment);
      sKeys.put("layout/mydownload_fragment_0", com.talteto.user.R.layout.mydownload_fragment);
      sKeys.put("layout/myhistory_fragment_0", com.talteto.user.R.layout.myhistory_fragment);
      sKeys.put("layout/myinfo_edit_fragment_0", com.talteto.user.R.layout.myinfo_edit_fragment);
      sKeys.put("layout/myinfo_fragment_0", com.talteto.user.R.layout.myinfo_fragment);
      sKeys.put("layout/mysafe_fragment_0", com.talteto.user.R.layout.mysafe_fragment);
      sKeys.put("layout/people_center_fragment_0", com.talteto.user.R.layout.people_center_fragment);
      sKeys.put("layout/tuiguang_fragment_0", com.talteto.user.R.layout.tuiguang_fragment);
      sKeys.put("layout/tuiguang_order_fragment_0", com.talteto.user.R.layout.tuiguang_order_fragment);
      sKeys.put("layout/tuiguang_shouyi_fragment_0", com.talteto.user.R.layout.tuiguang_shouyi_fragment);
      sKeys.put("layout/tuiguang_tixian_fragment_0", com.talteto.user.R.layout.tuiguang_tixian_fragment);
      sKeys.put("layout/tuiguang_yaoqing_fragment_0", com.talteto.user.R.layout.tuiguang_yaoqing_fragment);
      sKeys.put("layout/user_fragment_main_0", com.talteto.user.R.layout.user_fragment_main);
      sKeys.put("layout/vip_detail_fragment_0", com.talteto.user.R.layout.vip_detail_fragment);
      sKeys.put("layout/vip_fragment_0", com.talteto.user.R.layout.vip_fragment);
      sKeys.put("layout/xuefen_fragment_0", com.talteto.user.R.layout.xuefen_fragment);
      sKeys.put("layout/xuefen_huoqu_fragment_0", com.talteto.user.R.layout.xuefen_huoqu_fragment);
      // Last of 34 entries, matching the other table; a layout added there without an entry here
      // makes getLayoutId return 0 for its tag.
      sKeys.put("layout/yaoqing_list_fragment_0", com.talteto.user.R.layout.yaoqing_list_fragment);
    }
  }
}
