package com.fentetia.refrigeration.fragment;

import com.fentetia.refrigeration.ui.goodsmaster.GoodsMasterIndexFragment;

/**
 * 专线车源: the dedicated-line trucks on offer. It is the car source list (car/get_car_list) with
 * its start / end / car type filters, as GoodsMasterIndexFragment shows it.
 */
public class ZhuanXianCarFragment extends GoodsMasterIndexFragment {
}
