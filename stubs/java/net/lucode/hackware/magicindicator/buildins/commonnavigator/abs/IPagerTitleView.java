// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView): one tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** 离开该标题，leavePercent 0→1 */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** 进入该标题，enterPercent 0→1 */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
