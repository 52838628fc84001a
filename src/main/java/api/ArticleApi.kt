package api

/**
 * The article endpoints of the event API, implemented by the REST client's create().
 */
interface ArticleApi
