/*
 * Exercises the course search page. search types a word into the box, fires the keyboard's search
 * action and flushes the host's queue; results counts the list adapter's rows. The tests check
 * that a search lists its matches and records the word in the saved history. They also check that
 * clearing the history needs confirming, that an empty box searches its hint text, and that a
 * failed hot-words or search request shows the retry text.
 */
package com.talteto.home;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talteto.AppTest;
import com.talteto.common.App;
import com.talteto.common.util.RouterUtil;
import com.talteto.common.util.SPUtils;
import com.talteto.home.fragment.SearchFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTest {

    private void search(String word) {
        EditText box = (EditText) view(top(), "et_search");
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.run(0);
    }

    private int results() {
        RecyclerView list = (RecyclerView) view(top(), "recyclerView");
        return list.getAdapter().getItemCount();
    }

    @Test
    public void searchingAWordListsTheMatchingCoursesAndKeepsTheWord() {
        waitFor("孔子与弟子的言行");
        tap("搜索课程");
        assertTrue(top() instanceof SearchFragment);
        waitFor("道德经");
        assertTrue(shows("唐诗"));

        search("道德");
        // The backend is expected to match exactly two courses for this word.
        AppHost.until(() -> results() == 2);
        assertTrue(shows("道德经全解"));
        assertTrue(shows("道德经里的养生"));
        // After one search the saved history holds just this word.
        assertEquals(Collections.singletonList("道德"), SPUtils.getSearchHistory(App.getInstance()));

        tap("取消");
        tap("搜索课程");
        waitFor("道德");
        assertTrue(view(top(), "labels_his").isShown());
    }

    @Test
    public void clearingTheHistoryAsksFirst() {
        SPUtils.setSearchHistory(App.getInstance(), "史记");
        RouterUtil.navigateTo("/home/search");
        waitFor("史记");
        view(top(), "iv_delete").performClick();
        waitFor("确认删除全部历史记录");
        tap("取消");
        assertEquals(Arrays.asList("史记"), SPUtils.getSearchHistory(App.getInstance()));

        view(top(), "iv_delete").performClick();
        waitFor("确认删除全部历史记录");
        tap("确定");
        // After confirming, the stored history reads as null rather than as an empty list, and the
        // history labels are hidden.
        assertNull(SPUtils.getSearchHistory(App.getInstance()));
        assertFalse(view(top(), "labels_his").isShown());
    }

    @Test
    public void anEmptyBoxSearchesItsHint() {
        RouterUtil.navigateTo("/home/search");
        // An empty box falls back to its hint, so the hint text itself becomes the only history
        // entry, and the no-data view shows.
        search("");
        AppHost.until(() -> view(top(), "ly_nodata").isShown());
        assertEquals(Collections.singletonList("搜索课程"), SPUtils.getSearchHistory(App.getInstance()));
    }

    @Test
    public void aFailedHotWordsOrSearchRequestShowsTheError() {
        // failNext fails the next call to that path; the retry tap then succeeds, and the hot
        // words show.
        backend.failNext("api/apiAppConfig/findByCode", "500", "服务器错误");
        RouterUtil.navigateTo("/home/search");
        waitFor("加载失败，点击重试");
        tap("加载失败，点击重试");
        waitFor("道德经");

        backend.failNext("api/apiCourse/course", "500", "服务器错误");
        search("道德");
        waitFor("加载失败，点击重试");
    }
}
