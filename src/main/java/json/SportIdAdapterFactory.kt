package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import nu.veldezo.sportid.data.model.UserToken
import nu.veldezo.sportid.data.model.UserTokenJsonAdapter

/** The SportID models' generated Moshi adapters: a user token gets [UserTokenJsonAdapter]. */
object SportIdAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (type == UserToken::class.java && annotations.isEmpty()) UserTokenJsonAdapter(moshi) else null
}
