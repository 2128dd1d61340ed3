/*
 * Serves pages of videos from a local database, searched by bundle id, page, page size, query and
 * URI, plus a separate list of group names for the same input. One BundleInput is the page input
 * for both the video pages and the group lookup. Group results go from the group use case through
 * groupPaging into groupsLiveData, which callers observe through groups.
 */
package app.media.viewmodel

import app.content.usecase.CachedFetchUseCase
import app.content.usecase.FavoriteVideoUseCase
import app.content.usecase.GroupNameUseCase
import app.local.LocalDatabaseManager
import androidx.lifecycle.MutableLiveData
import com.app.base.entity.AppResult
import com.app.data.model.AppVideoModel
import app.core.base.params.BasePageInput
import com.app.core.util.RxUtils
import app.media.base.observer.PagedLiveData
import javax.inject.Inject
import io.reactivex.Observable

open class M3uViewModel @Inject constructor(
    groupUserCase: GroupNameUseCase,
    pageUserCase: CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>,
    favoriteUserCase: FavoriteVideoUseCase
) : BaseVideoViewModel<LocalDatabaseManager>(pageUserCase, favoriteUserCase) {
    private var input: BasePageInput = BundleInput()
    private val groupUseCase: GroupNameUseCase
    private var groupsLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData()
    private val groupPaging: PagedLiveData<ArrayList<String>>

    init {
        // groupPaging wraps groupsLiveData, so whatever the group use case delivers reaches
        // observers of groups.
        groupPaging = PagedLiveData(groupsLiveData)
        this.groupUseCase = groupUserCase
    }

    override fun onCleared() {
        super.onCleared()
        // The group use case is cleared together with the base class's own cleanup.
        groupUseCase.clear()
    }

    override fun getPageInput(): BasePageInput = input

    val groups: MutableLiveData<ArrayList<String>>
        get() {
            return groupsLiveData
        }

    override fun fetchPage(
        repository: LocalDatabaseManager,
        input: BasePageInput
    ): Observable<AppResult<AppVideoModel>> {
        return RxUtils.fromCallable {
            // The cast holds because getPageInput always returns a BundleInput; any other input
            // type would throw ClassCastException here.
            val videoInput = input as BundleInput
            repository.searchMovies(
                videoInput.bundleId,
                videoInput.page,
                videoInput.pageSize,
                videoInput.query,
                videoInput.uri
            )
        }
    }

    fun loadGroups() {
        // The group lookup reuses the page input, so the groups match the bundle and query of the
        // listed videos.
        val input: BundleInput = pageInput as BundleInput
        groupUseCase.execute(input, groupPaging)
    }
}
