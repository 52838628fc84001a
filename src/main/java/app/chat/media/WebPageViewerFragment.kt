package app.chat.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Shows the web page a chat message links to, inside the app. Its arguments give the page's
 * address ("ARGS_KEY_URL"); links on the page open in the same view.
 */
class WebPageViewerFragment : Fragment() {
    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = WebView(inflater.context)
        web.webViewClient = WebViewClient()
        web.settings.javaScriptEnabled = true
        webView = web
        return web
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val url = arguments?.getString("ARGS_KEY_URL").orEmpty()
        if (savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
        } else if (url.isNotEmpty()) {
            webView?.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroy()
        webView = null
    }
}
