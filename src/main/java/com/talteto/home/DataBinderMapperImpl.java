/*
 * Maps this module's layout resources to their binding classes for the data binding runtime.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a dense local number from 1 to 20, and
 * getDataBinder switches on that number. InnerLayoutIdLookup turns a root view's tag string back
 * into a resource id. Before it builds a binding, getDataBinder checks the view's tag against the
 * one tag expected for that layout. collectDependencies returns the mappers of the base adapters
 * library and the common module.
 */
package com.talteto.home;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talteto.home.databinding.CategoryFragmentBindingImpl;
import com.talteto.home.databinding.CategoryMainFragmentBindingImpl;
import com.talteto.home.databinding.CeshiFragmentBindingImpl;
import com.talteto.home.databinding.CommentAddFragmentBindingImpl;
import com.talteto.home.databinding.CommentDetailFragmentBindingImpl;
import com.talteto.home.databinding.CommentFragmentBindingImpl;
import com.talteto.home.databinding.CourseDetailFragmentBindingImpl;
import com.talteto.home.databinding.CourseDetailInfoFragmentBindingImpl;
import com.talteto.home.databinding.CourseDetailListFragmentBindingImpl;
import com.talteto.home.databinding.ExercisesEndFragmentBindingImpl;
import com.talteto.home.databinding.ExercisesFragmentBindingImpl;
import com.talteto.home.databinding.HomeFragmentMainBindingImpl;
import com.talteto.home.databinding.HoumenFragmentBindingImpl;
import com.talteto.home.databinding.PayFragmentBindingImpl;
import com.talteto.home.databinding.PayResultFragmentBindingImpl;
import com.talteto.home.databinding.PlayDetailFragmentBindingImpl;
import com.talteto.home.databinding.PlayTrackFragmentBindingImpl;
import com.talteto.home.databinding.PlayVideoFragmentBindingImpl;
import com.talteto.home.databinding.PlayWorkbookFragmentBindingImpl;
import com.talteto.home.databinding.SearchFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of this module's layouts". Each number must be unique and must match a case in the
   * switch below.
   */
  private static final int LAYOUT_CATEGORYFRAGMENT = 1;

  private static final int LAYOUT_CATEGORYMAINFRAGMENT = 2;

  private static final int LAYOUT_CESHIFRAGMENT = 3;

  private static final int LAYOUT_COMMENTADDFRAGMENT = 4;

  private static final int LAYOUT_COMMENTDETAILFRAGMENT = 5;

  private static final int LAYOUT_COMMENTFRAGMENT = 6;

  private static final int LAYOUT_COURSEDETAILFRAGMENT = 7;

  private static final int LAYOUT_COURSEDETAILINFOFRAGMENT = 8;

  private static final int LAYOUT_COURSEDETAILLISTFRAGMENT = 9;

  private static final int LAYOUT_EXERCISESENDFRAGMENT = 10;

  private static final int LAYOUT_EXERCISESFRAGMENT = 11;

  private static final int LAYOUT_HOMEFRAGMENTMAIN = 12;

  private static final int LAYOUT_HOUMENFRAGMENT = 13;

  private static final int LAYOUT_PAYFRAGMENT = 14;

  private static final int LAYOUT_PAYRESULTFRAGMENT = 15;

  private static final int LAYOUT_PLAYDETAILFRAGMENT = 16;

  private static final int LAYOUT_PLAYTRACKFRAGMENT = 17;

  private static final int LAYOUT_PLAYVIDEOFRAGMENT = 18;

  private static final int LAYOUT_PLAYWORKBOOKFRAGMENT = 19;

  private static final int LAYOUT_SEARCHFRAGMENT = 20;

  /**
   * The initial capacity of 20 equals the number of entries put below. It only presizes the array,
   * so adding a layout beyond 20 just grows it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Keys are resource ids from this module's R class, and values are the local numbers above. A
    // new layout needs four things: an entry here, a constant, a switch case and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.category_main_fragment, LAYOUT_CATEGORYMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.ceshi_fragment, LAYOUT_CESHIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.comment_add_fragment, LAYOUT_COMMENTADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.comment_detail_fragment, LAYOUT_COMMENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.comment_fragment, LAYOUT_COMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.course_detail_fragment, LAYOUT_COURSEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.course_detail_info_fragment, LAYOUT_COURSEDETAILINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.course_detail_list_fragment, LAYOUT_COURSEDETAILLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.exercises_end_fragment, LAYOUT_EXERCISESENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.exercises_fragment, LAYOUT_EXERCISESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.home_fragment_main, LAYOUT_HOMEFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.houmen_fragment, LAYOUT_HOUMENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.pay_fragment, LAYOUT_PAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.pay_result_fragment, LAYOUT_PAYRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.play_detail_fragment, LAYOUT_PLAYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.play_track_fragment, LAYOUT_PLAYTRACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.play_video_fragment, LAYOUT_PLAYVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.play_workbook_fragment, LAYOUT_PLAYWORKBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talteto.home.R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not one of this module's
   * twenty layouts. Example: home_fragment_main's id looks up 12, the tag must equal
   * layout/home_fragment_main_0, and a HomeFragmentMainBindingImpl is then built on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0 from the sparse array, which skips the whole block and falls through
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout variant, so this throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals. A tag of another type, or one with a different
      // variant suffix, throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag, the _0 variant, and builds the matching Impl class
        // from the given component and view.
        case  LAYOUT_CATEGORYFRAGMENT: {
          if ("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYMAINFRAGMENT: {
          if ("layout/category_main_fragment_0".equals(tag)) {
            return new CategoryMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CESHIFRAGMENT: {
          if ("layout/ceshi_fragment_0".equals(tag)) {
            return new CeshiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ceshi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTADDFRAGMENT: {
          if ("layout/comment_add_fragment_0".equals(tag)) {
            return new CommentAddFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_add_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDETAILFRAGMENT: {
          if ("layout/comment_detail_fragment_0".equals(tag)) {
            return new CommentDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTFRAGMENT: {
          if ("layout/comment_fragment_0".equals(tag)) {
            return new CommentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDETAILFRAGMENT: {
          if ("layout/course_detail_fragment_0".equals(tag)) {
            return new CourseDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDETAILINFOFRAGMENT: {
          if ("layout/course_detail_info_fragment_0".equals(tag)) {
            return new CourseDetailInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_detail_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDETAILLISTFRAGMENT: {
          if ("layout/course_detail_list_fragment_0".equals(tag)) {
            return new CourseDetailListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_detail_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISESENDFRAGMENT: {
          if ("layout/exercises_end_fragment_0".equals(tag)) {
            return new ExercisesEndFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercises_end_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISESFRAGMENT: {
          if ("layout/exercises_fragment_0".equals(tag)) {
            return new ExercisesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercises_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTMAIN: {
          if ("layout/home_fragment_main_0".equals(tag)) {
            return new HomeFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUMENFRAGMENT: {
          if ("layout/houmen_fragment_0".equals(tag)) {
            return new HoumenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for houmen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYFRAGMENT: {
          if ("layout/pay_fragment_0".equals(tag)) {
            return new PayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYRESULTFRAGMENT: {
          if ("layout/pay_result_fragment_0".equals(tag)) {
            return new PayResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYDETAILFRAGMENT: {
          if ("layout/play_detail_fragment_0".equals(tag)) {
            return new PlayDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYTRACKFRAGMENT: {
          if ("layout/play_track_fragment_0".equals(tag)) {
            return new PlayTrackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_track_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYVIDEOFRAGMENT: {
          if ("layout/play_video_fragment_0".equals(tag)) {
            return new PlayVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYWORKBOOKFRAGMENT: {
          if ("layout/play_workbook_fragment_0".equals(tag)) {
            return new PlayWorkbookFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_workbook_fragment is invalid. Received: " + tag);
        }
        // This is the last of twenty cases, one per local number. A local number with no case
        // would leave the switch and reach the null return.
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the lookup table. Every matched id either returns a binding or
    // throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and reads the tag of the first
   * view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, a missing tag on views[0] still throws. A tagged view still gets null,
    // because this method builds no binding for any layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a root view tag back to a resource id, returning 0 for a null or unknown tag. For
   * example, layout/search_fragment_0 gives the id of search_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key makes the map return null, which is turned into 0 instead of being unboxed
    // into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id. Id 0 gives _all, and any other id gives null
   * because the sparse array has no other key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding fresh instances of the base adapters mapper and the
   * common module's mapper. The capacity of 2 fits these two exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talteto.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the table is built on first use by convertBrIdToString rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, built on first use. Its keys must stay in step with the
   * tag strings tested in getDataBinder whenever a layout is added or renamed.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each tag is the layout's resource name with a layout/ prefix and a _0 suffix. There are 20
      // entries, one per case in the switch.
      sKeys.put("layout/category_fragment_0", com.talteto.home.R.layout.category_fragment);
      sKeys.put("layout/category_main_fragment_0", com.talteto.home.R.layout.category_main_fragment);
      sKeys.put("layout/ceshi_fragment_0", com.talteto.home.R.layout.ceshi_fragment);
      sKeys.put("layout/comment_add_fragment_0", com.talteto.home.R.layout.comment_add_fragment);
      sKeys.put("layout/comment_detail_fragment_0", com.talteto.home.R.layout.comment_detail_fragment);
      sKeys.put("layout/comment_fragment_0", com.talteto.home.R.layout.comment_fragment);
      sKeys.put("layout/course_detail_fragment_0", com.talteto.home.R.layout.course_detail_fragment);
      sKeys.put("layout/course_detail_info_fragment_0", com.talteto.home.R.layout.course_detail_info_fragment);
      sKeys.put("layout/course_detail_list_fragment_0", com.talteto.home.R.layout.course_detail_list_fragment);
      sKeys.put("layout/exercises_end_fragment_0", com.talteto.home.R.layout.exercises_end_fragment);
      sKeys.put("layout/exercises_fragment_0", com.talteto.home.R.layout.exercises_fragment);
      sKeys.put("layout/home_fragment_main_0", com.talteto.home.R.layout.home_fragment_main);
      sKeys.put("layout/houmen_fragment_0", com.talteto.home.R.layout.houmen_fragment);
      sKeys.put("layout/pay_fragment_0", com.talteto.home.R.layout.pay_fragment);
      sKeys.put("layout/pay_result_fragment_0", com.talteto.home.R.layout.pay_result_fragment);
      sKeys.put("layout/play_detail_fragment_0", com.talteto.home.R.layout.play_detail_fragment);
      sKeys.put("layout/play_track_fragment_0", com.talteto.home.R.layout.play_track_fragment);
      sKeys.put("layout/play_video_fragment_0", com.talteto.home.R.layout.play_video_fragment);
      sKeys.put("layout/play_workbook_fragment_0", com.talteto.home.R.layout.play_workbook_fragment);
      sKeys.put("layout/search_fragment_0", com.talteto.home.R.layout.search_fragment);
    }
  }
}
