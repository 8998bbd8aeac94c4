/*
 * Shows six on/off switches that mirror the flags of a cached DiscoverManagerEntity and writes
 * every toggle back to that cache. onCreate binds the views, attaches one shared listener to all
 * six switches and then sets each switch from the cached flags. Each change goes through resolve,
 * which reloads the cache, updates the one matching flag, stores the entity and posts a
 * DiscoverManagerChangeEvent so subscribers elsewhere can react.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.DiscoverManagerChangeEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.DiscoverManagerEntity;
import com.suke.widget.SwitchButton;

public class DiscoverManagerActivity extends BaseActivity {

    TopBar mTopBar;
    SwitchButton mLengKuGongXiangSwitch;
    SwitchButton mLengGuiShuaiGuaSwitch;
    SwitchButton mCheLiangMaiMaiSwitch;
    SwitchButton mLengJiWeiXiuSwitch;
    SwitchButton mSiJiZhaoPinSwitch;
    SwitchButton mJiaYouSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_manager);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // A single listener serves all six switches. resolve tells them apart by comparing the
        // view reference with the bound fields.
        SwitchButton.OnCheckedChangeListener onCheckedChangeListener = new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                resolve(view, isChecked);
            }
        };
        mLengKuGongXiangSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        mLengGuiShuaiGuaSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        mCheLiangMaiMaiSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        mLengJiWeiXiuSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        mSiJiZhaoPinSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        mJiaYouSwitch.setOnCheckedChangeListener(onCheckedChangeListener);

        // Initial states come from the cache, so the screen shows whatever resolve last saved.
        DiscoverManagerEntity cache = DiscoverManagerEntity.getFromCache();
        mLengKuGongXiangSwitch.setChecked(cache.isLengKuGongXiang());
        mLengGuiShuaiGuaSwitch.setChecked(cache.isLengGuiShuaiGua());
        mCheLiangMaiMaiSwitch.setChecked(cache.isCheLiangMaiMai());
        mLengJiWeiXiuSwitch.setChecked(cache.isLengJiWeiXiu());
        mSiJiZhaoPinSwitch.setChecked(cache.isSiJiZhaoPin());
        mJiaYouSwitch.setChecked(cache.isJiaYou());
    }

    private void resolve(SwitchButton view, boolean isChecked) {
        // The cache is read fresh on each change instead of being held in a field, so only the
        // toggled flag changes. For example, turning off mCheLiangMaiMaiSwitch stores
        // CheLiangMaiMai as false and keeps the other five flags as last cached.
        DiscoverManagerEntity cache = DiscoverManagerEntity.getFromCache();
        if (view == mLengKuGongXiangSwitch) {
            cache.setLengKuGongXiang(isChecked);
        } else if (view == mLengGuiShuaiGuaSwitch) {
            cache.setLengGuiShuaiGua(isChecked);
        } else if (view == mCheLiangMaiMaiSwitch) {
            cache.setCheLiangMaiMai(isChecked);
        } else if (view == mLengJiWeiXiuSwitch) {
            cache.setLengJiWeiXiu(isChecked);
        } else if (view == mSiJiZhaoPinSwitch) {
            cache.setSiJiZhaoPin(isChecked);
        } else {
            cache.setJiaYou(isChecked);
        }
        // The entity is stored before the event is posted, so a subscriber that reads the cache on
        // the event sees the new value.
        DiscoverManagerEntity.putToCache(cache);
        EventUtils.post(new DiscoverManagerChangeEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields, so no code may use them once the
        // activity is destroyed.
        ButterKnife.unbind(this);
    }
}
