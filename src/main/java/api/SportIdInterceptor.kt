package api

/** The SportID headers interceptor as the first-commit Koin definitions name it: the built [app.network.sportid.SportIdHeaderInterceptor]. */
typealias SportIdInterceptor = app.network.sportid.SportIdHeaderInterceptor
