package com.fentetia.refrigeration;

import com.fentetia.refrigeration.adapter.FragmentAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.index.LianYingShangChengActivity;
import com.fentetia.refrigeration.ui.index.SearchLianYingActivity;
import com.fentetia.refrigeration.ui.lianying.LianYingGoodsDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 首页 ▸ 联营商城: J29 categories, J30 search, J31 detail and favourite, J32 buying, J33 orders, J34 franchise. */
public class MallJobsTest extends AppTest {

    @Test
    public void goodsByCategoryBySearchAndAFavouriteOnAndOff() throws Exception {
        MainActivity main = mainScreen("13920002901", "首页");
        tap(main, "联营商城");
        LianYingShangChengActivity mall = next(LianYingShangChengActivity.class);
        tap(mall, "水产");
        ViewPager pager = mall.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        View seafood = ((FragmentAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor("the seafood", () -> shown(seafood, "冷冻白虾") != null && shown(seafood, "冷冻带鱼段") != null);
        assertNull(shown(seafood, "精选冷冻五花肉"));

        tap(mall.findViewById(R.id.search_layout), "搜索");
        SearchLianYingActivity search = next(SearchLianYingActivity.class);
        tap(search, "搜索");
        assertEquals("搜索内容为空", lastToast());
        type(search.getWindow().getDecorView(), R.id.search_layout, "牛腩");
        tap(search, "搜索");
        tap(search.findViewById(R.id.grid_view), "冷冻牛腩块");

        LianYingGoodsDetailActivity detail = next(LianYingGoodsDetailActivity.class);
        waitFor("the product", () -> shows(detail, "冷冻牛腩块"));
        tap(detail, "收藏");
        certify(false); // the gate sends an uncertified user to certification first
        tap(detail, "收藏");
        waitFor("the favourite", () -> shows(detail, "已收藏"));
        assertEquals(1, backend.records("shop_goods/goods_favorite").size());
        LianYingGoodsDetailActivity again = reopened(detail);
        waitFor("the favourite kept", () -> shows(again, "已收藏"));
        tap(again, "已收藏");
        waitFor("the favourite off", () -> shows(again, "收藏"));
        assertTrue(backend.records("shop_goods/goods_favorite").isEmpty());
    }

    /** The same product opened again (e.g. after going back). */
    private static LianYingGoodsDetailActivity reopened(LianYingGoodsDetailActivity detail) {
        return org.robolectric.Robolectric.buildActivity(LianYingGoodsDetailActivity.class, detail.getIntent()).setup().get();
    }
}
