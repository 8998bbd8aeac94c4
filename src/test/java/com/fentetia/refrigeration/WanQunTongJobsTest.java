/*
 * Drives the 万群通 board end to end in two tests, in the manner of the app's other job tests. In the
 * first, the listed mobile publishes one post under 肉类 and one under 水产. The test then checks the
 * stored record, confirms that each category page shows only its own post, and runs a search that
 * first rejects an empty keyword and then finds a match. In the second, posts are created directly
 * through the backend, and a mobile that is not listed can read them but has no publish button.
 * The backend itself also rejects that mobile's post. `publish` fills and sends the form for
 * whichever category the board is showing, and `page` returns a category fragment's view so the
 * test can search it for text.
 */
package com.fentetia.refrigeration;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.PublishWanQunTongGoodsActivity;
import com.fentetia.refrigeration.ui.SearchWanQunTongGoodsResultActivity;
import com.fentetia.refrigeration.ui.caishicahng.WanQunTongActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** 首页 ▸ 万群通: browse by category and search, publish (only mobiles on the platform list). */
public class WanQunTongJobsTest extends AppTest {

    /** The mobile the data file puts on the platform's publishing list. */
    private static final String LISTED = "13800000000";

    @Test
    public void aListedMobilePublishesAndThePostsAreBrowsedByCategoryAndSearched() {
        MainActivity main = mainScreen(LISTED, "首页");
        tap(main, "万群通");
        WanQunTongActivity board = next(WanQunTongActivity.class);
        ViewPager pager = board.findViewById(R.id.view_pager);
        // Each category page is built only after the pager has its adapter, and both `publish` and
        // `page` depend on those pages, so the test waits for all three pages first.
        waitFor("the categories", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Passing 2 pictures also makes `publish` try an empty form first, so the empty-form check
        // runs exactly once, on this first post.
        publish(board, "五花肉", "精品五花肉每箱二十斤，冷库现货", 2);
        // The publish button takes its category from the page being shown, so switching to 水产 here
        // is what files the second post under that category.
        tap(board, "水产");
        publish(board, "带鱼", "舟山带鱼段，整柜批发", 0);
        Map<String, Object> post = last(recordsOf(LISTED, "frozen_goods/frozen_goods_wx"));
        // The newest record stored for the listed mobile is the seafood post, and its cid must be
        // "211". This shows that the category chosen on the board reached the backend.
        assertEquals("211", post.get("cid"));

        View seafood = page(pager, 1);
        waitFor("the seafood post", () -> findPart(seafood, "舟山带鱼段") != null);
        // The meat post must not appear on the seafood page, which proves that pages are filtered
        // by category.
        assertNull(findPart(seafood, "精品五花肉"));
        // Switching back to 肉类 makes page 0 the one shown before its list is read.
        tap(board, "肉类");
        View meat = page(pager, 0);
        waitFor("the meat post", () -> findPart(meat, "精品五花肉") != null);
        assertNull(findPart(meat, "舟山带鱼段"));

        tap(meat, "搜索");
        SearchWanQunTongGoodsResultActivity search = next(SearchWanQunTongGoodsResultActivity.class);
        // Tapping 搜索 before typing a keyword must be rejected with a toast.
        tap(search, "搜索");
        assertEquals("请输入搜索关键词", lastToast());
        type(screen(search), R.id.search_content_et, "现货");
        tap(search, "搜索");
        // "现货" appears only in the meat post's text, so that post is the expected hit.
        waitFor("the hit", () -> findPart(screen(search), "精品五花肉") != null);
    }

    @Test
    public void aMobileNotListedSeesNoPublishButtonAndIsRefused() {
        // The listed mobile signs in only so that posts can be seeded through the backend. The
        // board is opened later under another mobile.
        consented();
        login(LISTED);
        ask("frozen_goods", "add_frozen_goods_wx", "content", "平台发布的冻品", "mobile", LISTED, "cid", "111", "fid", "11");
        // A post whose content is only spaces and a newline is also sent. The test waits only for
        // the first post's text, so this call just has to leave the board's list loading.
        ask("frozen_goods", "add_frozen_goods_wx", "content", " \n ", "mobile", LISTED, "cid", "111", "fid", "11"); // blank lines only
        MainActivity main = mainScreen("13920002801", "首页");
        tap(main, "万群通");
        WanQunTongActivity board = next(WanQunTongActivity.class);
        ViewPager pager = board.findViewById(R.id.view_pager);
        waitFor("the categories", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // `page` returns null until the fragment has created its view, so that null check comes
        // before searching the page.
        waitFor("the list", () -> page(pager, 0) != null && findPart(page(pager, 0), "平台发布的冻品") != null);
        // For a mobile not on the list, the button stays hidden.
        assertFalse(board.findViewById(R.id.index_publish_btn).isShown());
        // The backend rejects the post as well, so the restriction does not rest only on the
        // hidden button.
        assertEquals("您的手机号不在平台发布名单中，不能发布",
                ask("frozen_goods", "add_frozen_goods_wx", "content", "冻品", "mobile", "13920002801", "cid", "111").get("msg").getAsString());
    }

    /** 发布 on the board, the form filled in the category shown, with pictures; the first time an empty form is refused. */
    private void publish(Activity board, String kind, String content, int pictures) {
        View button = board.findViewById(R.id.index_publish_btn); // reads the category shown and 发布
        waitFor("the publish button", button::isShown);
        button.performClick();
        PublishWanQunTongGoodsActivity form = next(PublishWanQunTongGoodsActivity.class);
        // A count of exactly 2 also serves as the flag for the empty-form check, which is why only
        // the first call in the first test makes it.
        if (pictures == 2) {
            tap(form, "发布");
            assertEquals("请输入发布内容", lastToast());
        }
        type(screen(form), R.id.add_frozen_goods_content, content);
        type(screen(form), R.id.goods_master_tel, LISTED);
        tap(form, "选择类型");
        tapRow(dialog(), kind);
        // The last tile in the image grid is tapped as the add-picture tile, and `pictures` sets
        // how many photos get picked. With 0, the whole step is skipped.
        if (pictures > 0) {
            GridView grid = form.findViewById(R.id.add_frozen_goods_images);
            tapItem(grid, grid.getAdapter().getCount() - 1);
            pickPhotos(pictures, null);
        }
        tap(form, "发布");
        // The form closing is treated as the sign that the post went through, and only after that
        // is the success toast checked.
        waitFor("the post published", form::isFinishing);
        assertEquals("发布成功", lastToast());
    }

    private static View page(ViewPager pager, int position) {
        // The adapter is cast to `FragmentAdapter` so the fragment at `position` can be fetched.
        // The view returned can be null if the fragment has not been created yet.
        return ((FragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
