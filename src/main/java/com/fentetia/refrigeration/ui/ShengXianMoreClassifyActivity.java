/*
 * Shows a two-level category picker for one root category taken from AppCache. The left list holds
 * the root's children. The right three-column grid holds the selected child's own children, with
 * an added "全部" entry first. The root is picked by the "id" extra, falling back to the first
 * cached entry. Because the root is copied through a Gson round trip, the inserted entries change
 * only the copy. Tapping a left row refills the grid; tapping a grid item posts
 * SelectShengXianTypeEvent and closes the screen.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ShengXianMoreClassifyLeftAdapter;
import com.fentetia.refrigeration.adapter.ShengXianMoreClassifyRightAdapter;
import com.fentetia.refrigeration.entity.event.SelectShengXianTypeEvent;
import com.fentetia.refrigeration.utils.AppCache;

import java.util.ArrayList;
import java.util.List;

public class ShengXianMoreClassifyActivity extends BaseActivity {

    TopBar mTopBar;
    RecyclerView mLeftRecyclerView;
    RecyclerView mRightRecyclerView;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sheng_xian_more_classify );
        ButterKnife.bind( this );
        mTopBar.setTopBarClickListener( this );

        String id = getIntent().getStringExtra( "id" );
        List<FrozenGoodsClassifyEntity> entities = AppCache.getFrozen_goods_classify();
        // With no cached categories the screen stays with empty lists and no listeners.
        if ( CommonUtils.isEmpty( entities ) ) {
            return;
        }
        // The first cached entry, copied, is the fallback used when no entry's id equals the
        // extra.
        FrozenGoodsClassifyEntity classifyEntity = entities.get( 0 ) == null ? null
                : GsonUtils.fromJson( GsonUtils.toJson( entities.get( 0 ) ), FrozenGoodsClassifyEntity.class );
        for ( FrozenGoodsClassifyEntity entity : entities ) {
            if ( TextUtils.equals( entity.getId(), id ) ) {
                // A match is rebuilt from its JSON form before the loop below inserts rows into
                // its child lists. With no match, a copy of entries.get(0) is used.
                classifyEntity = GsonUtils.fromJson( GsonUtils.toJson( entity ), FrozenGoodsClassifyEntity.class );
                break;
            }
        }
        // Reached only when the first cached entry is null and no entry matched the extra id.
        if ( classifyEntity == null ) {
            return;
        }
        mLeftRecyclerView.setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.VERTICAL, false ) );
        final ShengXianMoreClassifyLeftAdapter classifyLeftAdapter = new ShengXianMoreClassifyLeftAdapter();
        classifyLeftAdapter.addAll( classifyEntity.getChild() );
        mLeftRecyclerView.setAdapter( classifyLeftAdapter );

        // 给child的child 添加一项：“全部”
        for ( FrozenGoodsClassifyEntity entity : classifyEntity.getChild() ) {
            // A child without a sub-list gets a one-slot list so the "全部" entry can still be
            // inserted.
            if ( entity.getChild() == null ) {
                entity.setChild( new ArrayList<FrozenGoodsClassifyEntity>( 1 ) );
            }
            FrozenGoodsClassifyEntity temp = new FrozenGoodsClassifyEntity();
            // The added entry carries the child's own id, fid and icon, so choosing it selects the
            // child itself. Example: child id "12" with subs A and B becomes [全部(12), A, B].
            temp.setId( entity.getId() );
            temp.setFid( entity.getFid() );
            temp.setIcon( entity.getIcon() );
            temp.setName( "全部" );
            entity.getChild().add( 0, temp );
        }
        mRightRecyclerView.setLayoutManager( new GridLayoutManager( getContext(), 3 ) );
        final ShengXianMoreClassifyRightAdapter moreClassifyRightAdapter = new ShengXianMoreClassifyRightAdapter();
        // The grid starts out showing the first child's list, matching the left list's first row.
        moreClassifyRightAdapter.addAll( classifyEntity.getChild().get( 0 ).getChild() );
        mRightRecyclerView.setAdapter( moreClassifyRightAdapter );

        classifyLeftAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick ( BaseQuickAdapter adapter, View view, int position ) {
                // Marks the tapped row as selected, then replaces the grid's items with that
                // child's list, including its leading "全部" entry.
                classifyLeftAdapter.setSelectPosition( position );

                moreClassifyRightAdapter.clear();
                FrozenGoodsClassifyEntity vo = classifyLeftAdapter.getDataByPosition( position );
                moreClassifyRightAdapter.addAll( vo.getChild() );
            }
        } );

        // Taken from the copy, so it equals the extra id on a match, or the first entry's id
        // otherwise.
        final String rootId = classifyEntity.getId();
        moreClassifyRightAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick ( BaseQuickAdapter adapter, View view, int position ) {
                FrozenGoodsClassifyEntity classifyEntity = moreClassifyRightAdapter.getDataByPosition( position );
                // Posts the root id with the chosen id; for a "全部" entry the chosen id is the left
                // child's own id.
                EventUtils.post(new SelectShengXianTypeEvent(rootId, classifyEntity.getId()));
                ShengXianMoreClassifyActivity.this.finish();
            }
        } );
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind( this );
    }
}
