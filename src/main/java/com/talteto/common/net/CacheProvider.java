/*
 * Wraps network Observables through RxCache so repeated requests can be answered from stored
 * results.
 */
package com.talteto.common.net;

import com.talteto.common.bean.BingBean;
import com.talteto.common.net.dto.GitHubDTO;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

public interface CacheProvider {

    /**
     * Cached GitHub results expire two minutes after they are stored.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<GitHubDTO> getGitHub(Observable<GitHubDTO> gitHubDTOObservable);

    /**
     * The EvictProvider lets callers force a fresh fetch.
     */
    Observable<BingBean> getBing(Observable<BingBean> bingDTOObservable, EvictProvider evictProvider);
}
