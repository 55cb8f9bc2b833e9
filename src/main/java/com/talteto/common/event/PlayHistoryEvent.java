/*
 * Carries one play history bean, given to the constructor, in a public field.
 */
package com.talteto.common.event;

import com.talteto.common.bean.PlayHistoryBean;

public class PlayHistoryEvent {
    public PlayHistoryBean mHistoryBean;

    public PlayHistoryEvent(PlayHistoryBean bean) {
        this.mHistoryBean = bean;
    }
}
