// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): where one title sits in the row.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * 一个标题的位置（相对标题行），以及其中文字内容的左右边界
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
