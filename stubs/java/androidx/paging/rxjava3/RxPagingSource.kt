/*
 * Stand-in for androidx paging-rxjava3's RxPagingSource (not served here): a PagingSource whose pages come
 * from an RxJava Single; paging-runtime's suspending load awaits it through kotlinx-coroutines-rx3.
 */
package androidx.paging.rxjava3

import androidx.paging.PagingSource
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    /** Loads one page; the Single gives the page or a LoadResult.Error. */
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}
