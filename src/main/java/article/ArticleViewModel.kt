package article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.event.refresh.ArticleRepository
import event.state.EventState
import helpers.getOrNull
import helpers.safeCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Article
import viewmodel.ScopedViewModel

/** Where the article sheet stands: loading, showing the article, or without one (none could be loaded). */
enum class ArticleUiState { LOADING, LOADED, FAILED }

/**
 * The article that the sheet was opened for ("articleId", or the home's "updateId"), loaded once
 * from the event API.
 */
class ArticleViewModel(
    handle: SavedStateHandle,
    val articleRepository: ArticleRepository,
    val analytics: Analytics,
) : ScopedViewModel() {

    /** The id of the article shown; -1 without one. */
    val articleId = handle.get<Long>("updateId") ?: handle.get<Long>("articleId") ?: -1L

    private val article = MutableStateFlow<Article?>(null)

    /** The loaded article; null until it has loaded. */
    val currentArticle: StateFlow<Article?> = article

    private val state = MutableLiveData(ArticleUiState.LOADING)
    val uiState: LiveData<ArticleUiState> = state

    init {
        val id = articleId
        viewModelScope.launch {
            val loaded = safeCall { articleRepository.articleApi.getArticle(EventState.raceId, id) }.getOrNull()
            article.value = loaded
            state.value = if (loaded == null) ArticleUiState.FAILED else ArticleUiState.LOADED
        }
    }

    /** Reports that the article's link ([title], [url]) was opened. */
    fun onLinkClicked(title: String, url: String?) {
        android.util.Log.i("Article", "link clicked: $title $url")
    }
}
