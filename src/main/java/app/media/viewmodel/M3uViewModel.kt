package app.media.viewmodel

import app.content.usecase.CachedFetchUseCase
import app.content.usecase.FavoriteVideoUseCase
import app.content.usecase.GroupNameUseCase
import app.local.LocalDatabaseManager
import c.r.q
import com.app.base.entity.AppResult
import com.app.data.model.AppVideoModel
import shared.domain.usecase.BasePageInput
import shared.data.rx.RxUtils
import app.core.paging.PagedLiveData
import javax.inject.Inject

open class M3uViewModel @Inject constructor(
    groupUserCase: GroupNameUseCase,
    pageUserCase: CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>,
    favoriteUserCase: FavoriteVideoUseCase
) : BaseVideoViewModel<LocalDatabaseManager>(pageUserCase, favoriteUserCase) {
    /**
     * loadPage and loadGroups cast the page input to BundleInput. Any other input type, including
     * one from an overriding pageInput, throws ClassCastException.
     */
    private var input: BasePageInput = BundleInput(0L)
    private val groupUseCase: GroupNameUseCase
    private var groupsLiveData: q<ArrayList<String>> = q()
    private val groupPaging: PagedLiveData<ArrayList<String>>

    init {
        // groupPaging is built on groupsLiveData, the same object that groups returns.
        groupPaging = PagedLiveData(groupsLiveData, loader)
        this.groupUseCase = groupUserCase
    }

    override fun onCleared() {
        super.onCleared()
        // The group use case is cleared here along with the base class cleanup.
        groupUseCase.clear()
    }

    override val pageInput: BasePageInput
        get() = input

    val groups: q<ArrayList<String>>
        get() {
            return groupsLiveData
        }

    override fun loadPage(
        repository: LocalDatabaseManager,
        input: BasePageInput
    ): f.a.f_2<AppResult<AppVideoModel>> {
        return RxUtils.fromCallable {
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
        val input: BundleInput = pageInput as BundleInput
        groupUseCase.execute(input, groupPaging)
    }
}
