/*
 * Stand-in for androidx paging-rxjava3's PagingRx (not served here): the two static helpers the album view
 * models call, turning a Pager's Flow into a Flowable and caching a PagingData Flowable in a scope, on
 * paging-runtime's Pager.flow and cachedIn and kotlinx-coroutines-rx3's Flow/Flowable conversions.
 */
@file:JvmName("PagingRx")

package androidx.paging.rxjava3

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlowable

/** The pager's stream of PagingData as a Flowable. */
fun <Key : Any, Value : Any> getFlowable(pager: Pager<Key, Value>): Flowable<PagingData<Value>> =
    pager.flow.asFlowable()

/**
 * The same stream, shared and kept while scope lives, so a new subscriber gets the pages already loaded
 * instead of a new load.
 */
fun <T : Any> cachedIn(flowable: Flowable<PagingData<T>>, scope: CoroutineScope): Flowable<PagingData<T>> =
    flowable.asFlow().cachedIn(scope).asFlowable()
