// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): the navigator a MagicIndicator hosts.
package net.lucode.hackware.magicindicator.abs;

/**
 * 导航器：接收翻页事件，并在放入/移出 MagicIndicator 时得到通知
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
