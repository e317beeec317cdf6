/*
 * Callback pair for a list row tap, each given the row's position and its item.
 */
package com.fenrivio.airconditional.remotelloyd.moreremote;

public interface Other_OnMyCommonItem {
    void OnMyClick1(int pos, Object object);
    void OnMyClick2(int pos, Object object);

}
